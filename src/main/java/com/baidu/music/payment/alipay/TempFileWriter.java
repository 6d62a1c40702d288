/*
 * Appends downloaded bytes to fetch.savePath. The file is opened in append mode at construction,
 * so a resumed download continues after the existing bytes. An open failure is kept and thrown on
 * the first write instead of from the constructor.
 */
package com.baidu.music.payment.alipay;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * TempFile Writter
 * 
 */
final class TempFileWriter {
    private FileOutputStream outputStream;
    private FileNotFoundException openError;
    final FileDownloadTask fetch;

    public TempFileWriter(FileDownloadTask fetch) {
        this.fetch = fetch;
        try {
            outputStream = new FileOutputStream(fetch.savePath, true);
        } catch (FileNotFoundException e) {
            openError = e;
            e.printStackTrace();
        }
    }

    /**
     * Exceptions are ignored, including the one from a stream that never opened.
     */
    public void close() {
        try {
            outputStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized, so concurrent callers do not interleave within one buffer write. Writes count
     * bytes starting at offset num and returns count unchanged.
     */
    public synchronized int write(byte[] buffer, int num, int count) throws IOException {
        if (outputStream == null) {
            // Rethrows the constructor's FileNotFoundException, so a failed open reaches the
            // caller of write as an IOException.
            throw openError;
        }
        outputStream.write(buffer, num, count);
        return count;
    }
}
