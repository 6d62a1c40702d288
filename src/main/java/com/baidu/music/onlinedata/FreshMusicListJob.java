/*
 * Fetches a list of fresh music of a requested size. run calls getFreshMusicListSync with count,
 * and onPostRun passes the resulting MusicList to onGetFreshMusic.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

class FreshMusicListJob extends Job {
    final FreshMusicManager freshMusicManager;
    private final Context context;
    /**
     * Passed to getFreshMusicListSync as is; no range check is done here, so zero or negative
     * values reach the manager unchanged.
     */
    private final int count;
    private final FreshMusicManager.FreshMusicListener listener;
    MusicList musicList;

    FreshMusicListJob(FreshMusicManager freshMusicManager, Context context, int count, FreshMusicManager.FreshMusicListener listener) {
        this.freshMusicManager = freshMusicManager;
        this.context = context;
        this.count = count;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetFreshMusic(this.musicList);
        }
    }

    @Override
    protected void run() {
        this.musicList = this.freshMusicManager.getFreshMusicListSync(this.context, this.count);
    }
}
