/*
 * Bundles a download worker with the file name and output stream it writes to and a status value;
 * it only holds these references.
 */
package com.baidu.music.download;

import java.io.FileOutputStream;

class DownloadFileHolder {
    final DownloadWorker downloadThread;
    String mFileName;
    FileOutputStream outputStream;
    int mStatus;

    public DownloadFileHolder(DownloadWorker downloadThread, String fileName, FileOutputStream outputStream,
            int status) {
        this.downloadThread = downloadThread;
        mFileName = fileName;
        this.outputStream = outputStream;
        this.mStatus = status;
    }

}
