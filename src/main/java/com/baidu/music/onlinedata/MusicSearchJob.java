/*
 * Runs a keyword music search for one page. run passes keyword, offset and limit to searchMusic,
 * and onPostRun reports the SearchResult through onSearchMusic.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.SearchResult;

class MusicSearchJob extends Job {
    final SearchManager searchManager;
    private final String keyword;
    private final int offset;
    private final int limit;
    private final SearchManager.SearchListener listener;
    /**
     * Only run writes it and only onPostRun reads it, so it is null if the callback fires before
     * run completes.
     */
    SearchResult searchResult;

    MusicSearchJob(SearchManager searchManager, String keyword, int offset, int limit, SearchManager.SearchListener listener) {
        this.searchManager = searchManager;
        this.keyword = keyword;
        this.offset = offset;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onSearchMusic(this.searchResult);
        }
    }

    @Override
    protected void run() {
        this.searchResult = this.searchManager.searchMusic(this.keyword, this.offset, this.limit);
    }
}
