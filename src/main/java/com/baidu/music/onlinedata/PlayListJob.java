/*
 * Fetches a page of playlists in a given sort order and hands it to an optional listener. run()
 * passes offset, size and sortType to PlaylistManager.getPlayList and keeps the result in
 * playlist. onPostRun() forwards that field, so it relies on run() having finished first.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Playlist;
import com.baidu.music.onlinedata.PlaylistManager.PlayListInterface.onGetPlayListListener;

class PlayListJob extends Job {
    final PlaylistManager playlistManager;
    Playlist playlist;
    private final Context mContext;
    private final int offset;
    private final int size;
    /**
     * Passed through as given; no value is checked here.
     */
    private final String sortType;
    private final onGetPlayListListener mListener;

    PlayListJob(PlaylistManager playlistManager, Context context, int offset, int size, String sortType, onGetPlayListListener listener) {
        this.playlistManager = playlistManager;
        mContext = context;
        this.offset = offset;
        this.size = size;
        this.sortType = sortType;
        this.mListener = listener;
    }

    @Override
    protected void run() {
        playlist = playlistManager.getPlayList(mContext, offset, size, sortType);
    }

    @Override
    protected void onPostRun () {
        if (mListener != null)
            mListener.onGetPlayList(playlist);

    }
}
