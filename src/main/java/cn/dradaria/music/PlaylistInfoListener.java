/*
 * Receives an online playlist's contents and routes them to the fragment: a code of 50000 passes
 * the items and their count to onLoadComplete, and any other code passes the code and its
 * description to onError.
 */
package cn.dradaria.music;

import com.baidu.music.model.PlaylistMusicList;
import com.baidu.music.onlinedata.PlaylistManager;

import cn.dradaria.music.util.MusicLog;

class PlaylistInfoListener implements
        PlaylistManager.PlayListInterface.onGetPlayListInfoListener {
    final OnlinePlaylistActivity.OnlinePlaylistFragment fragment;

    PlaylistInfoListener(final OnlinePlaylistActivity.OnlinePlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetPlayListInfo(PlaylistMusicList lists) {
        MusicLog.d("OnlinePlaylistFragment", "onGetPlayListInfo  ");
        // error code 50000 marks a successful response
        if (lists.getErrorCode() == 50000) {
            // getItems is called twice here, so on success it must return a non-null list.
            fragment.onLoadComplete(lists.getItems(), lists.getItems().size());
        } else {
            fragment.onError(lists.getErrorCode(), lists.getErrorDescription());
        }

    }
}
