/*
 * Opens the music scan screen when the folder browser's scan view is clicked. It starts that
 * screen without waiting for a result.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

class FolderBrowserScanClickListener implements View.OnClickListener {
    final FolderBrowserActivity activity;

    FolderBrowserScanClickListener(
            FolderBrowserActivity folderbrowseractivity) {
        activity = folderbrowseractivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, ScanMusicActivity.class);
        activity.startActivity(intent);
    }
}
