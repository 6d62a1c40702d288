/*
 * Forwards a click to the song list fragment's playAll, and does nothing while AlbumActivity has
 * no fragment yet.
 */
package cn.dradaria.music;

import android.view.View;

class AlbumPlayClickListener implements View.OnClickListener {

    final AlbumActivity activity;

    AlbumPlayClickListener(AlbumActivity albumactivity)
    {
        activity = albumactivity;
    }

    @Override
    public void onClick(View view)
    {
        if(activity.musicListFragment != null)
            activity.musicListFragment.playAll();
    }
}
