/*
 * Watches key presses on a player screen view and, on the Menu key, closes the popup window if it
 * is showing. It returns false for every key, so the event is never consumed here and passes on.
 */
package cn.dradaria.music;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener implements View.OnKeyListener {
    final MediaPlaybackActivityJoygorNew activity;

    MenuKeyListener(MediaPlaybackActivityJoygorNew playerActivity) {
        activity = playerActivity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_MENU:

                if (activity.mPopupWindow != null && activity.mPopupWindow.isShowing()) {
                    activity.mPopupWindow.dismiss();
                }
                break;

            default:
                break;
        }

        return false;
    }
}
