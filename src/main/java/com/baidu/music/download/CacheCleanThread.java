package com.baidu.music.download;

import com.baidu.utils.FileUtil;

/**
 * Cache temp file cleaning process.
 * 
 */
class CacheCleanThread extends Thread {
    final DownloadThreadManager task;

    CacheCleanThread(DownloadThreadManager task) {
        this.task = task;
    }

    /**
     * Runs on its own thread. It passes the recent entries and "temp" to FileUtil.clearFiles.
     */
    @Override
    public void run() {
        // Clear the cache download temp file.
        FileUtil.clearFiles(task.getRecentEntries(), "temp");
    }
}
