/*
 * Shows the now-playing popup menu on click; popupMenu must already be built.
 */
package cn.dradaria.music;

import android.view.View;

class NowplayingShowDialogListener implements View.OnClickListener {
    final NowplayingActivity activity;

    NowplayingShowDialogListener(NowplayingActivity nowplayingactivity) {
        activity = nowplayingactivity;
    }

    public void onClick(View view) {
        activity.popupMenu.show();
    }
}
