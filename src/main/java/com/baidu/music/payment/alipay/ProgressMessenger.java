/*
 * Forwards download outcomes to MobileSecurePayHelper's handler as messages that carry the APK
 * path. Failure is sent as what 3 and success as what 2, and progress updates are ignored.
 * InstallHandler treats both codes alike.
 */
package com.baidu.music.payment.alipay;

import android.os.Message;

class ProgressMessenger implements FileDownloader.IDownloadProgress {
    final UpdateCheckRunnable task;
    private final String filePath;

    ProgressMessenger(UpdateCheckRunnable task, String filePath) {
        this.task = task;
        this.filePath = filePath;
    }

    @Override
    public void downloadFail() {
        Message msg = task.helper.mHandler.obtainMessage(3, filePath);
        task.helper.mHandler.sendMessage(msg);
    }

    @Override
    public void downloadProgress(float percent) {
    }

    @Override
    public void downloadSucess() {
        Message msg = task.helper.mHandler.obtainMessage(2, filePath);
        task.helper.mHandler.sendMessage(msg);
    }
}
