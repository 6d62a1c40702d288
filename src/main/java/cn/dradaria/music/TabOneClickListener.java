/*
 * On click, selects the online tab at index 1. It colours the labels, scrolls the pager there with
 * animation, hides the keyboard and moves the indicator line.
 */
package cn.dradaria.music;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {
	final MusicMainActivity activity;

	TabOneClickListener(MusicMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.currentTab = 1;
		activity.onlineTabView.setTextColor(activity.getResources().getColor(
				R.color.ark_color_red_light_selector));
		activity.localTabView.setTextColor(activity.getResources().getColor(
				R.color.ark_color_black));
		activity.viewPager.setCurrentItem(activity.currentTab, true);
		activity.inputMethodManager.hideSoftInputFromWindow(
				activity.titleLayout.getWindowToken(), 0);
		// The indicator layout uses factor 0.75 here, where the tab-0 listener passes 0.25.
		activity.leftLineParams = activity.computeLayoutParams(
				activity.leftLineLayout, 0.75F);
		activity.leftLineLayout.setLayoutParams(activity.leftLineParams);
	}
}
