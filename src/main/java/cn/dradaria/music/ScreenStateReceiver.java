/*
 * Pauses and resumes the player screen's updates with the display: on screen off it marks the
 * activity paused, removes pending handler message 1 and unregisters the status receiver; on
 * screen on it registers that receiver again for the play state, metadata, album and link actions,
 * then refreshes track info and progress. keepPlayingInBackground records that the receiver is
 * unregistered, so each register and unregister runs once per state change.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

class ScreenStateReceiver extends BroadcastReceiver {

    ScreenStateReceiver(MediaPlaybackActivityJoygorNew activity) {
        this.activity = activity;
    }

    final MediaPlaybackActivityJoygorNew activity;



    @Override
    public void onReceive(Context context, Intent intent) {

        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {

            if (activity.keepPlayingInBackground) {

                IntentFilter f = new IntentFilter();
                f.addAction("cn.dradaria.music.playstatechanged");
                f.addAction("cn.dradaria.music.metachanged");
                f.addAction("com.bean.music.CurrentAlbumChange");
                f.addAction("cn.dradaria.music.update.link");

                activity.registerReceiver(activity.statusReceiver, new IntentFilter(f));
                activity.keepPlayingInBackground = false;
            }

            activity.refreshTrackInfo();
            long next = activity.refreshProgressBar();
            activity.scheduleProgressUpdate(next);

        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {

            activity.mPaused = true;

            if (!activity.keepPlayingInBackground) {
                activity.mHandler.removeMessages(1);

                activity.unregisterReceiver(activity.statusReceiver);

                activity.keepPlayingInBackground = true;
            }
        }

    }



}
