package cn.dradaria.music;

import android.view.View;

/**
 * Opens the player's more menu, anchored to the clicked view.
 */
class ViewClickListener implements View.OnClickListener {

  final MediaPlaybackActivityJoygorNew activity;

  ViewClickListener(MediaPlaybackActivityJoygorNew activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showMoreMenu(v);
  }

}
