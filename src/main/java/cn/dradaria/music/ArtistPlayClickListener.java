/*
 * On click, asks the artist screen's music fragment to add all its tracks to the playlist, and
 * does nothing while that fragment is null.
 */
package cn.dradaria.music;

import android.view.View;

class ArtistPlayClickListener implements View.OnClickListener {
    final ArtistActivity activity;

    ArtistPlayClickListener(ArtistActivity artistActivity) {
        activity = artistActivity;
    }

    @Override
    public void onClick(View v) {

        if (activity.musicFragment != null) {
            activity.musicFragment.addAllToPlaylist();
        }

    }
}
