/*
 * Loads the details of one playlist by id and passes them to an optional listener. run() stores
 * what PlaylistManager.getPlayListInfo returns in playlistMusicList, and onPostRun() forwards that
 * field, so it must be called after run().
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.PlaylistMusicList;
import com.baidu.music.onlinedata.PlaylistManager.PlayListInterface.onGetPlayListInfoListener;

class PlayListInfoJob extends Job {
    final PlaylistManager playlistManager;
    private final Context context;
    private final String playlistId;
    private final onGetPlayListInfoListener listener;

    PlaylistMusicList playlistMusicList;

    PlayListInfoJob(PlaylistManager playlistManager, Context context, String playlistId, onGetPlayListInfoListener listener) {
        this.playlistManager = playlistManager;
        this.context = context;
        this.playlistId = playlistId;
        this.listener = listener;
    }

    @Override
    protected void run() {
        playlistMusicList = playlistManager.getPlayListInfo(context, playlistId);
    }

    @Override
    protected void onPostRun() {
        // When the listener is a PlaylistCollectListener, the result must be non-null, because
        // that class calls getErrorCode on it directly.
        if (listener != null)
            listener.onGetPlayListInfo(playlistMusicList);
    }
}
