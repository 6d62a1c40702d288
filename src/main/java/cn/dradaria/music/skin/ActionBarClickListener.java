/*
 * Routes taps on the skin screen's custom action bar: the delete icon opens the delete
 * confirmation dialog and the title closes the screen, while other view ids are ignored.
 */
package cn.dradaria.music.skin;

import android.view.View;

import cn.dradaria.music.R;

class ActionBarClickListener implements View.OnClickListener {
    final ThemeSettingActivity activity;

    ActionBarClickListener(ThemeSettingActivity act) {
        activity = act;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.delete_menu:
            activity.showDeleteDialog();
            break;
        case R.id.title:
            activity.finish();
            break;
        }
    }
}
