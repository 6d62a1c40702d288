/*
 * Turns horizontal flings into tab changes on the register screen. A leftward swipe steps
 * selectedTab forward and a rightward swipe steps it back, wrapping at both ends.
 */
package cn.dradaria.accounts.register;

import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;

class RegisterTabSwipeListener extends SimpleOnGestureListener {
    final RegisterActivity registerActivity;

    RegisterTabSwipeListener(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int tabs = registerActivity.tabHost.getTabWidget().getTabCount();
        // Positions are in pixels and velocity in pixels per second. A drag from x 400 to x 200 at
        // 500 px/s passes the 120 and 200 thresholds and counts as leftward. Any exception here is
        // swallowed and the fling is ignored.
        try {
            // ignore flings that move too far vertically
            if (Math.abs(e1.getY() - e2.getY()) > 250.0F) {
                return false;
            }

            // right to left swipe
            if (e1.getX() - e2.getX() > 120.0F
                    && Math.abs(velocityX) > 200.0F) {
                // Wraps from the last tab back to the first. With 3 tabs, selectedTab 2 becomes 0.
                if (registerActivity.selectedTab == tabs - 1) {
                    registerActivity.selectedTab = 0;
                } else {
                    registerActivity.selectedTab++;
                }
                registerActivity.tabHost.setCurrentTab(registerActivity.selectedTab);
            } else if (e2.getX() - e1.getX() > 120.0F
                    && Math.abs(velocityX) > 200.0F) {
                // Wraps from the first tab to the last. With 3 tabs, selectedTab 0 becomes 2.
                if (registerActivity.selectedTab == 0) {
                   registerActivity.selectedTab = tabs - 1;
                } else {
                    registerActivity.selectedTab--;
                }

                registerActivity.tabHost.setCurrentTab(registerActivity.selectedTab);
            }
        } catch (Exception e) {
            // do nothing
        }
        // Always returns false, so the fling is never reported as consumed.
        return false;
    }
}
