/*
 * Groups the owning DownloadWorker, a file name, its open FileOutputStream and an int status; it
 * carries data and has no behaviour.
 */
package cn.dradaria.music.download;

import java.io.FileOutputStream;

class DownloadFileTask {
    final DownloadWorker mOwner;
    String mFileName;
    FileOutputStream outputStream;
    int mStatus;

    public DownloadFileTask(DownloadWorker context, String name, FileOutputStream os, int status) {
        mOwner = context;
        mFileName = name;
        outputStream = os;
        mStatus = status;
    }
}
