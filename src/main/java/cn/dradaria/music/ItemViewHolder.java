/*
 * Caches a row's three buttons and two text views, plus the adapter that built it, so recycled
 * rows skip view lookups.
 */
package cn.dradaria.music;

import android.widget.Button;
import android.widget.TextView;

public class ItemViewHolder
{
  Button firstButton;
  TextView titleView;
  Button secondButton;
  TextView subtitleView;
  Button thirdButton;
  final CloudPlaylistAdapter adapter;

  public ItemViewHolder(CloudPlaylistAdapter adapter)
  {
    this.adapter = adapter;
  }
}
