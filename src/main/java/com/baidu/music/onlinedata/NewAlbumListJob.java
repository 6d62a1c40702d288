/*
 * Fetches a list of new albums of a requested count via getNewAlbumListSync and reports it through
 * onGetNewAlbumList, a different callback from the one the paged album jobs use.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.AlbumList;

class NewAlbumListJob extends Job {
    final AlbumManager albumManager;
    private final Context context;
    private final int count;
    private final AlbumManager.AlbumListener listener;
    /**
     * Null until run sets it. count reaches the manager with no range check here.
     */
    AlbumList albumList;

    NewAlbumListJob(AlbumManager albumManager, Context context, int count, AlbumManager.AlbumListener listener) {
        this.albumManager = albumManager;
        this.context = context;
        this.count = count;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetNewAlbumList(this.albumList);
        }
    }

    @Override
    protected void run() {
        this.albumList = this.albumManager.getNewAlbumListSync(this.context, this.count);
    }
}
