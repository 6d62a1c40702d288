/*
 * Fetches a page of lossless artists via getLosslessArtistList and reports it through the
 * listener's onGetHotArtistList callback, the same one that HotArtistListJob uses.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.ArtistList;

class LosslessArtistListJob extends Job {
    final ArtistManager artistManager;
    private final Context context;
    /**
     * As in HotArtistListJob, this is declared before offset, while the constructor and the call
     * in run take offset first.
     */
    private final int limit;
    private final int offset;
    private final ArtistManager.ArtistListener listener;
    ArtistList artistList;

    LosslessArtistListJob(ArtistManager artistManager, Context context, int offset, int limit, ArtistManager.ArtistListener listener) {
        this.artistManager = artistManager;
        this.context = context;
        this.offset = offset;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            // The callback carries no marker of which job sent the list.
            this.listener.onGetHotArtistList(this.artistList);
        }
    }

    @Override
    protected void run() {
        this.artistList = this.artistManager.getLosslessArtistList(this.context, this.offset, this.limit);
    }
}
