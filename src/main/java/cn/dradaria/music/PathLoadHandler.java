/*
 * Handles folder-load requests on the looper it is given. Message 2 carries a folder id; the
 * handler queries that folder's entries and posts message 1 to the activity's mHandler with a
 * bundle holding the current path, entry names, converted file names and entry paths. When the
 * activity reports isMounted, message 3 is posted instead and nothing is queried. Other message
 * codes are ignored.
 */
package cn.dradaria.music;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import cn.dradaria.music.util.MusicLog;

class PathLoadHandler extends Handler {

    final SelectPathActivity activity;

    public PathLoadHandler(SelectPathActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                long i;
                ArrayList<String> folders;
                Bundle bundle;
                String pathString;
                ArrayList<PathHolder> arraylist = null;
                Message msgFolderItemMsg;
                MusicLog.verbose("SelectPathActivity", (new StringBuilder()).append("root flag:").append(activity.isMounted).toString());
                if (activity.isMounted) {
                    activity.mHandler.sendEmptyMessage(3);
                    return;
                }
                // msg.obj must be non-null and its text must parse as a long, or parsing throws.
                i = Long.parseLong(msg.obj.toString());
                folders = new ArrayList<String>();
                bundle = new Bundle();
                ArrayList<String> pathList = new ArrayList<String>();
                new ArrayList<String>();
                arraylist = activity.queryFolderItems(i);
                for (int j = 0; j < arraylist.size(); j++) {
                    folders.add(arraylist.get(j).name);
                    pathList.add(arraylist.get(j).path);
                }
                ArrayList<String> folderList = activity.toFileNames(folders);
                // A nonzero lastUpdateTime looks the path up. Otherwise the path is rootPath, with
                // lastPath appended after a slash when set, so root /storage and lastPath Music
                // give /storage/Music.
                if (activity.lastUpdateTime != 0L) {
                    pathString = activity.queryFilePath(activity.lastUpdateTime);
                } else if (activity.lastPath == null) {
                    pathString = activity.rootPath;
                } else {
                    pathString = (new StringBuilder()).append(activity.rootPath).append("/").append(activity.lastPath).toString();
                }
                bundle.putString("currentpath", pathString);
                bundle.putStringArrayList("arrayList", folders);
                bundle.putStringArrayList("folderNameArrayList", folderList);
                // Despite its key, this list holds each entry's path, in the same order as the
                // names.
                bundle.putStringArrayList("timeArrayList", pathList);
                msgFolderItemMsg = activity.mHandler.obtainMessage();
                msgFolderItemMsg.what = 1;
                msgFolderItemMsg.setData(bundle);
                activity.mHandler.sendMessage(msgFolderItemMsg);
                break;
        }
    }

}
