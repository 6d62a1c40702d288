/*
 * Keeps the artist fragment's image carousel in step with the pager. Only page selection acts: it
 * records the new index, redraws, then restarts the timer.
 */
package cn.dradaria.music;

import android.support.v4.view.ViewPager;

class ArtistPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final ArtistTypeListFragment artistFragment;

  ArtistPageChangeListener(ArtistTypeListFragment artistFragment)
  {
    this.artistFragment = artistFragment;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
    this.artistFragment.currentImgIndex = position;
    // Runs before oldImgIndex is updated, so showCurrent still sees the previous page there.
    this.artistFragment.showCurrent();
    this.artistFragment.oldImgIndex = this.artistFragment.currentImgIndex;
    this.artistFragment.startTimer();
  }
}
