/*
 * Layout that takes every touch event from its children and passes it to a CustomGestureDetector
 * built around a GestureHandler for this layout. It also keeps the music stream's maximum volume,
 * a click listener and a VisibilityListener in package-visible fields.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dradaria.music.cache.CustomGestureDetector;
import cn.dradaria.music.cache.GestureAdapter;
import cn.dradaria.music.cache.VisibilityListener;

public class GestureLayout extends RelativeLayout {
    View.OnClickListener clickListener;
    float maxVolume;
    AudioManager audioManager;
    float volume = -1;
    private CustomGestureDetector gestureDetector;
    /**
     * Set by a field initializer, which runs before init, so the detector never gets a null
     * adapter.
     */
    private GestureAdapter gestureEventListener = new GestureHandler(this);
    VisibilityListener gestureCallback;

    public GestureLayout(Context context) {
        super(context);
        init();
    }

    public GestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        gestureDetector = new CustomGestureDetector(getContext(),
                gestureEventListener);

        audioManager = (AudioManager) getContext().getSystemService(
                Context.AUDIO_SERVICE);

        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    }

    public void setGestureCallback(VisibilityListener callback) {
        gestureCallback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true intercepts from the first down event, so children never receive touches.
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (gestureDetector != null) {

            boolean result = gestureDetector.onTouchEvent(event);

            if (result) {
                return result;
            }

        }

        // Consumes every event even when the detector does not, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener Listener) {
        // The listener is not passed to super, so the standard click handling never sees it.
        this.clickListener = Listener;
    }
}
