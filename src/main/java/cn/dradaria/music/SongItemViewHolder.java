package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Cached child views of one SongListAdapter row.
 */
class SongItemViewHolder {
  
  CheckBox checkBox;
  
  TextView titleView;
  
  TextView artistView;
  
  final SongListAdapter adapter;

  SongItemViewHolder(SongListAdapter adapter) {
    this.adapter = adapter;
  }
}
