/*
 * Builds the folder list on a worker and posts it to the folder browser's handler as message 1.
 * queryFolders fills the path list and a map. getLastPathSegments reads the path list, and
 * countsForFolders reads both. The map is then published to folderSongCounts under the activity's
 * lock. The bundle keys must match those FolderBrowserHandler reads.
 */
package cn.dradaria.music;

import android.os.Bundle;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

import cn.dradaria.music.util.MusicLog;

class FolderLoadTask implements Runnable {
    final FolderBrowserActivity activity;
    boolean hasFolder;

    FolderLoadTask(FolderBrowserActivity folderbrowseractivity) {
        activity = folderbrowseractivity;
        hasFolder = false;
    }

    public void run() {
        Bundle bundle = new Bundle();
        int i = 0;
        HashMap hashmap = new HashMap();
        ArrayList arraylist = activity.queryFolders(
                activity.getApplicationContext(), hashmap);
        ArrayList arraylist1 = activity.getLastPathSegments(arraylist);
        ArrayList arraylist2 = activity.countsForFolders(
                activity.getApplicationContext(), arraylist, hashmap);
        // The folder count is the size of the path list; for example, 3 paths give mFolderCount 3
        // and hasFolder true, while an empty list gives 0 and leaves hasFolder as it was.
        if (!arraylist.isEmpty()) {
            i = arraylist.size();
        }
        if (i != 0) {
            hasFolder = true;
        }
        bundle.putBoolean("hasFolder", hasFolder);
        bundle.putInt("mFolderCount", i);
        bundle.putStringArrayList("arrayList", arraylist);
        bundle.putStringArrayList("folderNameArrayList", arraylist1);
        bundle.putStringArrayList("foldersongsnum", arraylist2);
        synchronized (activity) {
            activity.folderSongCounts = hashmap;
        }
        MusicLog.debug("FolderBrowserActivity", arraylist1.toString());
        Message message = new Message();
        message.what = 1;
        message.setData(bundle);
        activity.mHandler.sendMessage(message);
    }
}
