/*
 * Fetches one page of the user song list. run calls getUserSongListImp with offset and limit, and
 * onPostRun reports the MusicList through onGetUserSongList.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

class UserSongListJob extends Job {
    final LosslessManager losslessManager;
    private final Context context;
    private final int offset;
    private final int limit;
    private final LosslessManager.LosslessListener listener;
    /**
     * Starts as an empty MusicList rather than null, so onPostRun before run hands the listener an
     * empty list; run then replaces it with getUserSongListImp's result.
     */
    MusicList musicList = new MusicList();

    UserSongListJob(LosslessManager losslessManager, Context context, int offset, int limit, LosslessManager.LosslessListener listener) {
        this.losslessManager = losslessManager;
        this.context = context;
        this.offset = offset;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetUserSongList(this.musicList);
        }
    }

    @Override
    protected void run() {
        this.musicList = this.losslessManager.getUserSongListImp(this.context, this.offset, this.limit);
    }
}
