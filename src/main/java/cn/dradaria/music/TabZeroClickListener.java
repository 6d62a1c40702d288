/*
 * On click, selects the local tab at index 0. It colours the labels, scrolls the pager there with
 * animation, hides the keyboard and moves the indicator line using factor 0.25.
 */
package cn.dradaria.music;

import android.view.View;
import android.widget.TextView;

class TabZeroClickListener implements View.OnClickListener {
	final MusicMainActivity activity;

	TabZeroClickListener(MusicMainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// The clicked view is cast to TextView and coloured as the selected label, so this
		// listener must be attached to a TextView.
		activity.currentTab = 0;
		((TextView) v).setTextColor(activity.getResources().getColor(
				R.color.ark_color_red_light_selector));
		activity.onlineTabView.setTextColor(activity.getResources().getColor(
				R.color.ark_color_black));
		activity.viewPager.setCurrentItem(activity.currentTab, true);
		activity.inputMethodManager.hideSoftInputFromWindow(
				activity.titleLayout.getWindowToken(), 0);
		activity.leftLineParams = activity.computeLayoutParams(
				activity.leftLineLayout, 0.25F);
		activity.leftLineLayout.setLayoutParams(activity.leftLineParams);

	}
}
