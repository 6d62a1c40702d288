/*
 * Each instance keeps the tab index given at construction and passes it to
 * ArtistActivity.selectTab whenever its view is clicked.
 */
package cn.dradaria.music;

import android.view.View;

class ArtistTabClickListener implements View.OnClickListener {

    final ArtistActivity activity;
    private int index;

    public ArtistTabClickListener(ArtistActivity activity, int index)
    {
        this.activity = activity;
        this.index = 0;
        this.index = index;
    }

    @Override
    public void onClick(View view)
    {
        activity.selectTab(index);
    }
}
