/*
 * Plays the whole song list of TrackBrowserActivity from its first song when the play-all header
 * is tapped; an empty list does nothing.
 */
package cn.dradaria.music;

import android.view.View;

import cn.dradaria.music.util.MusicUtils;

/**
 * Plays the whole list from its first song.
 */
class TrackPlayAllClickListener implements View.OnClickListener {
    final TrackBrowserActivity activity;

    TrackPlayAllClickListener(TrackBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        long[] list = activity.getAllSongIds();
        if (list.length != 0) {
            MusicUtils.playAll(activity, list, 0);
        }
    }
}
