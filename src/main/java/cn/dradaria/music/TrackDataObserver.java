/*
 * Reloads TrackBrowserActivity's tracks through its trackQueryHandler on every content change,
 * including self notifications, because deliverSelfNotifications returns true.
 */
package cn.dradaria.music;

import android.database.ContentObserver;
import android.os.Handler;

import cn.dradaria.music.util.MusicLog;

class TrackDataObserver extends ContentObserver {
    final TrackBrowserActivity activity;

    public TrackDataObserver(TrackBrowserActivity trackBrowserActivity, Handler h) {
        super(h);
        activity = trackBrowserActivity;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }

    @Override
    public void onChange(boolean selfChange) {
        MusicLog.debug("TrackData Changed");

        activity.reloadTracks(activity.trackQueryHandler, null, true);

    }

}
