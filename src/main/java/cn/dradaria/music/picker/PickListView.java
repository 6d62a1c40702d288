/*
 * A ListView whose touch handling can be switched off for all instances at once. While the static
 * cutMoveBlocked flag is true, onTouchEvent returns false without handling the event, so the list
 * neither scrolls nor registers taps.
 */
package cn.dradaria.music.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import cn.dradaria.music.util.MusicLog;

public class PickListView extends ListView {
    
    /**
     * Static, so setting it affects every instance.
     */
    static boolean cutMoveBlocked = false;

    public PickListView(Context context) {
        // Chains to the two-argument constructor with no attributes.
        this(context, null);
    }

    public PickListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MusicLog.info("zl", "PickListView");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MusicLog.info("zl", "dispatchTouchEvent MusicCutMove: " + cutMoveBlocked);
        if (cutMoveBlocked) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

}
