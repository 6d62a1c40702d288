/*
 * Keeps the download manager's tab state in step with its pager. On each page change it ends any
 * selection mode in the songs list, but only when the page really differs. It then records the new
 * page, highlights its tab and stores it as the selected tab.
 */
package cn.dradaria.music;

import android.support.v4.view.ViewPager;

class DownloadManagerPageListener implements
        ViewPager.OnPageChangeListener {
    final DownloadManagerActivity activity;

    DownloadManagerPageListener(
            DownloadManagerActivity downloadmanageractivity) {
        activity = downloadmanageractivity;
    }

    public void onPageScrollStateChanged(int i) {
    }

    public void onPageScrolled(int i, float f, int j) {
    }

    public void onPageSelected(int i) {
        if (activity.pageIndex != i && activity.songsFragment != null) {
            activity.songsFragment.finishActionMode();
        }
        activity.pageIndex = i;
        activity.selectTab(activity.pageIndex);
        activity.selectedTab = activity.pageIndex;
    }
}
