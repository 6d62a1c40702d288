/*
 * Holds one share row's title and icon views, bound to the ShareAdapter that created it.
 */
package cn.dradaria.music.share;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder{
	 TextView titleView;
     ImageView iconView;
     final ShareAdapter adapter;
     ViewHolder(ShareAdapter adapter){
    	 this.adapter = adapter;
     }
}
