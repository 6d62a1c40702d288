/*
 * Looks up an album picture URL from an album name and an artist name via searchAlbumPictureSync,
 * then reports the URL through the listener's onSearchAlbumPicture.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;

class AlbumPictureSearchJob extends Job {
    final SearchManager searchManager;
    private final String albumName;
    private final String artistName;
    private final SearchManager.SearchListener listener;
    /**
     * The URL string that run obtains; onPostRun forwards it unchecked, so whatever
     * searchAlbumPictureSync returned reaches the listener as is.
     */
    String mUrl;

    AlbumPictureSearchJob(SearchManager searchManager, String albumName, String artistName, SearchManager.SearchListener listener) {
        this.searchManager = searchManager;
        this.albumName = albumName;
        this.artistName = artistName;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onSearchAlbumPicture(this.mUrl);
        }
    }

    @Override
    protected void run() {
        this.mUrl = this.searchManager.searchAlbumPictureSync(this.albumName, this.artistName);
    }
}
