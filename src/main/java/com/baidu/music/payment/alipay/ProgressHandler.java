/*
 * Turns the poll messages from DownloadRunnable into callbacks on the downloader's progress
 * output. Each message recomputes a percentage from the FileDownloadTask. It reports progress
 * while the task runs, and success or failure once the task is finished. successNotified keeps
 * repeated final messages from reporting success twice and is reset by DownloadRunnable.
 */
package com.baidu.music.payment.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * File Downloader Progress Handler 进度通知
 */
class ProgressHandler extends Handler {
    boolean successNotified = false;
    final FileDownloader downloader;

    /**
     * Messages are handled on the thread of the given looper.
     */
    public ProgressHandler(FileDownloader downloader, Looper looper) {
        super(looper);
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message msg) {
        if ((downloader.progressOutput != null) && (downloader.progressOutput != null)) {
            // 50 is the value reported when progress is off and the task is not finished.
            float percentage = 50;
            try {
                if (downloader.showProgress) {
                    // Integer arithmetic: 750 of 1000 gives 75000 / 1000 = 75. A zero total throws
                    // ArithmeticException, which the catch reports as a failure.
                    percentage = downloader.fetch.getDownloaded() * 100L / downloader.fetch.getTotal();
                } else if (downloader.fetch.isFinished()) {
                    percentage = 100;
                }
                if (downloader.fetch.isFinished()) {
                    // For a finished task, exactly 100 reports success once. Above 100 means more
                    // bytes than the total, so the file is deleted and a failure is reported.
                    // Anything else fails unless success was already sent.
                    if ((percentage == 100) && (successNotified == false)) {
                        downloader.progressOutput.downloadSucess();
                        successNotified = true;
                    } else if (percentage > 100) {
                        downloader.deleteFile();
                        downloader.progressOutput.downloadFail();
                    } else if (successNotified == false) {
                        downloader.progressOutput.downloadFail();
                    }
                } else {
                    downloader.progressOutput.downloadProgress(percentage);
                }
            } catch (Exception e) {
                downloader.progressOutput.downloadFail();
            }
        }
    }
}
