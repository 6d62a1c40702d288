/*
 * Searches for an artist's avatar URL by name in run and reports it in onPostRun through
 * onSearchArtistAvatar, doing nothing when the listener is null.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;

class ArtistAvatarSearchJob extends Job {
    final SearchManager searchManager;
    private final String artistName;
    private final SearchManager.SearchListener listener;
    /**
     * Set by run; remains null if onPostRun runs before it.
     */
    String mUrl;

    ArtistAvatarSearchJob(SearchManager searchManager, String artistName, SearchManager.SearchListener listener) {
        this.searchManager = searchManager;
        this.artistName = artistName;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onSearchArtistAvatar(this.mUrl);
        }
    }

    @Override
    protected void run() {
        this.mUrl = this.searchManager.searchArtistAvatar(this.artistName);
    }
}
