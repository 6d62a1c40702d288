/*
 * Fetches a page of lossless albums via getLosslessAlbumList with offset and limit, and reports it
 * through onGetAlbumList, the same callback that AlbumListJob uses.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.AlbumList;

class LosslessAlbumListJob extends Job {
    final AlbumManager albumManager;
    private final Context context;
    private final int offset;
    private final int limit;
    private final AlbumManager.AlbumListener listener;
    /**
     * Holds the page from run. onPostRun forwards it without a null check and skips the call
     * entirely only when the listener is null.
     */
    AlbumList albumList;

    LosslessAlbumListJob(AlbumManager albumManager, Context context, int offset, int limit, AlbumManager.AlbumListener listener) {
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
        this.albumList = this.albumManager.getLosslessAlbumList(this.context, this.offset, this.limit);
    }
}
