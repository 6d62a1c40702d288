package cn.dradaria.music;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class OnlineCategoryPagerAdapter extends PagerAdapter {

	final OnlineCategoryFragment fragment;
	
	OnlineCategoryPagerAdapter(OnlineCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// The passed page view is removed directly, so a page can be destroyed without throwing
		// after pageLayouts has shrunk or been cleared.
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return (fragment .pageLayouts != null) ? fragment .pageLayouts.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(fragment .pageLayouts.get(position));
		// The page view itself is the key object, which isViewFromObject matches by identity.
		return fragment .pageLayouts.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
