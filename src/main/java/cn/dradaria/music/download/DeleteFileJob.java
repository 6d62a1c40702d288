/*
 * Wraps deletion of one file path as a Job; run passes the stored path straight to
 * FileUtil.deleteFile and nothing else.
 */
package cn.dradaria.music.download;

import com.baidu.music.manager.Job;
import com.baidu.utils.FileUtil;

/**
 * 后台删除文件的任务
 */
class DeleteFileJob extends Job {

    final DownloadThreadManager downloadManager;

    final String filePath;

    DeleteFileJob(DownloadThreadManager downloadManager, String filePath) {
        this.downloadManager = downloadManager;
        this.filePath = filePath;
    }

    @Override
    protected void run() {
        FileUtil.deleteFile(filePath);
    }
}
