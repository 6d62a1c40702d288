/*
 * Fetches one page of hot artists. run forwards offset and limit to getHotArtistList, and
 * onPostRun reports the ArtistList through onGetHotArtistList.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.ArtistList;

class HotArtistListJob extends Job {
    final ArtistManager artistManager;
    private final Context context;
    /**
     * Declared before offset, but the constructor takes offset first and limit second, matching
     * the argument order of the getHotArtistList call in run.
     */
    private final int limit;
    private final int offset;
    private final ArtistManager.ArtistListener listener;
    ArtistList artistList;

    HotArtistListJob(ArtistManager artistManager, Context context, int offset, int limit, ArtistManager.ArtistListener listener) {
        this.artistManager = artistManager;
        this.context = context;
        this.offset = offset;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetHotArtistList(this.artistList);
        }
    }

    @Override
    protected void run() {
        this.artistList = this.artistManager.getHotArtistList(this.context, this.offset, this.limit);
    }
}
