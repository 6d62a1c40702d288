/*
 * Looks up a lyric URL for a song name and an artist name with searchLyricSync and reports it
 * through onSearchLyric, skipping the callback when no listener was given.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;

class LyricSearchJob extends Job {
    final SearchManager searchManager;
    private final String songName;
    private final String artistName;
    private final SearchManager.SearchListener listener;
    /**
     * Null until run sets it; forwarded unchecked.
     */
    String mUrl;

    LyricSearchJob(SearchManager searchManager, String songName, String artistName, SearchManager.SearchListener listener) {
        this.searchManager = searchManager;
        this.songName = songName;
        this.artistName = artistName;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onSearchLyric(this.mUrl);
        }
    }

    @Override
    protected void run() {
        this.mUrl = this.searchManager.searchLyricSync(this.songName, this.artistName);
    }
}
