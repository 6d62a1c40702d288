/*
 * Callbacks that CustomGestureDetector invokes as a touch sequence unfolds: down, every move, up
 * or cancel, timed show-press and long-press, tap, scroll, long-press scroll and fling. The
 * boolean results flow back as onTouchEvent's return value.
 */
package cn.dradaria.music.cache;

import android.view.MotionEvent;

public interface GestureListener {

    boolean onDown(MotionEvent event);

    void onMove(MotionEvent motionEvent);

    void onUp(MotionEvent downEvent, MotionEvent currentUpEvent);

    void onShowPress(MotionEvent event);

    boolean onSingleTapUp(MotionEvent event);

    boolean onScroll(MotionEvent downEvent, MotionEvent currentEvent,
                     float distanceX, float distanceY);

    boolean onLongPressScroll(MotionEvent downEvent, MotionEvent currentEvent,
                              float distanceX, float distanceY);

    void onLongPress(MotionEvent event);

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
