/*
 * Do-nothing implementation of both GestureListener and DoubleTapListener: every boolean callback
 * returns false and every void one is empty, so a subclass overrides only the gestures it handles.
 * Passing an instance to CustomGestureDetector also registers it as the double-tap listener,
 * because the constructor checks for that interface.
 */
package cn.dradaria.music.cache;

import android.view.MotionEvent;

public class GestureAdapter implements GestureListener, DoubleTapListener {

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }

    /**
     * The false returned here is OR-ed into onTouchEvent's result for the down event.
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent upEvent,
            float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onLongPressScroll(MotionEvent downEvent,
            MotionEvent currentEvent, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent,
            float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onMove(MotionEvent motionEvent) {
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public void onUp(MotionEvent downEvent, MotionEvent upEvent) {
    }

}
