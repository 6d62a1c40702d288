package cn.dradaria.music;

import android.view.View;

/**
 * Forwards every click to the static handleViewClick along with the activity.
 */
class ViewClickListener implements View.OnClickListener {

  final MediaPlaybackActivityJoygorNew activity;

  ViewClickListener(MediaPlaybackActivityJoygorNew activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    MediaPlaybackActivityJoygorNew.handleViewClick(activity, v);
  }

}
