package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Cached child views of one PlaylistBrowserAdapter row.
 */
class SongItemViewHolder {
  
  CheckBox checkBox;
  
  TextView titleView;
  
  TextView artistView;
  
  final PlaylistBrowserAdapter adapter;

  SongItemViewHolder(PlaylistBrowserAdapter adapter) {
    this.adapter = adapter;
  }
}
