/*
 * Handles picks from the now-playing popup menu. The clear-all item calls removeLastFromQueue, and
 * every item, handled or not, is reported as consumed by returning true.
 */
package cn.dradaria.music;

import android.view.MenuItem;

import com.dradaria.external.nubiapopupwindow.NubiaPopupMenu;

class NowplayingPopupMenuListener implements
        NubiaPopupMenu.OnMenuItemClickListener {
    final NowplayingActivity activity;

    NowplayingPopupMenuListener(NowplayingActivity nowplayingactivity) {
        this.activity = nowplayingactivity;
    }

    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        switch (paramMenuItem.getItemId()) {
        case R.id.more_menu_clear_all:
            activity.removeLastFromQueue();
            break;
        default:
            break;
        }

        return true;
    }
}
