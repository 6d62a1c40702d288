package cn.dradaria.music;

import android.widget.TextView;

import cn.dradaria.music.view.MusicPlayingIndicator;

/**
 * Caches the views of one queue row for NowplayingTrackAdapter.
 */
class TrackViewHolder
{
  TextView titleView;
  TextView artistView;
  MusicPlayingIndicator playIndicator;
  final NowplayingTrackAdapter adapter;

  TrackViewHolder(NowplayingTrackAdapter adapter)
  {
    this.adapter = adapter;
  }
}
