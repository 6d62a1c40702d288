/*
 * Hands the manager's recent-download list and the string "temp" to FileUtil.clearFiles on a
 * separate thread.
 */
package cn.dradaria.music.download;

import com.baidu.utils.FileUtil;

class ClearTempFilesThread extends Thread {

    final DownloadThreadManager mManager;

    ClearTempFilesThread(DownloadThreadManager manager) {
        mManager = manager;
    }

    @Override
    public void run() {
        FileUtil.clearFiles(mManager.getRecentDownloads(), "temp");
    }
}
