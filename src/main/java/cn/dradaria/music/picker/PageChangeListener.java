/*
 * Moves the tab indicator with ViewPager scrolling and recolours the three tab labels when a page
 * is selected.
 */
package cn.dradaria.music.picker;

import android.support.v4.view.ViewPager;

import cn.dradaria.music.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MusicPickerFragmentActivity activity;

    PageChangeListener(MusicPickerFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Each tab gets an equal share of the display width, and the indicator sits at the centre
        // of the tab under the scroll position: with a 1080-pixel display and 3 pages, tabWidth is
        // 360, and position 1 at offset 0.5 gives 180 + (360 + 180) = 720.
        int tabWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() / this.activity.pagerAdapter.getCount();
        float indicatorX = tabWidth / 2 + (position * tabWidth + tabWidth * positionOffset);
        this.activity.tabIndicator.setStartX(indicatorX);
        // postInvalidate queues a redraw so the indicator view draws at its new start X.
        this.activity.tabIndicator.postInvalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab turns red and the other two black; positions other than 0, 1 and 2
        // leave the colours unchanged.
        switch(position) {
            case 0:
                this.activity.tab1View.setTextColor(this.activity.getResources().getColor(R.color.ark_color_red_light_selector));
                this.activity.tab2View.setTextColor(this.activity.getResources().getColor(R.color.picker_ark_color_black));
                this.activity.tab3View.setTextColor(this.activity.getResources().getColor(R.color.picker_ark_color_black));
                break;
            case 1:
                this.activity.tab1View.setTextColor(this.activity.getResources().getColor(R.color.picker_ark_color_black));
                this.activity.tab2View.setTextColor(this.activity.getResources().getColor(R.color.ark_color_red_light_selector));
                this.activity.tab3View.setTextColor(this.activity.getResources().getColor(R.color.picker_ark_color_black));
                break;
            case 2:
                this.activity.tab1View.setTextColor(this.activity.getResources().getColor(R.color.picker_ark_color_black));
                this.activity.tab2View.setTextColor(this.activity.getResources().getColor(R.color.picker_ark_color_black));
                this.activity.tab3View.setTextColor(this.activity.getResources().getColor(R.color.ark_color_red_light_selector));
        }

    }
}
