package cn.dradaria.music;

import android.view.View;

import com.baidu.music.model.Songlist;

class PlaylistDeleteClickListener implements View.OnClickListener {
    final CloudPlaylistActivity activity;

    PlaylistDeleteClickListener(CloudPlaylistActivity activity) {
        this.activity = activity;
    }

    /**
     * Deletes the tagged row's playlist on the server; the result arrives in onDelSonglist().
     */
    @Override
    public void onClick(View v) {
        Songlist songlist = (Songlist) this.activity.adapter.getItem((Integer) v.getTag());
        this.activity.cloundManager.delSonglist(this.activity, songlist.getSonglistId(),
                this.activity);
    }
}
