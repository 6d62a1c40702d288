/*
 * Keeps the now-playing list in step with playback broadcasts. A metadata change only redraws the
 * visible rows. A queue change first reloads the adapter's track ids and then notifies the
 * adapter. Other actions are ignored.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NowplayingMetaChangeReceiver extends BroadcastReceiver {
    final NowplayingActivity activity;

    NowplayingMetaChangeReceiver(NowplayingActivity nowplayingactivity) {
        activity = nowplayingactivity;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("cn.dradaria.music.metachanged")) {
            activity.getListView().invalidateViews();
        } else if (intent.getAction().equals("cn.dradaria.music.queuechanged")) {
            activity.adapter.refreshTrackIds();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
