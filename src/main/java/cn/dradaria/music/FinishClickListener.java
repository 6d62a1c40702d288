/*
 * Click listener that closes the playback activity it was built with, by calling finish on it on
 * every click.
 */
package cn.dradaria.music;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  
  final MediaPlaybackActivityJoygorNew activity;
  
  FinishClickListener(MediaPlaybackActivityJoygorNew activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
