/*
 * Receives the result of creating an online song list, keeps the prompt string as the fragment's
 * listId and forwards the result code to the fragment's handler as message 1 in arg1.
 */
package cn.dradaria.music;

import com.baidu.music.onlinedata.CloundManager;

import cn.dradaria.music.util.MusicLog;

class OnlinePlaylistAddListener implements
        CloundManager.CloundInterface.onAddSonglistListener {
    final OnlinePlaylistActivity.OnlinePlaylistFragment fragment;

    OnlinePlaylistAddListener(final OnlinePlaylistActivity.OnlinePlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddSonglist(String prompt, int resultCode) {
        MusicLog.d("OnlinePlaylistActivity", "onAddSonglist " + prompt
                + "," + resultCode);
        fragment.listId = prompt;
        // Removing any pending message 1 first leaves at most one unhandled create result in the
        // queue.
        fragment.mHandler.removeMessages(1);
        fragment.mHandler.sendMessage(fragment.mHandler
                .obtainMessage(1, resultCode, -1));
    }
}
