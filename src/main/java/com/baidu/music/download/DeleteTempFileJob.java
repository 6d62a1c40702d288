/*
 * Runs as a low-priority pooled job that removes one download's temp file, so callers such as
 * cancelDownload do not block on disk work.
 */
package com.baidu.music.download;

import com.baidu.music.manager.Job;
import com.baidu.utils.FileUtil;

/**
 * @name The job class used for delete Temp file.
 */
class DeleteTempFileJob extends Job{
    final DownloadThreadManager manager;
    private final String tempFilePath;
    DeleteTempFileJob(DownloadThreadManager manager,String tempFilePath){
        super();
        this.manager = manager;
        this.tempFilePath = tempFilePath;
    }

    @Override
    protected void run() {
        FileUtil.deleteFile(tempFilePath);
    }
}
