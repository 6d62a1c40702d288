/*
 * Dismisses the now-playing popup menu when the menu key reaches the watched view. It always
 * returns false, so the key is never consumed here.
 */
package cn.dradaria.music;

import android.view.KeyEvent;
import android.view.View;

class NowplayingMenuKeyListener implements View.OnKeyListener {
    final NowplayingActivity activity;

    NowplayingMenuKeyListener(NowplayingActivity nowplayingactivity) {
        activity = nowplayingactivity;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        switch (i) {
        case KeyEvent.KEYCODE_MENU:
            if (activity.popupMenu != null) {
                activity.popupMenu.dismiss();
            }
            break;

        default:
            break;
        }
        return false;
    }
}
