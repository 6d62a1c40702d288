/*
 * On every broadcast it receives, queries MusicUtils.isPlaying and pushes the matching state code
 * to the MusicPlayingIndicator, so the indicator follows playback whatever action arrived.
 */
package cn.dradaria.music.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dradaria.music.util.MusicUtils;

class PlayStateReceiver extends BroadcastReceiver {

    MusicPlayingIndicator indicator;

    PlayStateReceiver(MusicPlayingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 2: playing, 1: stopped
        if (MusicUtils.isPlaying()) {
            indicator.setPlayState(2);
        } else {
            indicator.setPlayState(1);
        }
    }
}
