/*
 * Runs UI work for the playback activity on the handler's thread, chosen by message what: a
 * progress refresh, a blocking service error dialog, and background changes to the activity's
 * frame layout.
 */
package cn.dradaria.music;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

import cn.dradaria.music.util.DialogFactory;

class PlaybackHandler extends Handler {
  
  final MediaPlaybackActivityJoygorNew activity;
  
  
  PlaybackHandler(MediaPlaybackActivityJoygorNew activity) {
    super();
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        // The value the refresh returns is passed back to scheduleProgressUpdate, so each refresh
        // schedules the next one.
        long next = activity.refreshProgressBar();
        activity.scheduleProgressUpdate(next);
        break;

      case 2:
        // The dialog cannot be cancelled, so the only way out is its button, which finishes the
        // activity.
        DialogFactory.createDialogBuilder(activity)
        .setTitle(R.string.service_start_error_title)
        .setMessage(R.string.service_start_error_msg)
         .setPositiveButton(
             R.string.service_start_error_button,
             new FinishDialogClickListener(this))
         .setCancelable(false)
        .show();
        break;

      case 4:
        BitmapDrawable drawable = (BitmapDrawable) msg.obj;
        activity.frameLayout.setBackgroundDrawable(drawable);
        break;
      case 5:
        int resId = msg.arg1;
        activity.frameLayout.setBackgroundResource(resId);
      default:
        break;
    }
  }
}
