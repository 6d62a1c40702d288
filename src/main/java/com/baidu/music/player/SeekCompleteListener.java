/*
 * Passes AudioPlayer seek-complete events to StreamPlayer's seek listener with the same
 * AudioPlayer instance, and does nothing when no listener is set.
 */
package com.baidu.music.player;

import com.baidu.util.audiocore.AudioPlayer;

class SeekCompleteListener implements AudioPlayer.OnSeekCompleteListener {

    final StreamPlayer player;

    SeekCompleteListener(StreamPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(AudioPlayer mp) {
        if (player.mSeekCompleteListener != null) {
            player.mSeekCompleteListener.onSeekComplete(mp);
        }
    }
}
