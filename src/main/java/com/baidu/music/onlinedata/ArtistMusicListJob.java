/*
 * Fetches a page of an artist's tracks from ArtistManager and passes it to an optional listener.
 * run() keeps the returned list in musicList. onPostRun() reads that field, so it must be called
 * after run().
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.ArtistManager.ArtistListener;

class ArtistMusicListJob extends Job {
    final ArtistManager artistManager;

    MusicList musicList;
    private final Context context;
    private final int artistId;
    private final int offset;
    private final int size;
    private final ArtistListener listener;

    ArtistMusicListJob(ArtistManager artistManager, Context context, int artistId, int offset, int size, ArtistListener listener) {
        this.artistManager = artistManager;
        this.context = context;
        this.artistId = artistId;
        // Offset and size go to getArtistMusicList as given; no range is enforced here.
        this.offset = offset;
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected void run() {
        musicList = artistManager.getArtistMusicList(context, artistId, offset, size);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetArtistMusicList(musicList);
    }
}
