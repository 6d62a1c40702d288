/*
 * ViewPager that, after any touch event it or its children handle, asks its parent to stop
 * intercepting, so a scrolling ancestor cannot take over a swipe inside it. The parent must be a
 * ViewGroup.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class EnableChildScrollViewPager extends ViewPager {

    public EnableChildScrollViewPager(Context context) {
        super(context);
    }

    public EnableChildScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isDispathed = super.dispatchTouchEvent(ev);
        if (isDispathed)
            ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
        return isDispathed;
    }

}
