/*
 * Runs one file download on a worker thread and drives its progress reports. It builds a
 * FileDownloadTask for the downloader's URL and save path. In progress mode it first checks the
 * remote size and restarts a partial file whose recorded total differs. It then starts the task on
 * its own thread and polls every 1.5 seconds, sending an empty message to ProgressHandler on each
 * poll. One more message follows after the task reports finished.
 */
package com.baidu.music.payment.alipay;

/**
 * Runnable
 */
class DownloadRunnable implements Runnable {
    final FileDownloader downloader;
    private final ProgressHandler handler;

    DownloadRunnable(FileDownloader downloader, ProgressHandler handler) {
        this.downloader = downloader;
        this.handler = handler;
    }

    public void run() {
        downloader.fetch = new FileDownloadTask(downloader.fileUrl, downloader.savePath, downloader);
        long fileTotal = -1L;
        if (downloader.showProgress) {
            // 获取文件大小并检查合法性 start
            fileTotal = downloader.getFileSize();
            // A non-positive size ends the run here after one message, before any transfer thread
            // is started.
            if (fileTotal <= 0) {
                handler.sendEmptyMessage(0);
                return;
            }
        } else {
            downloader.deleteFile();
        }

        // 分段续传
        if (downloader.showProgress) {
            downloader.readTempFile();
            // Resuming is kept only when the recorded total matches the remote size; for example,
            // a recorded 5000 against a remote 6000 deletes the file and restarts from byte 0 with
            // total 6000.
            if (downloader.fetch.getTotal() != fileTotal) {
                downloader.deleteFile();
                downloader.fetch.setDownloaded(0);
                downloader.fetch.setTotal(fileTotal);
            }
        }

        // 调用download
        FileDownloadTask fetch = downloader.fetch;
        Thread thread = new Thread(fetch);
        thread.start();

        // Reset so the handler can report success once for this run.
        handler.successNotified = false;
        while (downloader.fetch.isFinished() == false) {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(0);
        }

        // Final message after the loop, so the handler sees the finished state at least once.
        handler.sendEmptyMessage(0);
    }
}
