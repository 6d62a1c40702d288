/*
 * Fetches the lossless music list with no paging arguments, using the single-argument
 * getLossLessMusicList, and reports it through onGetLossLessMusicList.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

class LossLessMusicListJob extends Job {
    final LosslessManager losslessManager;
    private final Context context;
    private final LosslessManager.LossLessMusicListener listener;
    /**
     * Written by run and read by onPostRun. PagedLossLessMusicListJob reports to the same listener
     * method but calls the overload that takes offset and limit.
     */
    MusicList musicList;

    LossLessMusicListJob(LosslessManager losslessManager, Context context, LosslessManager.LossLessMusicListener listener) {
        this.losslessManager = losslessManager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetLossLessMusicList(this.musicList);
        }
    }

    @Override
    protected void run() {
        this.musicList = this.losslessManager.getLossLessMusicList(this.context);
    }
}
