package cn.dradaria.music;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ArtistTypePagerAdapter extends PagerAdapter {

	final ArtistTypeListFragment fragment;

	ArtistTypePagerAdapter(ArtistTypeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// The passed page view is removed directly, so a page can be destroyed without throwing
		// after pageLayouts has been rebuilt with fewer pages.
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return (fragment.pageLayouts != null) ? fragment.pageLayouts.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) fragment.pageLayouts.get(position));
		return fragment.pageLayouts.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
