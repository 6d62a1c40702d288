/*
 * Relays a ViewPager page selection to OnlineCategoryFragment and ignores the scroll callbacks.
 * currentPage is set before updateIndicator runs, and lastPage is updated only afterwards, so the
 * indicator code still sees the page being left.
 */
package cn.dradaria.music;

import android.support.v4.view.ViewPager;

/**
 * Moves the focus-picture indicator with the page the user swiped to.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final OnlineCategoryFragment fragment;

	PageChangeListener(OnlineCategoryFragment fragment) {
		this.fragment = fragment;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageSelected(int position) {
		fragment.currentPage = position;
		fragment.updateIndicator();
		fragment.lastPage = fragment.currentPage;
	}
}
