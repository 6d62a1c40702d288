/*
 * Looks up a single artist by id and hands the result to an optional listener. run() stores what
 * ArtistManager.getArtistSync returns in mArtist, and onPostRun() passes that field on unchanged,
 * so it sees null if run() has not yet assigned it.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Artist;
import com.baidu.music.onlinedata.ArtistManager.ArtistListener;

class ArtistJob extends Job {
    final ArtistManager artistManager;

    Artist mArtist;
    private final Context context;
    private final int artistId;
    private final ArtistListener listener;

    ArtistJob(ArtistManager artistManager, Context context, int artistId, ArtistListener listener) {
        this.artistManager = artistManager;
        this.context = context;
        this.artistId = artistId;
        this.listener = listener;
    }

    @Override
    protected void run() {
        mArtist = artistManager.getArtistSync(context, artistId);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetArtist(mArtist);
    }
}
