/*
 * Searches lyric pictures for a song and artist. run calls getLyricPic with the Context and both
 * names, and onPostRun hands the resulting LrcPicList to onGetLrcPicList.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.LrcPicList;

class LyricPicSearchJob extends Job {
    final SearchManager searchManager;
    private final Context context;
    private final String songName;
    private final String artistName;
    /**
     * Takes SearchManager's LrcPicSearchListener rather than the SearchListener that the other
     * search jobs take.
     */
    private final SearchManager.LrcPicSearchListener listener;
    /**
     * Null until run stores the result.
     */
    LrcPicList lrcPicList;

    LyricPicSearchJob(SearchManager searchManager, Context context, String songName, String artistName, SearchManager.LrcPicSearchListener listener) {
        this.searchManager = searchManager;
        this.context = context;
        this.songName = songName;
        this.artistName = artistName;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetLrcPicList(this.lrcPicList);
        }
    }

    @Override
    protected void run() {
        this.lrcPicList = this.searchManager.getLyricPic(this.context, this.songName, this.artistName);
    }
}
