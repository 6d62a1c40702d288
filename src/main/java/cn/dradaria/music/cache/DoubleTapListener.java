/*
 * Callbacks for double-tap events and for single taps confirmed after the double-tap timeout.
 */
package cn.dradaria.music.cache;

import android.view.MotionEvent;

public interface DoubleTapListener {

    boolean onDoubleTap(MotionEvent event);

    boolean onDoubleTapEvent(MotionEvent event);

    boolean onSingleTapConfirmed(MotionEvent event);
}
