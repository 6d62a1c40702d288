/*
 * Caches the views of one track row, plus a character buffer and array kept per row, so the track
 * adapter can rebind recycled rows without new lookups.
 */
package cn.dradaria.music;

import android.database.CharArrayBuffer;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.music.view.MusicPlayingIndicator;

class MusicItemViewHolder
{
  CheckBox checkBox;
  RelativeLayout container;
  TextView titleView;
  MusicPlayingIndicator indicator;
  CharArrayBuffer nameBuffer;
  char[] nameChars;
  TextView timeView;
  TextView artistView;
  final TrackBrowserAdapter adapter;

  MusicItemViewHolder(TrackBrowserAdapter adapter)
  {
    this.adapter = adapter;
  }
}
