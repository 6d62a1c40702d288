/*
 * Marks LocalPlayer as initialized once MediaPlayer finishes preparing, then notifies
 * LocalPlayer's prepared listener; the flag is set first so the listener already sees it.
 */
package com.baidu.music.player;

import android.media.MediaPlayer;

class LocalPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final LocalPlayer player;
    
    LocalPlayerPreparedListener(LocalPlayer player) {
        this.player = player;
    }
    
    @Override
    public void onPrepared(MediaPlayer mp) {
        player.mIsInitialized = true;
        if (player.mOnPreparedListener != null) {
            player.mOnPreparedListener.onPrepared();
        }
    }
}
