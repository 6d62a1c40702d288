/*
 * Feeds the main screen's ViewPager: the page count and titles come from the activity's tabTitles,
 * and pages are built as fragments by position.
 */
package cn.dradaria.music;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dradaria.music.cache.Config2;

class MainPagerAdapter extends FragmentPagerAdapter {
  
  final MusicMainActivity activity;

  public MainPagerAdapter(MusicMainActivity activity, FragmentManager fm) {
    super(fm);
    this.activity = activity;
  }

  @Override
  public int getCount() {
    return activity.tabTitles.length;
  }

  @Override
  public Fragment getItem(int arg0) {
    Fragment fragment = null;
    switch (arg0) {
    case 0:
      fragment = new LocalCategoryFragment();
      break;
    case 1:
      // When Config2.sDisabled is set, the second page gets no fragment and getItem returns null;
      // positions past 1 also return null.
      if (!Config2.sDisabled) {
        fragment = new OnlineCategoryFragment();
      }
      break;
    }
    return fragment;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager drop and rebuild its pages whenever its data set is reported
    // as changed.
    return POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return activity.tabTitles[position % activity.tabTitles.length];
  }

}
