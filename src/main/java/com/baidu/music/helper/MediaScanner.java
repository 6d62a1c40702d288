package com.baidu.music.helper;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Asks the system media scanner to scan a file and reports each finished path to the listener.
 */
public class MediaScanner {

    String filePath = null;
    String fileType = null;
    String[] filePaths = null;
    MediaScannerConnection mediaScanConn = null;
    MediaScannerListener mediaScannerListener = null;

    public MediaScanner(Context context) {
        mediaScanConn = new MediaScannerConnection(context,
                new MediaScannerConnectionHandler(this));
    }

    public void setMediaScannerListener(MediaScannerListener listener) {
        mediaScannerListener = listener;
    }

    /**
     * The scan starts once the scanner service connects.
     */
    public void scanFile(String path, String mimeType) {
        filePath = path;
        fileType = mimeType;
        mediaScanConn.connect();
    }

    public void scanFiles(String[] paths, String mimeType) {
        filePaths = paths;
        fileType = mimeType;
        mediaScanConn.connect();
    }

    public interface MediaScannerListener {
        void onScanCompleted(String path, Uri uri);
    }
}
