/*
 * Loads a page of one songlist's contents from CloundManager, passing the refresh flag along, and
 * reports the songlist with its error code to an optional listener. run() stores the result in
 * songlist, and onPostRun() reads it afterwards.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Songlist;
import com.baidu.music.onlinedata.CloundManager.CloundInterface.onGetSonglistDetailListener;

class SonglistDetailJob extends Job {
    final CloundManager cloundManager;
    private final Context mContext;
    private final String songlistId;
    private final int offset;
    private final int size;
    private final boolean refresh;
    private final onGetSonglistDetailListener mListener;

    Songlist songlist;

    SonglistDetailJob(CloundManager cloundManager, Context context, String songlistId, int offset, int size, boolean refresh,
            onGetSonglistDetailListener listener) {
        this.cloundManager = cloundManager;
        mContext = context;
        this.songlistId = songlistId;
        this.offset = offset;
        this.size = size;
        this.refresh = refresh;
        mListener = listener;
    }

    @Override
    protected void run() {
        songlist = cloundManager.getSonglistDetail(mContext, songlistId, offset, size, refresh);
    }

    @Override
    protected void onPostRun() {
        // With a listener set, the result must be non-null, because the error code is read from
        // the songlist object itself rather than kept separately.
        if (mListener != null)
            mListener.onGetSonglistDetail(songlist, songlist.getErrorCode());
    }
}
