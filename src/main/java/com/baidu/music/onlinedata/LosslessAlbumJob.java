/*
 * Fetches one lossless album by id through getLosslessAlbum and reports it to the same onGetAlbum
 * callback that AlbumJob uses, so the callback alone does not show which of the two jobs produced
 * the album.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Album;

class LosslessAlbumJob extends Job {
    final AlbumManager albumManager;
    private final Context context;
    private final long albumId;
    private final AlbumManager.AlbumListener listener;
    /**
     * Null until run sets it.
     */
    Album mAlbum;

    LosslessAlbumJob(AlbumManager albumManager, Context context, long albumId, AlbumManager.AlbumListener listener) {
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
        this.mAlbum = this.albumManager.getLosslessAlbum(this.context, this.albumId);
    }
}
