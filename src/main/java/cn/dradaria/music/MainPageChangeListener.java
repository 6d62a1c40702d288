/*
 * Keeps the main screen's tab header in step with the pager. While a page scrolls, it stretches
 * the indicator line to follow it. When a page is selected, it records the tab, hides the keyboard
 * and colours the selected label red and the other black.
 */
package cn.dradaria.music;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MusicMainActivity activity;

	MainPageChangeListener(MusicMainActivity activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int i) {
	}

	public void onPageScrolled(int position, float offset, int offsetPixel) {
		// Each tab gets an equal share of the header width, and the line reaches the centre of the
		// current tab plus the scrolled fraction. For example, width 1080 with 2 pages gives 540
		// per tab. Position 0 at offset 0.5 then gives 270 + 270 = 540, less half of ark_76_px.
		int indicatorWidth = activity.titleLayout.getMeasuredWidth()
				/ activity.pagerAdapter.getCount();
		float leftMargin = indicatorWidth / 2 + position * indicatorWidth
				+ offset * indicatorWidth;
		ViewGroup.LayoutParams params = activity.leftLineLayout
				.getLayoutParams();
		params.width = (int) (leftMargin - activity.getResources()
				.getDimensionPixelSize(R.dimen.ark_76_px) * 0.5);

		activity.leftLineLayout.setLayoutParams(params);
	}

	public void onPageSelected(int position) {
		// The keyboard is hidden on every page change so it doesn't stay open over the new page.
		activity.currentTab = position;
		activity.inputMethodManager.hideSoftInputFromWindow(
				activity.titleLayout.getWindowToken(), 0);
		if (activity.currentTab == 0) {
			activity.localTabView.setTextColor(activity.getResources()
					.getColor(R.color.ark_color_red_light_selector));
			activity.onlineTabView.setTextColor(activity.getResources()
					.getColor(R.color.ark_color_black));
		} else {
			activity.onlineTabView.setTextColor(activity.getResources()
					.getColor(R.color.ark_color_red_light_selector));
			activity.localTabView.setTextColor(activity.getResources()
					.getColor(R.color.ark_color_black));
		}
	}
}
