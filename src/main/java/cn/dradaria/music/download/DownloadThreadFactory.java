/*
 * Creates the download threads, each running the given task at priority NORM_PRIORITY - 1, one
 * step below the default, without using the stored manager.
 */
package cn.dradaria.music.download;

import java.util.concurrent.ThreadFactory;

/**
 * 下载线程池工厂
 *
 */
class DownloadThreadFactory implements ThreadFactory {

    final DownloadThreadManager downloadManager;

    DownloadThreadFactory(DownloadThreadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        t.setPriority(Thread.NORM_PRIORITY - 1);
        return t;
    }
}
