/*
 * Negative button of the skin delete dialog: leaves edit mode, drops the selection without
 * deleting anything, and posts message 11 so the title, delete icon and grid redraw.
 */
package cn.dradaria.music.skin;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ThemeSettingActivity activity;

    CancelDeleteListener(ThemeSettingActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.editMode = false;
        activity.selectedPositions.clear();
        activity.handler.sendEmptyMessage(11);

    }
}
