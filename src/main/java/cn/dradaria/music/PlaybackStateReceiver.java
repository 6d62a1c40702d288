/*
 * Updates the playback activity from broadcasts. Track and play-state changes reset the controls
 * mode, then refresh either the track info or the play icon. Album changes refresh the track info,
 * and link updates set the shown music link; any other action is only logged.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.dradaria.music.util.MusicLog;

class PlaybackStateReceiver extends BroadcastReceiver {

  final MediaPlaybackActivityJoygorNew activity;

  PlaybackStateReceiver(MediaPlaybackActivityJoygorNew activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    MusicLog.v("MediaPlaybackActivity", "MediaPlaybackActivityJoygorNew action:" + action);
    if (action.equals("cn.dradaria.music.metachanged")) {
      // The mode falls back to 2 when the broadcast carries no mode extra.
      activity.mMode = intent.getIntExtra("mode",
          2);
      activity.setControlsMode(activity.mMode);
      activity.refreshTrackInfo();
      activity.scheduleProgressUpdate(1);
    } else if (action.equals("cn.dradaria.music.playstatechanged")) {
      activity.mMode = intent.getIntExtra("mode",
          2);
      activity.setControlsMode(activity.mMode);
      activity.updatePlayPauseIcon();
    } else if (action.equals("com.bean.music.CurrentAlbumChange")) {
      activity.refreshTrackInfo();
    } else if (action.equals("cn.dradaria.music.update.link")) {
      // With show_link false or missing, linkUrl is cleared, but the link view is still made
      // visible, with empty text.
      if (intent.getBooleanExtra("show_link", false)) {
        activity.linkUrl = intent.getStringExtra("music_link");
      } else {
        activity.linkUrl = null;
      }
      activity.musicLinkView.setVisibility(View.VISIBLE);
      activity.musicLinkView.setText(activity.linkUrl);
    }
  }
}
