/*
 * Loads a page of one artist's albums and passes it to an optional listener. run() calls
 * ArtistManager.getArtistAlbumListSync with the artist id, offset and size and stores the result
 * in albumList. onPostRun() then forwards that list, so the two calls depend on that order.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.AlbumList;
import com.baidu.music.onlinedata.ArtistManager.ArtistListener;

class ArtistAlbumListJob extends Job {
    final ArtistManager artistManager;

    AlbumList albumList;
    private final Context context;
    private final int artistId;
    private final int offset;
    private final int size;
    private final ArtistListener listener;

    ArtistAlbumListJob(ArtistManager artistManager, Context context, int artistId, int offset, int size, ArtistListener listener) {
        this.artistManager = artistManager;
        this.context = context;
        this.artistId = artistId;
        this.offset = offset;
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected void run() {
        albumList = artistManager.getArtistAlbumListSync(context, artistId, offset, size);
    }

    @Override
    protected void onPostRun() {
        // With no listener, the fetched list is simply dropped.
        if (listener != null)
            listener.onGetArtistAlbumList(albumList);
    }
}
