/*
 * Supplies the ViewPager with one NavigationFragment per page, using the activity's page count
 * and, for each position, the image resource the activity returns.
 */
package cn.dradaria.component.appnavigation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class NavigationPagerAdapter extends FragmentPagerAdapter {
	
	final UserNaviagtionActivity activity;
	public NavigationPagerAdapter(UserNaviagtionActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.getPageCount();
		
	}
	
	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when it has no fragment yet for that position,
		// so a new fragment here is not rebuilt on every swipe.
		return NavigationFragment.newInstance(position, activity.getPicRes(position));
		
	}
}
