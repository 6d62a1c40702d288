/*
 * Fetches a page of collected songs and hands it to an optional listener. run() calls
 * CloundManager.getCollectSongs with offset, size and the refresh flag and stores the result in
 * musicList. onPostRun() forwards that field, so it has to come after run().
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onGetCollectSongsListener;

class CollectSongsJob extends Job {
    final CloundManager cloundManager;
    /**
     * Null until run() assigns it; forwarded as is.
     */
    MusicList musicList;
    private final Context mContext;
    private final int offset;
    private final int size;
    private final boolean refresh;
    private final onGetCollectSongsListener mListener;

    CollectSongsJob(CloundManager cloundManager, Context context, int offset, int size, boolean refresh, onGetCollectSongsListener listener) {
        this.cloundManager = cloundManager;
        mContext = context;
        this.offset = offset;
        this.size = size;
        this.refresh = refresh;
        mListener = listener;
    }

    @Override
    protected void run() {
        musicList = cloundManager.getCollectSongs(mContext, offset, size, refresh);
    }

    @Override
    protected void onPostRun() {
        if (mListener != null)
            mListener.onGetCollectSongs(musicList);
    }
}
