/*
 * Applies a fetched cloud playlist list to the screen. Message 1 replaces the adapter's songlists
 * and redraws the list, and every other code is ignored.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

import com.baidu.music.model.SonglistList;

/**
 * Message 1 carries the fetched SonglistList in obj and replaces the shown playlists.
 */
class PlaylistHandler extends Handler {
    final CloudPlaylistActivity activity;

    PlaylistHandler(CloudPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                this.activity.adapter.songlists = ((SonglistList) msg.obj).getSonglists();
                this.activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
