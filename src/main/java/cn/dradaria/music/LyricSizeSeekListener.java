/*
 * Maps the lyric-size seek bar progress to a text size in pixels and broadcasts it under the lyric
 * size adjust action on every change, whether or not the user made it.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.widget.SeekBar;

import cn.dradaria.music.util.MusicLog;

class LyricSizeSeekListener implements SeekBar.OnSeekBarChangeListener {

  final MediaPlaybackActivityJoygorNew activity;

  LyricSizeSeekListener(MediaPlaybackActivityJoygorNew activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    MusicLog.v("MediaPlaybackActivity", "progress:" + progress + ",size:" + 3 * progress);
    float mainSize =
        activity.mContext.getResources().getDimension(R.dimen.ark_60_px);
    // Size grows linearly: progress 0 gives ark_30_px, and every 20 steps add one ark_60_px. The
    // int cast in the extra drops the fraction.
    float size =
        mainSize / 20
            * progress
            + activity.mContext.getResources().getDimension(R.dimen.ark_30_px);
    Intent intent = new Intent("cn.dradaria.music.lyric.size.adjust");
    intent.putExtra("size", (int) size);
    activity.mContext.sendBroadcast(intent);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

}
