/*
 * Fetches one page of the lossless music list. run calls the offset-and-limit overload of
 * getLossLessMusicList, and onPostRun reports the page through onGetLossLessMusicList, which
 * LossLessMusicListJob also uses for the unpaged list.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

class PagedLossLessMusicListJob extends Job {
    final LosslessManager losslessManager;
    private final Context context;
    private final int offset;
    private final int limit;
    private final LosslessManager.LossLessMusicListener listener;
    /**
     * Null until run assigns it. A listener that receives both paged and unpaged results gets no
     * sign of which one it has.
     */
    MusicList musicList;

    PagedLossLessMusicListJob(LosslessManager losslessManager, Context context, int offset, int limit, LosslessManager.LossLessMusicListener listener) {
        this.losslessManager = losslessManager;
        this.context = context;
        this.offset = offset;
        this.limit = limit;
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
        this.musicList = this.losslessManager.getLossLessMusicList(this.context, this.offset, this.limit);
    }
}
