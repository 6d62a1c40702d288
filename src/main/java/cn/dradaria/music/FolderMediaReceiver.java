/*
 * Receiver held by FolderBrowserActivity; whatever the intent's action, every broadcast it gets
 * triggers the same folder reload.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Media scanner and mount changes reload the folder list.
 */
class FolderMediaReceiver extends BroadcastReceiver {
    final FolderBrowserActivity activity;

    FolderMediaReceiver(FolderBrowserActivity folderbrowseractivity) {
        activity = folderbrowseractivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadFolders();
    }
}
