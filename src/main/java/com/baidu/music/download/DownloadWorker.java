/*
 * Downloads one entry's URL over HTTP into a ".temp" file, resuming with a Range header when that
 * file already exists, and reports progress and outcome to a Handler as messages carrying the
 * entry id, a status and the entry itself. run() drives the flow: it builds the path, checks the
 * response code, creates the file through generateSaveFile and stores the length through
 * updateDownloadRecord on a fresh start, then copies the body in 4096-byte reads until end of
 * stream, where onDownloadComplete renames the temp file. The DownloadEntry is shared state: the
 * worker writes its running flags, byte counts, path and status, and cancel() sets a volatile flag
 * that the copy loop checks before each read.
 */
package com.baidu.music.download;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;

import com.baidu.music.download.db.DBConfig.DownloadItemColumns;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.log.DownloadLog;
import com.baidu.music.net.HttpHelper;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadWorker implements Runnable {
    /** User cancel download */
    volatile boolean stopRequested;

    /**
     * Each worker has its own client, and run() shuts down its connection manager in finally.
     */
    private final DefaultHttpClient mHttpClient = HttpHelper.createHttpClient();
    private DBHelper dbHelper;
    private Context mContext;
    private DownloadEntry downloadEntry;
    private Handler mHandler;

    protected DownloadWorker(Context context, DownloadEntry entry, Handler handler) {
        mContext = context;
        // Opens the database helper under a fixed file name and version 2; updateDownloadRecord
        // writes through it.
        dbHelper = DBHelper.getInstance(mContext, "TingMp3DB.db", 2);
        downloadEntry = entry;
        mHandler = handler;
    }

    /**
     * Request to stop the download, if it is running.
     */
    public void cancel() {
        // The loop then exits without renaming the temp file, so a later run finds it and resumes
        // from its length.
        stopRequested = true;
    }

    @Override
    public void run() {
        // Cleared again in finally, so it is true only while a thread is inside run().
        downloadEntry.isRunning = true;
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        PowerManager.WakeLock wakeLock = null;
        // Bytes already on disk: the temp file length on a resume, then increased by each chunk
        // written.
        int currentBytes = 0;
        String filepath = "";
        // Despite its name, this holds the total length as decimal text, taken from mTotalBytes
        // when resuming or from Content-Length on a fresh start. It stays null when neither is
        // known.
        String etag = null;
        boolean continuingDownload = false;
        int finalStatus;
        int count;
        FileOutputStream outputStream = null;
        byte data[] = new byte[4096];
        HttpResponse response;
        String postfix = "";
        // Row for this entry, built by appending mId to the table's content URI;
        // updateDownloadRecord updates it.
        Uri downloadUri = ContentUris.withAppendedId(DownloadItemColumns.getContentUri(),
                downloadEntry.mId);
        LogUtil.d("DownloadThread", "+++DownloadThread,run,id:" + downloadEntry.mMusicId);
        try {
            // A partial wake lock keeps the CPU running while the screen is off. finally releases
            // it, early returns included.
            wakeLock = acquireWakeLock();
            String downloadMusicName = downloadEntry.mFileName;
            String savePath = downloadEntry.mSavePath;
            String saveName = downloadEntry.mSaveName;
            postfix = downloadEntry.mPostFix;
            if (TextUtil.isEmpty(savePath)) {
                savePath = DownloadPaths.defaultDownloadPath;
                LogUtil.d("DownloadThread", "savepath is null,use the default save path :"
                        + savePath);
            }

            if (TextUtil.isEmpty(saveName)) {
                saveName = downloadMusicName;
            }
            // For example, "/sdcard/music" and "song" give "/sdcard/music/song.temp".
            StringBuilder sb = new StringBuilder();
            sb.append(savePath).append(File.separator).append(saveName).append(".temp");
            String tempFilePath = sb.toString();
            filepath = tempFilePath;
            LogUtil.d("DownloadThread", "check temp file :" + tempFilePath);
            File file = new File(tempFilePath);
            // An existing temp file means an earlier run stopped part way, so it is opened in
            // append mode and the download continues from its length.
            if (file.exists()) {
                long fileLength = file.length();
                LogUtil.d("DownloadThread",
                        "tempFile exist and the fileLength:" + fileLength);
                outputStream = new FileOutputStream(tempFilePath, true);
                currentBytes = (int) fileLength;
                // -1 means the total is unknown, and etag then stays null.
                if (downloadEntry.mTotalBytes != -1) {
                    etag = Long.toString(downloadEntry.mTotalBytes);
                }
                continuingDownload = true;
            } else {
                LogUtil.d("DownloadThread", "tempFile is  not exist,");
                // Only the directory is made here. The file itself is created later by
                // generateSaveFile, once the response is known to be good.
                File parentFile = file.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }

            String finalUrl = downloadEntry.mUrl;
            LogUtil.d("DownloadThread", "mDownloadEntry.mUrl = " + downloadEntry.mUrl);

            HttpGet request = new HttpGet(finalUrl);

            // resume from the bytes already in the temp file
            if (continuingDownload) {
                // Asks for the bytes from currentBytes to the end; with 1000 bytes on disk the
                // header is "bytes=1000-".
                request.addHeader("RANGE", "bytes=" + currentBytes + "-");
            }

            response = mHttpClient.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();

            LogUtil.d("DownloadThread", "http response,statusCode:" + statusCode);

            // A fresh download must get 200 and a resume must get 206 Partial Content. A 200 on a
            // resume would send the whole file, which would then be appended after the bytes
            // already saved.
            if ((!continuingDownload && statusCode != 200)
                    || (continuingDownload && statusCode != 206)) {

                LogUtil.d("DownloadThread", "+++http error " + statusCode
                        + " for " + finalUrl);

                // Codes that DownloadPaths.isStatusError accepts pass through as the status;
                // anything else becomes 495.
                finalStatus = DownloadPaths.isStatusError(statusCode) ? statusCode : 495;
                request.abort();
                downloadEntry.mDownloadStatus = finalStatus;
                sendDownloadMessage(107, finalStatus);
                return;
            }
            LogUtil.d("DownloadThread", "+++received response for " + finalUrl
                    + ",continuingDownload:" + continuingDownload);
            DownloadLog.createInstance(mContext).endDlConnect(downloadEntry.mMusicId, true);

            if (!continuingDownload) {
                // Without this header, generateSaveFile checks free space against 0 and
                // updateDownloadRecord stores a total of -1.
                Header lengthHeader = response.getFirstHeader("Content-Length");
                if (lengthHeader != null) {
                    etag = lengthHeader.getValue();
                }
                if (etag == null) {
                    LogUtil.d("DownloadThread", "content length is unknown");
                }

                int byteLength = etag != null ? Integer.parseInt(etag) : 0;

                // An empty mFileName in the holder signals failure, and mStatus carries the code,
                // so the download ends with message 107 before any body is read.
                DownloadFileHolder fileHolder = generateSaveFile(savePath,
                        saveName, ".temp", byteLength);
                if (TextUtil.isEmpty(fileHolder.mFileName)) {
                    finalStatus = fileHolder.mStatus;
                    request.abort();
                    LogUtil.d("DownloadThread", "error: generateSaveFile,error,status:"
                            + finalStatus);
                    sendDownloadMessage(107, finalStatus);
                    return;
                }
                filepath = fileHolder.mFileName;
                outputStream = fileHolder.outputStream;

                LogUtil.d("DownloadThread", "writing " + finalUrl + " to "
                        + filepath);

                // Only fresh downloads write the name, postfix and total to the row; a resume
                // keeps the stored values.
                updateDownloadRecord(downloadMusicName, postfix, downloadUri, etag);
            }

            // Progress is sent only once more than 4096 new bytes have arrived and more than 1000
            // ms have passed since the last notice. lastUpdateTime starts at 0, so the time test
            // passes at once for the first notice.
            int lastUpdateBytes = currentBytes;
            long lastUpdateTime = 0;
            InputStream is = response.getEntity().getContent();
            // End of stream (-1) renames the temp file and leaves the loop; a cancel leaves the
            // loop without renaming.
            while (!stopRequested) {
                count = is.read(data);
                if (count == -1) {
                    onDownloadComplete(postfix, filepath, currentBytes);
                    break;
                }
                try {
                    // Opens filepath in append mode if no stream is open yet, so the first write
                    // never hits a null stream.
                    if (outputStream == null) {
                        outputStream = new FileOutputStream(filepath, true);
                    }
                    outputStream.write(data, 0, count);
                    currentBytes += count;
                    long timeNow = System.currentTimeMillis();

                    if (currentBytes - lastUpdateBytes > 4096
                            && timeNow - lastUpdateTime > 1000L) {
                        LogUtil.d("DownloadThread",
                                "download process notify,downloaded " + currentBytes
                                        + ", contentLength:" + etag);
                        // mCurrentBytes changes only here and in onDownloadComplete, so between
                        // notices it lags behind currentBytes.
                        downloadEntry.mCurrentBytes = currentBytes;
                        sendDownloadMessage(103,
                                downloadEntry.getDownloadStatus());

                        lastUpdateTime = timeNow;
                        lastUpdateBytes = currentBytes;
                    }
                } catch (IOException exception) {
                    LogUtil.d("DownloadThread", "write file error,ex:"
                            + exception.toString());
                    // the device is out of space
                    if ("No space left on device".equals(exception.getMessage()))
                        finalStatus = 498;
                    else
                        finalStatus = 492;
                    sendDownloadMessage(107, finalStatus);
                    request.abort();
                    return;
                }
            }

            LogUtil.d("DownloadThread", "download thread has complete for path = "
                    + downloadEntry.mData);
            LogUtil.d("DownloadThread", "download thread has complete  id = ("
                    + downloadEntry.mMusicId + "), currentbytes: "
                    + downloadEntry.mCurrentBytes + ", mTotalBytes："
                    + downloadEntry.mTotalBytes);

            // After a normal end, onDownloadComplete has made mCurrentBytes equal to mTotalBytes,
            // so message 104 with status 200 follows. After a cancel it is sent only if the last
            // noted count is at least mTotalBytes.
            if (downloadEntry.mCurrentBytes >= downloadEntry.mTotalBytes) {
                sendDownloadMessage(104, 200);
            }
        } catch (FileNotFoundException es) {
            LogUtil.d("DownloadThread", "file error : FileNotFoundException for "
                    + filepath + " : " + es);
            es.printStackTrace();
            downloadEntry.mDownloadStatus = 492;
            sendDownloadMessage(107, 492);
        } catch (IOException es) {
            LogUtil.d("DownloadThread", " IOException : " + downloadEntry.mMusicId
                    + "  ex : " + es);
            es.printStackTrace();
            downloadEntry.mDownloadStatus = 495;
            sendDownloadMessage(107, 495);
        } catch (RuntimeException e) {
            LogUtil.d("DownloadThread", "+++Exception for id " + downloadEntry.mMusicId
                    + ",ex:" + e);
            e.printStackTrace();
            downloadEntry.mDownloadStatus = 491;
            sendDownloadMessage(107, downloadEntry.mDownloadStatus);
        } finally {
            // Runs on every exit path, including early returns and a cancel.
            downloadEntry.isRunning = false;
            downloadEntry.mHasActiveThread = false;

            // release wakeLock
            if (wakeLock != null) wakeLock.release();
            // The client cannot make requests after this, so each instance downloads once.
            if (mHttpClient != null) mHttpClient.getConnectionManager().shutdown();
            // Whichever stream was opened, whether the resume stream, the holder's or the loop's,
            // is closed here.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    LogUtil.d("DownloadThread",
                            "+++Exception when closing the file after download : " + ex);
                }
            }
        }
    }

    /**
     * Returns a holder with the path and an append stream, or an empty path with a status: 499
     * when external storage is not mounted, 498 when space is short, and 492 when the directory,
     * file or stream can't be made. Free space is measured on the external storage root, not on
     * savePath, keeping 4 blocks spare. For example, 4096-byte blocks with 1004 available allow
     * 1000 × 4096 = 4,096,000 bytes.
     */
    private DownloadFileHolder generateSaveFile(String savePath, String fileNamePrefix,
            String postFix, long fileSize) {

        LogUtil.d("DownloadThread", "+++generateSaveFile,savePath:" + savePath
                + ",saveName:" + fileNamePrefix + ",postFix:" + postFix);

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory().getPath();
            StatFs stat = new StatFs(path);
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks() - 4;
            if (availableBlocks * blockSize < fileSize) {
                LogUtil.d("DownloadThread", "+++download aborted - not enough free space");
                return new DownloadFileHolder(this, "", null, 498);
            }

            File baseDirectory = new File(savePath);
            // mkdir creates only the last directory level, unlike the mkdirs call in run().
            if (!baseDirectory.isDirectory() && !baseDirectory.mkdir()) {
                LogUtil.d("DownloadThread",
                        "file error :  can't create base directory " + baseDirectory.getPath());
                return new DownloadFileHolder(this, "", null, 492);
            }

            String newPath = baseDirectory.getPath() + File.separator + fileNamePrefix + postFix;
            File newFile = new File(newPath);
            // A taken name gets "-" and the current milliseconds appended, such as
            // "song.temp-<millis>". That new file is not created here; the FileOutputStream below
            // creates it.
            if (newFile.exists()) {
                Long now = System.currentTimeMillis();
                // append a timestamp to avoid the existing file
                newPath = newPath + "-" + now;
            } else {
                try {
                    newFile.createNewFile();
                } catch (IOException e) {
                    LogUtil.d("DownloadThread", "file error: newFile.createNewFile");
                    return new DownloadFileHolder(this, "", null, 492);
                }
            }
            FileOutputStream fos = null;
            try {
                // The file just created is empty, so appending amounts to writing from the start.
                fos = new FileOutputStream(newPath, true);
            } catch (Exception e) {
                LogUtil.d("DownloadThread", "file error: FileOutputStream error");
                return new DownloadFileHolder(this, "", null, 492);
            }
            return new DownloadFileHolder(this, newPath, fos, 0);
        } else {
            LogUtil.d("DownloadThread", "+++download aborted - no external storage");
            return new DownloadFileHolder(this, "", null, 499);
        }
    }

    /**
     * Parses the length text, or uses -1 when it is null, then writes the name, postfix and total
     * to the row and copies the total into mTotalBytes. Non-numeric text throws
     * NumberFormatException, which run() turns into 491.
     */
    private int updateDownloadRecord(String fileName, String postfix, Uri downloadUri,
            String totalBytesStr) {
        ContentValues values = new ContentValues();
        values.put("_data", fileName);
        values.put("postfix", postfix);
        int totalBytes;
        if (totalBytesStr != null) {
            totalBytes = Integer.parseInt(totalBytesStr);
        } else {
            totalBytes = -1;
        }
        values.put("total_bytes", totalBytes);
        // Only the row at downloadUri is changed; the null selection adds no filter.
        dbHelper.update(downloadUri, values, null, null);
        downloadEntry.mTotalBytes = totalBytes;
        return totalBytes;
    }

    private PowerManager.WakeLock acquireWakeLock() {
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // A partial lock keeps the CPU awake but lets the screen turn off; "DownloadHelper" is its
        // tag.
        PowerManager.WakeLock wakeLock = pm
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DownloadHelper");
        wakeLock.acquire();
        return wakeLock;
    }

    /**
     * Sends a message for the download entry to the handler, if there is one.
     * 
     * @param message the message code
     * @param status the download status
     */
    private void sendDownloadMessage(int message, int status) {
        // Without a handler nothing is sent and the call has no effect.
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(message);
            // This field can contain the downloaded task id
            msg.arg1 = downloadEntry.mId;
            // The status goes in arg2 and the entry in obj, so the receiver also gets the entry's
            // counts and path.
            msg.arg2 = status;
            msg.obj = downloadEntry;
            LogUtil.d("DownloadThread", "sendDownloadMessage :  what = " + message
                    + " status = " + status);

            mHandler.sendMessage(msg);
        }
    }

    /**
     * The final path is built from the temp file's directory and the entry's mFileName with a dot
     * and the postfix. It does not use the saveName that run() may have chosen.
     */
    private void onDownloadComplete(String postFix, String temppath, int totalBytes) {
        // 当完成下载
        String realpath = new File(temppath).getParent() + File.separator
                + downloadEntry.mFileName + "." + postFix;
        // For example, temp "/sdcard/music/song.temp" with mFileName "Song" and postfix "mp3"
        // gives "/sdcard/music/Song.mp3". An existing file of that name is kept and the temp file
        // is deleted; otherwise the temp file is renamed.
        File tempf = new File(temppath);
        File realf = new File(realpath);
        LogUtil.d("DownloadThread", "+++success,rename temp:" + temppath + ",to real:"
                + realpath);
        if (realf.exists()) {
            tempf.delete();
        } else {
            tempf.renameTo(new File(realpath));
        }

        // Both counts are set to the bytes written, so run()'s later comparison of mCurrentBytes
        // with mTotalBytes passes. mData then points at the final path.
        downloadEntry.mTotalBytes = totalBytes;
        downloadEntry.mCurrentBytes = totalBytes;
        downloadEntry.mData = realpath;
        downloadEntry.mDownloadStatus = 200;
    }
}
