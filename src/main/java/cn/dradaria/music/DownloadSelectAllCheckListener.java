/*
 * Applies the download fragment's select-all checkbox to its list view. It sets allChecked while
 * items change so per-item handlers can tell a bulk change apart, then invalidates the adapter
 * once and clears the flag.
 */
package cn.dradaria.music;

import android.widget.CompoundButton;

class DownloadSelectAllCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final DownloadSongsFragment fragment;
	
	DownloadSelectAllCheckListener(DownloadSongsFragment downloadsongsfragment) {
	    super();
	    fragment = downloadsongsfragment;
	}
	
	public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
	    if (flag) {
	        fragment.allChecked = true;
	        if (fragment.listView.getCount() != fragment.listView.getCheckedItemCount()) {
	            for (int i = 0; i < fragment.listView.getCount(); i++) {
	                if(!fragment.listView.isItemChecked(i))
	                fragment.listView.setItemChecked(i, true);  
	            }  
	        }
	    } else {
			// Unchecking clears items only when every item is currently checked. With 5 items and
			// 4 checked, turning the box off leaves those 4 checked.
			fragment.allChecked = true;
			if (fragment.listView.getCount() == fragment.listView
	                .getCheckedItemCount()) {
	            for (int i = 0; i < fragment.listView.getCount(); ++i) {
	                fragment.listView.setItemChecked(i, false);
	            }
			}
	    }
	    fragment.adapter.notifyDataSetInvalidated();
	    fragment.allChecked = false;
	}

}
