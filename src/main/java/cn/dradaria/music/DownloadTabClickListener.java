/*
 * Switches the download manager to the tab this listener was built for, updating pageIndex, the
 * shown tab and selectedTab in that order.
 */
package cn.dradaria.music;

import android.view.View;

class DownloadTabClickListener implements View.OnClickListener {
    final DownloadManagerActivity activity;
    private int index;

    public DownloadTabClickListener(DownloadManagerActivity activity, int index) {
        this.activity = activity;
        this.index = 0;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Moving to a different tab ends the songs list's action mode so a selection does not
        // carry over; tapping the current tab keeps it.
        if (this.activity.pageIndex != this.index && this.activity.songsFragment != null) {
            this.activity.songsFragment.finishActionMode();
        }
        this.activity.pageIndex = this.index;
        this.activity.selectTab(this.activity.pageIndex);
        this.activity.selectedTab = this.index;
    }
}
