/*
 * Delivers CustomGestureDetector's timed messages. Message 1 calls onShowPress and message 2 calls
 * dispatchLongPress, both for the stored down event. Message 3 confirms a single tap only when a
 * double-tap listener is set and the finger is not down again.
 */
package cn.dradaria.music.cache;

import android.os.Handler;
import android.os.Message;

class GestureMessageHandler extends Handler {

    final CustomGestureDetector mDetector;

    GestureMessageHandler(CustomGestureDetector gestureDetector) {
        super();
        mDetector = gestureDetector;
    }

    /**
     * Only the given handler's Looper is used, so messages run on that handler's thread.
     */
    GestureMessageHandler(CustomGestureDetector gestureDetector,
            Handler handler) {
        super(handler.getLooper());
        mDetector = gestureDetector;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            mDetector.mListener.onShowPress(mDetector.mCurrentDownEvent);
            break;
        case 2:
            mDetector.dispatchLongPress();
            break;
        case 3:
            if ((mDetector.mDoubleTapListener == null) || (mDetector.mIsDown)) {
                break;
            }
            mDetector.mDoubleTapListener.onSingleTapConfirmed(mDetector.mCurrentDownEvent);
            break;
        default:
            throw new RuntimeException("Unknown message " + message);
        }
    }
}
