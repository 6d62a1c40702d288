/*
 * Fetches search suggestions for a keyword via getSearchSuggestion and reports them through
 * onGetSearchSuggestion when a listener was given.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.SearchSuggestion;

class SearchSuggestionJob extends Job {
    final SearchManager searchManager;
    private final String keyword;
    private final SearchManager.SearchListener listener;
    /**
     * Holds run's result; onPostRun passes it on unchanged, including null when run has not
     * completed.
     */
    SearchSuggestion suggestion;

    SearchSuggestionJob(SearchManager searchManager, String keyword, SearchManager.SearchListener listener) {
        this.searchManager = searchManager;
        this.keyword = keyword;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetSearchSuggestion(this.suggestion);
        }
    }

    @Override
    protected void run() {
        this.suggestion = this.searchManager.getSearchSuggestion(this.keyword);
    }
}
