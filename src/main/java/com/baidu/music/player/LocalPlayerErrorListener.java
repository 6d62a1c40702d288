package com.baidu.music.player;

import android.media.MediaPlayer;
import android.os.PowerManager;

/**
 * Every error releases the MediaPlayer and swaps in a new instance, so later calls use a fresh
 * one. Every case sets the partial wake lock again.
 */
class LocalPlayerErrorListener implements MediaPlayer.OnErrorListener {

    final LocalPlayer player;
    
    LocalPlayerErrorListener(LocalPlayer player) {
        this.player = player;
    }
    
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.mHasError = true;
        switch (what) {
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            // TODO: notify the user why the player has died.
            player.mIsInitialized = false;
            player.mMediaPlayer.release();
            player.mMediaPlayer = new MediaPlayer();
            player.mMediaPlayer.setWakeMode(player.mContext, PowerManager.PARTIAL_WAKE_LOCK);
            break;
        
        default:
            player.mIsInitialized = false;
            player.mMediaPlayer.release();
            player.mMediaPlayer = new MediaPlayer();
            player.mMediaPlayer.setWakeMode(player.mContext, PowerManager.PARTIAL_WAKE_LOCK);
            break;
        }

        // Returning true tells MediaPlayer the error was handled, so its completion callback is
        // not fired. With no listener, the result is true.
        return player.mOnErrorListener != null ? player.mOnErrorListener.onError(what, extra) : true;
    }
}
