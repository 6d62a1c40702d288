/*
 * Fetches a page of songlists from CloundManager.getSonglistLists using offset, size and the
 * refresh flag, and reports the SonglistList to an optional listener. run() keeps the result in
 * songlistList, which onPostRun() forwards, so onPostRun() must come after run().
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.SonglistList;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onGetSonglistListsListener;

class SonglistListsJob extends Job {
    final CloundManager cloundManager;
    /**
     * Null until run() assigns it; forwarded as is, null included.
     */
    SonglistList songlistList;
    private final Context mContext;
    private final int offset;
    private final int size;
    private final boolean refresh;
    private final onGetSonglistListsListener mListener;

    SonglistListsJob(CloundManager cloundManager, Context context, int offset, int size, boolean refresh, onGetSonglistListsListener listener) {
        this.cloundManager = cloundManager;
        mContext = context;
        this.offset = offset;
        this.size = size;
        this.refresh = refresh;
        mListener = listener;
    }

    @Override
    protected void run() {
        songlistList = cloundManager.getSonglistLists(mContext, offset, size, refresh);
    }

    @Override
    protected void onPostRun() {
        if (mListener != null)
            mListener.onGetSonglistLists(songlistList);
    }
}
