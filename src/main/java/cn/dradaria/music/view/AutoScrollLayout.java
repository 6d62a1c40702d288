/*
 * Lays its children side by side as full-width pages and lets the user drag between them
 * horizontally. onMeasure gives every child the layout's own exact size and onLayout places them
 * left to right, so page n starts at n times the width. Touches are taken from children once a
 * horizontal drag passes the touch slop; onTouchEvent then follows the finger and, on release,
 * picks a page from fling velocity or the nearest page. scrollToScreen starts a Scroller animation
 * that computeScroll steps frame by frame.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class AutoScrollLayout extends ViewGroup {

    private static final String TAG = AutoScrollLayout.class.getSimpleName();

    private Scroller mScroller;

    private VelocityTracker mVelocityTracker;

    /**
     * Page last chosen by scrollToScreen; onMeasure scrolls back to it on every measure pass.
     */
    private int currentScreen;

    private int defaultScreen = 0;

    private static final int TOUCH_STATE_REST = 0;

    private static final int TOUCH_STATE_SCROLLING = 1;

    /**
     * REST while no drag is in progress; SCROLLING makes onInterceptTouchEvent take the gesture
     * from children.
     */
    private int touchState = TOUCH_STATE_REST;

    private float mLastMotionX;

    private int mTouchSlop;

    public AutoScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        currentScreen = defaultScreen;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void scrollToScreen(int whichScreen) {
        // Clamps the target into 0 to childCount-1, e.g. 5 with three children becomes 2.
        whichScreen = Math.max(0,
                Math.min(whichScreen, getChildCount() - 1));
        // If already at the target offset no scroll starts and currentScreen stays as it was.
        if (getScrollX() != (whichScreen * getWidth())) {
            final int delta = whichScreen * getWidth() - getScrollX();
            // Duration is 2 ms per pixel: one page on a 1080-pixel-wide layout takes 2160 ms.
            mScroller.startScroll(getScrollX(), 0, delta, 0,
                    Math.abs(delta) * 2);
            currentScreen = whichScreen;

            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each frame scrolls to the interpolated x and requests
        // another frame until the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    public void snapToNearestScreen() {
        final int screenWidth = getWidth();
        // Rounds to the nearest page by adding half a width: with width 1080, scrollX 600 gives
        // (600+540)/1080 = 1 and scrollX 500 gives 0.
        int whichScreen = (getScrollX() + (screenWidth / 2)) / screenWidth;
        scrollToScreen(whichScreen);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        if ((action == android.view.MotionEvent.ACTION_MOVE)
                && (touchState != TOUCH_STATE_REST)) {
            return true;
        }

        final float x = motionEvent.getX();
        switch (action) {

        case android.view.MotionEvent.ACTION_DOWN:
            mLastMotionX = x;

            // A touch landing while an animation still runs counts as a drag at once, so the page
            // can be caught mid-flight.
            touchState = mScroller.isFinished() ? TOUCH_STATE_REST
                    : TOUCH_STATE_SCROLLING;
            break;
        case android.view.MotionEvent.ACTION_MOVE:
            final int xDiff = (int) Math.abs(mLastMotionX - x);
            // Only horizontal travel beyond the system touch slop counts as a drag; vertical
            // movement is ignored here.
            if (xDiff > mTouchSlop) {
                touchState = TOUCH_STATE_SCROLLING;
            }
            break;
        case android.view.MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
            touchState = TOUCH_STATE_REST;
            break;
        }

        return touchState != TOUCH_STATE_REST;

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go left to right from x 0; gone children take no room.
        {
            int left = 0;
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != View.GONE) {
                    int childWidth = child.getMeasuredWidth();
                    child.layout(left, 0, left + childWidth,
                            child.getMeasuredHeight());
                    left += childWidth;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int currentX = MeasureSpec.getSize(widthMeasureSpec);
        // Both dimensions must be EXACTLY because each child is measured with the layout's own
        // specs and page offsets use that width.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException(
                    "ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }

        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            throw new IllegalStateException(
                    "ScrollLayout only can run at EXACTLY mode!");
        }

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Keeps the current page in view after a size change by moving scrollX to its new offset.
        scrollTo(currentScreen * currentX, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        final int action = event.getAction();
        final float x = event.getX();

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            Log.v(TAG, "event down!");
            // Touching during an animation stops it where it is, so the drag continues from the
            // current offset.
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            mLastMotionX = x;
            break;

        case MotionEvent.ACTION_MOVE:
            // Positive when the finger moves left, which scrolls toward later pages.
            int deltaX = (int) (mLastMotionX - x);
            mLastMotionX = x;
            // no scrolling past the left edge of the first screen
            if (deltaX < 0) {
                // e.g. scrollX 30 with deltaX -50 becomes -30, stopping exactly at 0.
                deltaX = Math.max(deltaX, -getScrollX());
            }
            scrollBy(deltaX, 0);
            break;

        case MotionEvent.ACTION_UP:
            Log.v(TAG, "event : up");
            final VelocityTracker velocityTracker = mVelocityTracker;
            // Velocity is in pixels per second.
            velocityTracker.computeCurrentVelocity(1000);

            int velocityX = (int) velocityTracker.getXVelocity();
            Log.v(TAG, "velocityX:" + velocityX);
            // A rightward fling faster than 600 px/s goes back one page unless already on the
            // first.
            if (velocityX > 600 && currentScreen > 0) {
                Log.v(TAG, "snap left");
                scrollToScreen(currentScreen - 1);
            } else if (velocityX < -600) {
                Log.v(TAG, "snap right");
                // On the last page a leftward fling settles on the nearest page instead.
                if (currentScreen < getChildCount() - 1) {
                    scrollToScreen(currentScreen + 1);
                } else {
                    snapToNearestScreen();
                }
            } else {
                snapToNearestScreen();
            }

            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }

            touchState = TOUCH_STATE_REST;
            break;
        case android.view.MotionEvent.ACTION_CANCEL:
            snapToNearestScreen();
            touchState = TOUCH_STATE_REST;
        default:
            break;
        }

        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;

    }
}
