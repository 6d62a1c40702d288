/*
 * Forwards AudioPlayer errors to StreamPlayer by setting state 5, then returns whatever
 * notifyError gives for the code; the extra value is dropped.
 */
package com.baidu.music.player;

import com.baidu.util.audiocore.AudioPlayer;

class AudioPlayerErrorListener implements AudioPlayer.OnErrorListener {
    final StreamPlayer player;

    AudioPlayerErrorListener(StreamPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(AudioPlayer mp, int what, int extra) {
        player.mPlayerState = 5;
        return player.notifyError(what);
    }
}
