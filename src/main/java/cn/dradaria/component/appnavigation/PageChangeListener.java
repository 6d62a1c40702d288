/*
 * Keeps the dot strip and the bottom buttons in step with the selected page. Each selection
 * highlights the matching dot. The last page swaps the skip area for the start area, and any
 * earlier page swaps them back.
 */
package cn.dradaria.component.appnavigation;

import android.support.v4.view.ViewPager;
import android.view.View;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final UserNaviagtionActivity activity;
	PageChangeListener(UserNaviagtionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int index) {
		activity.pointsLayout.selectPoint(index);
		
		// Each swap runs only when the other area is showing. For example, with 4 pages, selecting
		// index 3 shows start, and going back to index 2 restores skip.
		if (index == activity.getPageCount() - 1) {
			if (activity.skipLayout.getVisibility() == View.VISIBLE) {
				activity.skipLayout.setVisibility(View.GONE);
				activity.startLayout.setVisibility(View.VISIBLE);
			}

		} else {
			if (activity.startLayout.getVisibility() == View.VISIBLE) {
				activity.skipLayout.setVisibility(View.VISIBLE);
				activity.startLayout.setVisibility(View.GONE);
			}
		}

		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
}
