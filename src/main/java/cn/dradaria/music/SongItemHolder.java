/*
 * Holds the checkbox, name and info text views of one song row, along with the PlaylistAddAdapter
 * it is built with.
 */
package cn.dradaria.music;

import android.widget.CheckBox;
import android.widget.TextView;

class SongItemHolder
{
  CheckBox checkBox;
  TextView infoView;
  TextView nameView;
  final PlaylistAddAdapter adapter;
  
  SongItemHolder(PlaylistAddAdapter paramPlaylistAddAdapter)
  {
    this.adapter = paramPlaylistAddAdapter;
  }
}
