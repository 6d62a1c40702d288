/*
 * Row data for one share target: a type code matched by ShareActivity, an icon and a label.
 */
package cn.dradaria.music.share;

class ShareItem
{
    int type;
    int iconRes;
    String label;
    final ShareActivity activity;
    
	ShareItem(ShareActivity activity){
		this.activity = activity;
	}
}
