package cn.dradaria.music;

import android.view.View;

import com.baidu.music.model.Songlist;

class PlaylistClickListener implements View.OnClickListener {
    final CloudPlaylistActivity activity;

    PlaylistClickListener(CloudPlaylistActivity activity) {
        this.activity = activity;
    }

    /**
     * The view's tag is the row position in the adapter; that playlist gets the fixed songs.
     */
    @Override
    public void onClick(View v) {
        Songlist songlist = (Songlist) this.activity.adapter.getItem((Integer) v.getTag());
        this.activity.addSongToPlaylist(songlist.getSonglistId());
    }
}
