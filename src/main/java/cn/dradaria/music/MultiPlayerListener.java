/*
 * Forwards the local player's completion, error and prepared events to the owning MultiPlayer.
 * Error code 100, logged as server died, triggers retryStream and returns true. Any other error is
 * logged, passed to handlePlaybackError and returns false. Completion acquires the player's wake
 * lock.
 */
package cn.dradaria.music;

import android.util.Log;

import com.baidu.music.player.LocalPlayer;

class MultiPlayerListener implements LocalPlayer.OnCompletionListener,
        LocalPlayer.OnErrorListener, LocalPlayer.OnPreparedListener {
    final MultiPlayer player;

    MultiPlayerListener(MultiPlayer multiplayer) {
        player = multiplayer;
    }

    @Override
    public void onCompletion() {
        player.acquireWakeLock();
    }

    @Override
    public boolean onError(int i, int j) {
        switch (i) {
        default:
            Log.d("MultiPlayer", (new StringBuilder()).append("Error: ")
                    .append(i).append(",").append(j).toString());
            player.handlePlaybackError();
            return false;

        case 100:
            Log.d("MultiPlayer",
                    (new StringBuilder())
                            .append("MediaPlayer.MEDIA_ERROR_SERVER_DIED Error: ")
                            .append(i).append(",").append(j).toString());
            player.retryStream();
            return true;
        }
    }

    @Override
    public void onPrepared() {
        player.onPrepared();
    }
}
