/*
 * Fetches one page of albums. run passes offset and limit to AlbumManager.getAlbumList and keeps
 * the result, which onPostRun then reports through onGetAlbumList when a listener exists.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.AlbumList;

class AlbumListJob extends Job {
    final AlbumManager albumManager;
    private final Context context;
    private final int offset;
    private final int limit;
    private final AlbumManager.AlbumListener listener;
    /**
     * Written only by run and read only by onPostRun, so it stays null if onPostRun runs first.
     */
    AlbumList albumList;

    AlbumListJob(AlbumManager albumManager, Context context, int offset, int limit, AlbumManager.AlbumListener listener) {
        this.albumManager = albumManager;
        this.context = context;
        this.offset = offset;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetAlbumList(this.albumList);
        }
    }

    @Override
    protected void run() {
        this.albumList = this.albumManager.getAlbumList(this.context, this.offset, this.limit);
    }
}
