/*
 * A button that keeps clicking while held. A long click posts the repeater, lifting the finger or
 * a cancelled gesture removes it, and each repeat goes through doRepeat into performClick, so the
 * listener sees ordinary clicks.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * 长按时重复执行点击, 间隔 repeatInterval 毫秒
 */
public class RepeatingImageButton extends ImageButton {

    long repeatInterval = 500;
    private Runnable repeater = new RepeatRunnable(this);

    public RepeatingImageButton(Context context) {
        super(context);
        // Without this the view never long-clicks, so performLongClick, which starts the repeats,
        // would not run.
        setLongClickable(true);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(true);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLongClickable(true);
    }

    @Override
    public boolean performLongClick() {
        post(repeater);
        // Returning true marks the long click as handled.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Other actions pass through unchanged; only release or cancel removes the pending
            // repeater.
            removeCallbacks(repeater);
        }
        return super.onTouchEvent(event);
    }

    /**
     * One repeat performs the button's click.
     */
    void doRepeat(boolean last) {
        // The last flag does not change what happens; every repeat is one plain click.
        performClick();
    }
}
