/*
 * Requests the previous track by sending a broadcast command through the mini play bar's context;
 * the bar's own state is not touched here.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    final MiniMusicPlayBar bar;

    PreviousClickListener(MiniMusicPlayBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("cn.dradaria.music.musicservicecommand.previous");
        MiniMusicPlayBar miniMusicPlayBar = this.bar;
        miniMusicPlayBar.mContext.sendBroadcast(intent);
    }
}
