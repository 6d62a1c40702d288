/*
 * Holds the round cover image and name text view of one artist row, along with the
 * ArtistListAdapter it is built with.
 */
package cn.dradaria.music;

import android.widget.TextView;

import cn.dradaria.music.view.RoundImageView;

class ArtistItemHolder
{
  RoundImageView coverImage;
  TextView nameView;
  final ArtistListAdapter adapter;
  
  ArtistItemHolder(ArtistListAdapter paramArtistListAdapter)
  {
    this.adapter = paramArtistListAdapter;
  }
}
