/*
 * Keeps the artist screen's tabs in step with its pager. Only page selection is handled, and the
 * selected page index is passed to the activity's tab selection.
 */
package cn.dradaria.music;

import android.support.v4.view.ViewPager;

import cn.dradaria.music.util.MusicLog;

class ArtistActivityPageChangeListener implements ViewPager.OnPageChangeListener {
    final ArtistActivity activity;

    ArtistActivityPageChangeListener(ArtistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int index, float offset, int scrollIndex) {
    }

    @Override
    public void onPageSelected(int index) {
        MusicLog.debug("ArtistActivity", "onPageSelected page = " + index);
        // The pager index is used as the tab index, so pages and tabs must be in the same order.
        activity.selectTab(index);
    }
}
