/*
 * Passes the result codes posted by the online-playlist listeners on to the fragment on this
 * handler's thread: what 1 carries a song-list creation result and what 2 a song-add result, each
 * in arg1. Any other code is ignored.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

class OnlinePlaylistHandler extends Handler {
    final OnlinePlaylistActivity.OnlinePlaylistFragment fragment;

    OnlinePlaylistHandler(final OnlinePlaylistActivity.OnlinePlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // songlist created
            case 1:
                fragment.handleAddSonglistResult(msg.arg1);
                break;

            // song added to songlist
            case 2:
                fragment.handleAddSongResult(msg.arg1);
                break;

            default:
                break;
        }
    }
}
