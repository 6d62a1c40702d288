/*
 * Fetches the lossless Music for a song id via getLosslessMusic and reports it to
 * onGetLosslessMusic when a listener exists.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Music;

class LosslessMusicJob extends Job {
    final LosslessManager losslessManager;
    private final Context context;
    private final long songId;
    private final LosslessManager.LosslessListener listener;
    /**
     * Starts as an empty Music rather than null, so a call to onPostRun before run completes hands
     * the listener that empty object. run replaces it with whatever getLosslessMusic returns.
     */
    Music music = new Music();

    LosslessMusicJob(LosslessManager losslessManager, Context context, long songId, LosslessManager.LosslessListener listener) {
        this.losslessManager = losslessManager;
        this.context = context;
        this.songId = songId;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetLosslessMusic(this.music);
        }
    }

    @Override
    protected void run() {
        this.music = this.losslessManager.getLosslessMusic(this.context, this.songId);
    }
}
