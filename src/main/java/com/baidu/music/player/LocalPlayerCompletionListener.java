/*
 * Relays MediaPlayer completion to LocalPlayer's own completion listener when one is set, and
 * changes no state itself.
 */
package com.baidu.music.player;

import android.media.MediaPlayer;

class LocalPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    
    final LocalPlayer player;

    LocalPlayerCompletionListener(LocalPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (player.mOnCompletionListener != null) {
            player.mOnCompletionListener.onCompletion();
        }
    }
}
