package com.baidu.music.helper;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scans the paths queued on mediaScanner once the scanner service connects, then reports
 * completion to its listener.
 */
class MediaScannerConnectionHandler implements MediaScannerConnection.MediaScannerConnectionClient {

    final MediaScanner mediaScanner;

    MediaScannerConnectionHandler(MediaScanner mediaScanner) {
        this.mediaScanner = mediaScanner;
    }

    @Override
    public void onMediaScannerConnected() {
        if (mediaScanner.filePath != null) {
            mediaScanner.mediaScanConn.scanFile(mediaScanner.filePath, mediaScanner.fileType);
        }
        if (mediaScanner.filePaths != null) {
            for (String file : mediaScanner.filePaths) {
                mediaScanner.mediaScanConn.scanFile(file, mediaScanner.fileType);
            }
        }
        // Cleared after queuing, so a later connection does not scan these paths again.
        mediaScanner.filePath = null;
        mediaScanner.fileType = null;
        mediaScanner.filePaths = null;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnects before notifying, so the listener runs with the connection already closed.
        mediaScanner.mediaScanConn.disconnect();
        if (mediaScanner.mediaScannerListener != null) {
            mediaScanner.mediaScannerListener.onScanCompleted(path, uri);
        }
    }
}
