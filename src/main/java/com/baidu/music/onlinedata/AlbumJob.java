/*
 * Fetches one album by id. run stores AlbumManager.getAlbum's result in mAlbum, and onPostRun
 * hands it to the listener's onGetAlbum, skipping the call when no listener was given.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Album;

class AlbumJob extends Job {
    final AlbumManager albumManager;
    private final Context context;
    private final long albumId;
    private final AlbumManager.AlbumListener listener;
    /**
     * Null until run assigns it; onPostRun passes it on without checking it.
     */
    Album mAlbum;

    AlbumJob(AlbumManager albumManager, Context context, long albumId, AlbumManager.AlbumListener listener) {
        this.albumManager = albumManager;
        this.context = context;
        this.albumId = albumId;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetAlbum(this.mAlbum);
        }
    }

    @Override
    protected void run() {
        this.mAlbum = this.albumManager.getAlbum(this.context, this.albumId);
    }
}
