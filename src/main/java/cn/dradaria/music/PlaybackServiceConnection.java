package cn.dradaria.music;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

/**
 * Keeps the player activity open only while the bound service has a track; otherwise the activity
 * finishes.
 */
class PlaybackServiceConnection implements ServiceConnection {
    final MediaPlaybackActivityJoygorNew activity;

    PlaybackServiceConnection(MediaPlaybackActivityJoygorNew playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onServiceConnected(ComponentName classname, IBinder obj) {

        // Stored first because every call below goes through this interface.
        activity.playbackService = MediaPlaybackServiceStub.asInterface(obj);

        activity.syncRepeatMode();
        activity.scheduleRefresh();

        activity.updatePlayPauseIcon();

        activity.playIntentUri();

        try {
            activity.mMode = activity.playbackService.getMode();
            activity.setControlsMode(activity.mMode);

            // A valid id, an active playback or a non-null path each count as a current track. In
            // that case the activity stays open.
            if (activity.playbackService.getAudioId() >= 0 || activity.playbackService.isPlaying() || activity.playbackService.getPath() != null) {
                // something is currently playing

                if (activity.mMode == 2) {
                    // Only mode 2 shows the play-mode view, but the icon is updated for every
                    // mode.
                    activity.playModeView.setVisibility(View.VISIBLE);
                }
                activity.updatePlayModeIcon();

                return;
            }
        } catch (RemoteException ex) {
        }

        // A RemoteException above ends up here too. Without a data URI the main screen is opened
        // before finishing; with one, the activity only finishes.
        if (activity.getIntent().getData() == null) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(activity, MusicMainActivity.class);
            activity.startActivity(intent);
        }
        // Otherwise, if the service died and restarted for some reason,
        // the user hasn't started playing anything yet, so we need to bail.

        activity.finish();
    }

    @Override
    public void onServiceDisconnected(ComponentName classname) {
        // This is called when the connection with the service has been
        // unexpectedly disconnected -- that is, its process crashed.
        activity.playbackService = null;
        // The activity cannot work without the service, so it closes.
        activity.finish();
    }
}
