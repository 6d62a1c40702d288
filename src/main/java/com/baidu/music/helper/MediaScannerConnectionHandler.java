/*
 * Runs the scans requested on a MediaScanner once its scanner connection is up, and disconnects
 * after the last scan finishes. onMediaScannerConnected queues the single path and the path list
 * with the shared file type, then clears those request fields. onScanCompleted counts each
 * finished scan down and passes it on to the listener, and pendingScans is the counter both
 * callbacks share.
 */
package com.baidu.music.helper;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

class MediaScannerConnectionHandler implements MediaScannerConnection.MediaScannerConnectionClient {

    final MediaScanner mediaScanner;

    private final AtomicInteger pendingScans = new AtomicInteger();

    MediaScannerConnectionHandler(MediaScanner mediaScanner) {
        this.mediaScanner = mediaScanner;
    }

    @Override
    public void onMediaScannerConnected() {
        // Extra count held while queuing so a completion during the loop cannot reach zero; e.g.
        // two files take it 1→3, and if both finish early it drops to 1, so this decrement
        // disconnects.
        pendingScans.incrementAndGet();
        int queued = 0;
        if (mediaScanner.filePath != null) {
            pendingScans.incrementAndGet();
            queued++;
            mediaScanner.mediaScanConn.scanFile(mediaScanner.filePath, mediaScanner.fileType);
        }
        if (mediaScanner.filePaths != null) {
            for (String file : mediaScanner.filePaths) {
                pendingScans.incrementAndGet();
                queued++;
                mediaScanner.mediaScanConn.scanFile(file, mediaScanner.fileType);
            }
        }
        if (pendingScans.decrementAndGet() == 0 && queued > 0) {
            mediaScanner.mediaScanConn.disconnect();
        }
        // Clearing the request means a later connection starts with nothing queued.
        mediaScanner.filePath = null;
        mediaScanner.fileType = null;
        mediaScanner.filePaths = null;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnects after the last queued scan and before notifying, so the final listener call
        // runs with the connection already closed.
        if (pendingScans.decrementAndGet() == 0) {
            mediaScanner.mediaScanConn.disconnect();
        }
        if (mediaScanner.mediaScannerListener != null) {
            mediaScanner.mediaScannerListener.onScanCompleted(path, uri);
        }
    }
}
