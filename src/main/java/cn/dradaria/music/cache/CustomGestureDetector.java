/*
 * Turns a stream of MotionEvents into gesture callbacks on a GestureListener and, optionally, a
 * DoubleTapListener. onTouchEvent keeps per-gesture state: copies of the down and up events,
 * tap-region and long-press flags, the last reported position and a VelocityTracker. It also
 * schedules delayed messages 1, 2 and 3 on a GestureMessageHandler, which call back into
 * onShowPress, dispatchLongPress and onSingleTapConfirmed when they fire. Moving past the touch
 * slop, lifting or cancelling removes those messages, so the timed callbacks only fire for a
 * finger that stayed put. Touch events and handler messages share these fields without locking, so
 * both are expected on one thread.
 */
package cn.dradaria.music.cache;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class CustomGestureDetector {

    /**
     * These timeouts are read once, when the class loads, from the platform's static defaults.
     */
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    /**
     * Compared against the squared distance from the down point; the constructor sets it to 400,
     * which is a radius of 20 pixels.
     */
    private int mDoubleTapSlopSquare;
    private boolean mAlwaysInBiggerTapRegion;
    /**
     * True from a down until the finger moves beyond the touch slop or the gesture is cancelled;
     * while it is true, an up is reported as a single tap.
     */
    private boolean mAlwaysInTapRegion;
    DoubleTapListener mDoubleTapListener;
    MotionEvent mCurrentDownEvent;
    private MotionEvent mPreviousUpEvent;
    private boolean mIsDoubleTapping;
    /**
     * Set to true in initialize; when it is false, no long-press message is scheduled on a down.
     */
    private boolean mIsLongpressEnabled;
    /**
     * Position of the down or of the last reported scroll; scroll distances are measured from it,
     * not from the previous event.
     */
    private float mLastMotionX;
    private float mLastMotionY;
    final GestureListener mListener;
    private int mMaximumFlingVelocity;
    private int mMinimumFlingVelocity;
    private int mTouchSlopSquare;
    private VelocityTracker mVelocityTracker;
    /**
     * Set when the long-press message fires; from then on moves go to onLongPressScroll, and the
     * up neither taps nor flings.
     */
    private boolean mInLongPress;
    /**
     * True between a down and its up or cancel; GestureMessageHandler drops a single-tap
     * confirmation while it is true.
     */
    boolean mIsDown;
    private final Handler mHandler;
    /**
     * When set, a second pointer cancels the gesture and moves with more than one pointer are
     * skipped.
     */
    private boolean mIgnoreMultiTouch;

    /**
     * With no handler, timed messages run on the calling thread's Looper, so the detector must be
     * built on a thread that has one.
     */
    public CustomGestureDetector(Context context,
            GestureListener listener) {
        this(context, listener, null);
    }

    /**
     * ignoreMultiTouch is turned on only when a context is given and the app targets FROYO or
     * later; a null context turns it off.
     */
    public CustomGestureDetector(Context context,
            GestureListener listener, Handler handler) {
        this(context, listener, handler,
                context != null && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.FROYO);
    }

    public CustomGestureDetector(Context context,
            GestureListener listener, Handler handler,
            boolean ignoreMultiTouch) {
        this.mDoubleTapSlopSquare = 400;
        // A supplied handler only lends its Looper; the messages are still handled by
        // GestureMessageHandler.
        if (handler != null) {
            this.mHandler = new GestureMessageHandler(this, handler);
        } else {
            this.mHandler = new GestureMessageHandler(this);
        }
        this.mListener = listener;
        // A listener that also implements DoubleTapListener, such as GestureAdapter, is registered
        // for double-tap callbacks as well.
        if (listener instanceof DoubleTapListener) {
            setOnDoubleTapListener((DoubleTapListener) listener);
        }
        initialize(context, ignoreMultiTouch);
    }

    private boolean isDoubleTapCandidate(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        return false;
    }

    /**
     * Removes all three pending messages, recycles the velocity tracker and resets the gesture
     * flags; the down event is kept so that onUp can still receive it. It is only called from
     * onTouchEvent, which has just made sure a tracker exists, so recycle never meets a null
     * tracker.
     */
    private void cancel() {
        this.mHandler.removeMessages(1);
        this.mHandler.removeMessages(2);
        this.mHandler.removeMessages(3);
        this.mVelocityTracker.recycle();
        this.mVelocityTracker = null;
        this.mIsDoubleTapping = false;
        this.mIsDown = false;
        this.mAlwaysInTapRegion = false;
        this.mAlwaysInBiggerTapRegion = false;
        if (this.mInLongPress) {
            this.mInLongPress = false;
        }
    }

    /**
     * Run by message 2. Removing message 3 stops a single-tap confirmation from following the long
     * press, and mInLongPress changes how later moves and the up are handled.
     */
    final void dispatchLongPress() {
        this.mHandler.removeMessages(3);
        this.mInLongPress = true;
        this.mListener.onLongPress(this.mCurrentDownEvent);
    }

    @SuppressWarnings("deprecation")
    private void initialize(Context context, boolean ignoreMultiTouch) {
        // This check runs after the handler is built, so a null listener makes the constructor
        // throw.
        if (this.mListener == null) {
            throw new NullPointerException("OnGestureListener must not be null");
        }
        this.mIsLongpressEnabled = true;
        this.mIgnoreMultiTouch = ignoreMultiTouch;
        int touchSlop;
        // Without a context, the deprecated static, unscaled values are used; with one, the values
        // are scaled for the display density.
        if (context == null) {
            touchSlop = ViewConfiguration.getTouchSlop();
            this.mMinimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            this.mMaximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        } else {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            this.mMinimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            this.mMaximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        }
        // The slop is squared so that onTouchEvent can compare it against dx*dx+dy*dy without a
        // square root; for example, a slop of 8 gives 64.
        this.mTouchSlopSquare = touchSlop * touchSlop;
    }

    public void setOnDoubleTapListener(DoubleTapListener doubleTapListener) {
        this.mDoubleTapListener = doubleTapListener;
    }

    /**
     * Returns what the listener callbacks run for this event reported; it is false when none ran
     * or all of them declined.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean startResult = false;
        int action = event.getAction();
        float y = event.getY();
        float x = event.getX();
        int index = 0;

        // The tracker is released on up and on cancel, so a new one is obtained lazily at the
        // start of each gesture, and every event is added to it.
        if (this.mVelocityTracker == null) {
            this.mVelocityTracker = VelocityTracker.obtain();
        }
        this.mVelocityTracker.addMovement(event);
        // Masking with 0xFF strips the pointer index, so pointer-down and pointer-up events match
        // their base action codes.
        switch (action & 0x000000FF) {
        case MotionEvent.ACTION_UP:
            this.mIsDown = false;
            MotionEvent upEvent = MotionEvent.obtain(event);
            // The branches are checked in priority order: double tap, then long press (which only
            // ends it), then a tap that never left the slop, and otherwise a possible fling.
            if (this.mIsDoubleTapping) {
                startResult = false | this.mDoubleTapListener.onDoubleTapEvent(event);
            } else if (this.mInLongPress) {
                this.mHandler.removeMessages(3);
                this.mInLongPress = false;
            } else if (this.mAlwaysInTapRegion) {
                startResult = this.mListener.onSingleTapUp(event);
            } else {
                VelocityTracker velocityTracker = this.mVelocityTracker;
                // Velocity is in pixels per second (units of 1000 ms) and capped at the maximum
                // fling velocity. A fling needs either axis above the minimum: with a minimum of
                // 50, vx = -30 and vy = 120 fling because 120 > 50.
                velocityTracker.computeCurrentVelocity(1000, this.mMaximumFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                float velocityX = velocityTracker.getXVelocity();
                boolean mistake = false;
                if ((Math.abs(velocityY) > this.mMinimumFlingVelocity)
                        || (Math.abs(velocityX) > this.mMinimumFlingVelocity)) {
                    mistake = this.mListener.onFling(this.mCurrentDownEvent, event, velocityX,
                            velocityY);
                }
                startResult = mistake;
            }
            // The copied up event replaces the previous copy, which is recycled first; a copy is
            // kept because the event passed in may be reused after this call.
            if (this.mPreviousUpEvent != null) {
                this.mPreviousUpEvent.recycle();
            }
            this.mPreviousUpEvent = upEvent;
            this.mVelocityTracker.recycle();
            this.mVelocityTracker = null;
            this.mIsDoubleTapping = false;
            // Show-press and long-press are cancelled, but message 3 is left pending so that
            // onSingleTapConfirmed can still fire after the finger is lifted.
            this.mHandler.removeMessages(1);
            this.mHandler.removeMessages(2);
            // onUp runs on every up, whichever branch above ran.
            mListener.onUp(mCurrentDownEvent, event);
            break;
        case MotionEvent.ACTION_DOWN:
            startResult = false;
            if (this.mDoubleTapListener != null) {
                // A pending message 3 means the previous tap is still inside the double-tap
                // timeout; it is removed so that the earlier tap is not confirmed as a single tap.
                boolean hadTapMessage = this.mHandler.hasMessages(3);
                if (hadTapMessage) {
                    this.mHandler.removeMessages(3);
                }

                // When there is no earlier tap, no pending confirmation, or isDoubleTapCandidate
                // rejects the pair, a new confirmation is scheduled DOUBLE_TAP_TIMEOUT from now;
                // otherwise the double-tap callbacks run instead.
                if ((this.mCurrentDownEvent == null) || (this.mPreviousUpEvent == null) || (!hadTapMessage)
                        || (!isDoubleTapCandidate(this.mCurrentDownEvent, this.mPreviousUpEvent,
                                event))) {
                    this.mHandler.sendEmptyMessageDelayed(3, DOUBLE_TAP_TIMEOUT);
                } else {
                    this.mIsDoubleTapping = true;
                    startResult = this.mDoubleTapListener.onDoubleTap(this.mCurrentDownEvent)
                            | false;
                    startResult = this.mDoubleTapListener.onDoubleTapEvent(event)
                            | startResult;
                }
            }
            this.mLastMotionX = x;
            this.mLastMotionY = y;
            // The down event is copied because timed messages and later events use it after this
            // call returns; the old copy is recycled first.
            if (this.mCurrentDownEvent != null) {
                this.mCurrentDownEvent.recycle();
            }
            this.mCurrentDownEvent = MotionEvent.obtain(event);
            this.mAlwaysInTapRegion = true;
            this.mAlwaysInBiggerTapRegion = true;
            this.mIsDown = true;
            this.mInLongPress = false;
            if (this.mIsLongpressEnabled) {
                this.mHandler.removeMessages(2);
                // The times are absolute, counted from the event's down time, so any delay in
                // delivering the event does not stretch the timeouts.
                this.mHandler.sendEmptyMessageAtTime(2, this.mCurrentDownEvent.getDownTime()
                        + LONG_PRESS_TIMEOUT);
            }
            this.mHandler.sendEmptyMessageAtTime(1, this.mCurrentDownEvent.getDownTime()
                    + TAP_TIMEOUT);
            startResult = startResult | this.mListener.onDown(event);
            break;
        case MotionEvent.ACTION_MOVE:
            // With ignoreMultiTouch, moves made while several pointers are down are skipped
            // entirely, including onMove.
            if ((!this.mIgnoreMultiTouch) || (event.getPointerCount() <= 1)) {
                this.mListener.onMove(event);
                // Distances are last position minus current position, so moving right or down
                // gives negative values.
                float distanceX = this.mLastMotionX - x;
                float distanceY = this.mLastMotionY - y;
                if (this.mIsDoubleTapping) {
                    startResult = false | this.mDoubleTapListener.onDoubleTapEvent(event);
                } else if (this.mAlwaysInTapRegion) {
                    // The deltas from the down point are truncated to int before squaring: with a
                    // slop of 8 (64), dx 5 and dy 7 give 74, so scrolling starts. Until then
                    // mLastMotion still holds the down point, so the first onScroll carries the
                    // whole movement.
                    int deltaX = (int) (x - this.mCurrentDownEvent.getX());
                    int deltaY = (int) (y - this.mCurrentDownEvent.getY());
                    int scrollDistance = deltaX * deltaX + deltaY * deltaY;
                    if (scrollDistance > this.mTouchSlopSquare) {
                        startResult = this.mListener.onScroll(this.mCurrentDownEvent, event,
                                distanceX, distanceY);
                        this.mLastMotionX = x;
                        this.mLastMotionY = y;
                        this.mAlwaysInTapRegion = false;
                        // Leaving the tap region cancels show-press, long-press and single-tap
                        // confirmation.
                        this.mHandler.removeMessages(3);
                        this.mHandler.removeMessages(1);
                        this.mHandler.removeMessages(2);
                    } else {
                        startResult = false;
                    }
                    if (scrollDistance > this.mDoubleTapSlopSquare) {
                        this.mAlwaysInBiggerTapRegion = false;
                    }
                } else if ((Math.abs(distanceX) >= 1.0F) || (Math.abs(distanceY) >= 1.0F)) {
                    // Reached only outside the tap region, after a move of at least 1 pixel on
                    // some axis; smaller moves leave mLastMotion unchanged, so tiny steps add up
                    // until one passes the threshold.
                    if (this.mInLongPress) {
                        startResult = this.mListener.onLongPressScroll(this.mCurrentDownEvent, event,
                                distanceX, distanceY);
                    } else {
                        startResult = this.mListener.onScroll(this.mCurrentDownEvent, event, distanceX, distanceY);
                    }
                    this.mLastMotionX = x;
                    this.mLastMotionY = y;
                } else {
                    startResult = false;
                }
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            // After cancel, onUp still receives the last down event, just as it does on a normal
            // up.
            cancel();
            mListener.onUp(mCurrentDownEvent, event);
            break;
        case MotionEvent.ACTION_POINTER_DOWN: {
            // A second finger ends the gesture, so no tap, long press or fling follows from it.
            if (mIgnoreMultiTouch) {
                cancel();
            }
            break;
        }
        case MotionEvent.ACTION_POINTER_UP: {
            if (mIgnoreMultiTouch) {
                // The lifting pointer's index sits in bits 8-15 of the action; with two pointers,
                // the one that stays has the other index, 0 or 1.
                if (event.getPointerCount() == 2) {
                    // continue tracking from the pointer that stays down
                    index = (action & 0xFF00) >> 8;
                    if (index != 0) {
                        index = 0;
                    } else {
                        index = 1;
                    }
                    mLastMotionX = event.getX(index);
                    mLastMotionY = event.getY(index);
                    // The velocity samples are restarted so that switching fingers does not
                    // register as a jump.
                    mVelocityTracker.recycle();
                    mVelocityTracker = VelocityTracker.obtain();
                }
            }
            break;
        }
        }
        return startResult;
    }
}
