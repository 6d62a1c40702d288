/*
 * Receives the folder scan result on the handler's thread. Message 1 carries a bundle whose lists
 * replace the activity's folder data, after which the adapter is refreshed and the empty view is
 * set up. Other message codes get only the base handling.
 */
package cn.dradaria.music;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class FolderBrowserHandler extends Handler {
    final FolderBrowserActivity activity;

    FolderBrowserHandler(FolderBrowserActivity folderbrowseractivity) {
        activity = folderbrowseractivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        default:
            break;

        case 1:
            Bundle bundle = message.getData();
            // These keys match those FolderLoadTask writes; "hasFolder" goes to hasPendingChange
            // and "foldersongsnum" to pendingFolderList.
            activity.hasPendingChange = bundle.getBoolean("hasFolder");
            activity.folderPaths = bundle
                    .getStringArrayList("arrayList");
            activity.folderNames = bundle
                    .getStringArrayList("folderNameArrayList");
            activity.pendingFolderList = bundle
                    .getStringArrayList("foldersongsnum");
            activity.folderAdapter.notifyDataSetChanged();
            activity.setupEmptyView();
            break;
        }
        super.handleMessage(message);
    }
}
