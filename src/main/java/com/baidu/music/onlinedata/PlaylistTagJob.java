/*
 * Loads the playlist tags for one category id and passes them to an optional listener. run()
 * stores the PlaylistTag returned by getPlayListTag, and onPostRun() forwards it through
 * onGetPlayListCatagory, so onPostRun() depends on run() having assigned the field.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.PlaylistTag;
import com.baidu.music.onlinedata.PlaylistManager.PlayListInterface.onGetPlayListCatagoryListener;

class PlaylistTagJob extends Job {
    final PlaylistManager playlistManager;
    private final Context mContext;
    private final String categoryId;
    private final onGetPlayListCatagoryListener mListener;

    /**
     * Null until run() assigns it.
     */
    PlaylistTag playlistTag;

    PlaylistTagJob(PlaylistManager playlistManager, Context context, String categoryId, onGetPlayListCatagoryListener listener) {
        this.playlistManager = playlistManager;
        mContext = context;
        this.categoryId = categoryId;
        this.mListener = listener;
    }

    @Override
    protected void run() {
        playlistTag = playlistManager.getPlayListTag(mContext, categoryId);
    }

    @Override
    protected void onPostRun() {
        if (mListener != null)
            mListener.onGetPlayListCatagory(playlistTag);
    }
}
