/*
 * Reacts to loaded playlist details. Only on error code 50000 does it create a cloud songlist
 * named after the playlist title, through the CloundManager obtained from OnlineManagerEngine.
 * That addSonglist call gets a PlaylistCollectCallback carrying this listener, the playlist, the
 * context and the caller's listener. Any other code is reported straight to mListener through
 * onCollectPlayList.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.model.PlaylistMusicList;
import com.baidu.music.onlinedata.PlaylistManager.PlayListInterface.onCollectPlayLisListenert;
import com.baidu.music.onlinedata.PlaylistManager.PlayListInterface.onGetPlayListInfoListener;

class PlaylistCollectListener implements onGetPlayListInfoListener {

    final PlaylistManager playlistManager;
    private final Context mContext;
    private final onCollectPlayLisListenert mListener;

    PlaylistCollectListener(PlaylistManager playlistManager, Context context, onCollectPlayLisListenert listener) {
        this.playlistManager = playlistManager;
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onGetPlayListInfo(PlaylistMusicList playlistMusicList) {
        if (playlistMusicList.getErrorCode() == 50000) {
            OnlineManagerEngine.getInstance(mContext).getCloundManager(mContext)
                    .addSonglist(mContext, playlistMusicList.getTitle(), new PlaylistCollectCallback(this, playlistMusicList, mContext, mListener));
        } else {
            mListener.onCollectPlayList(playlistMusicList.getErrorCode());
        }
    }
}
