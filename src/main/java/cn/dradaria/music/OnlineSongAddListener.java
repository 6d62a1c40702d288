/*
 * Forwards the result code of adding a song to an online song list to the fragment's handler as
 * message 2 in arg1, first removing any message 2 still pending so at most one such result waits.
 */
package cn.dradaria.music;

import com.baidu.music.onlinedata.CloundManager;

class OnlineSongAddListener implements
        CloundManager.CloundInterface.onAddSongToSonglistListener {
    final OnlinePlaylistActivity.OnlinePlaylistFragment fragment;

    OnlineSongAddListener(final OnlinePlaylistActivity.OnlinePlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddSongToSonglist(String prompt,
            String songListId, int resultCode) {
        fragment.mHandler.removeMessages(2);
        fragment.mHandler.sendMessage(fragment.mHandler
                .obtainMessage(2,
                        resultCode, -1));
    }
}
