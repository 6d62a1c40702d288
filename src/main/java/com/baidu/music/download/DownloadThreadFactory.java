package com.baidu.music.download;

import java.util.concurrent.ThreadFactory;

/**
 * create the new thread for the Download work and limit the thread priority
 */

class DownloadThreadFactory implements ThreadFactory {
    final DownloadThreadManager manager;

    DownloadThreadFactory(DownloadThreadManager downloadthreadmanager) {
        manager = downloadthreadmanager;
    }

    public Thread newThread(Runnable r) {
        Thread t = new Thread(r);
        // 4 is one below Thread.NORM_PRIORITY, so download threads yield to normal-priority work.
        t.setPriority(4);
        return t;
    }
}
