/*
 * Downloads one entry's URL to a temporary file on a background thread, resuming from an existing
 * temp file with an HTTP Range request, and reports progress, completion and failure through a
 * Handler. run drives the whole flow: it holds a partial wake lock, picks the temp path from the
 * entry's save path and name, then either appends to the existing temp file or has
 * generateSaveFile check free space and open a new one. Bytes arrive in 4 KB reads until end of
 * stream, a stop() request or an error; on success onDownloadComplete renames the temp file and
 * marks the entry finished. The DownloadInfo object is shared: the worker writes its byte counts,
 * status and running flags, and the same object travels as the obj of each message. The finally
 * block releases the wake lock, shuts down the HTTP client's connection manager and closes the
 * file.
 */
package cn.dradaria.music.download;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;

import cn.dradaria.music.download.database.DownloadDatabaseHelper;
import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.util.MusicUtils;

import com.baidu.music.net.HttpHelper;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class DownloadWorker implements Runnable {

    private Context mContext;
    private DownloadInfo downloadEntry;
    /**
     * Each worker builds its own client; run shuts its connection manager down in the finally
     * block, so the client is not used after one run.
     */
    private final DefaultHttpClient mHttpClient = HttpHelper
            .createHttpClient();
    private Handler mHandler;
    private DownloadDatabaseHelper dbHelper;
    /**
     * Volatile so a stop() call from another thread is seen by the read loop; a stop leaves the
     * temp file in place, ready for a later resume.
     */
    volatile boolean stopped;

    protected DownloadWorker(Context context, DownloadInfo downloadEntry,
            Handler handler) {
        this.mContext = context;
        // Uses the shared helper instance; run writes the resolved total size to this entry's row
        // through it.
        this.dbHelper = DownloadDatabaseHelper.getInstance(mContext,
                "nubiaMp3DB.db",
                2);
        this.downloadEntry = downloadEntry;
        this.mHandler = handler;
    }

    /**
     * A partial wake lock keeps the CPU running while the screen is off; run releases it in its
     * finally block, so each acquire here is matched by one release.
     */
    private PowerManager.WakeLock acquireWakeLock() {
        PowerManager pm = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DownloadHelper");
        wakeLock.acquire();
        return wakeLock;
    }

    /**
     * Stores the name, postfix and total size in the entry's row and mirrors the total into
     * downloadEntry, where the end-of-stream check reads it. A null total becomes -1; a
     * non-numeric or over-int string makes parseInt throw NumberFormatException, which run catches
     * as a RuntimeException.
     */
    private int updateEntry(String data, String postFix, Uri uri, String totalBytes) {
        int iTotalBytes = (totalBytes != null) ? Integer.parseInt(totalBytes) : -1;
        ContentValues values = new ContentValues();
        values.put("_data", data);
        values.put("postfix", postFix);
        values.put("total_bytes", iTotalBytes);
        dbHelper.update(uri, values, null, null);
        downloadEntry.mTotalBytes = iTotalBytes;
        return iTotalBytes;
    }

    /**
     * Checks free space on the volume holding newSavePath, makes sure the directory exists and
     * opens the destination for appending. Failures come back as a task with an empty name, a null
     * stream and a status code, which run detects through the empty name; 499 is returned when the
     * storage list is null.
     */
    private DownloadFileTask generateSaveFile(String newSavePath, String newSaveName, String postFix, long contentLength) {
        LogUtil.d("DownloadThread", "+++generateSaveFile,savePath:" + newSavePath + ",saveName:" + newSaveName + ",postFix:" + postFix);
        DownloadFileTask task = null;
        ArrayList<File> storageList = MusicUtils.getStorageDirectories(mContext);
        if (storageList != null) {
            File storageFile = null;
            for (int i = 0; i < storageList.size(); i++) {
                // A volume matches when its path occurs anywhere in newSavePath; if none matches,
                // no space check is made and the path is used as given.
                if (newSavePath.contains(storageList.get(i).toString())) {
                    String fileRoot = storageList.get(i).getPath();
                    LogUtil.d("DownloadThread", "File:" + storageList.get(i).getPath());
                    StatFs fs = new StatFs(fileRoot);
                    long block = fs.getBlockSize();
                    // Four blocks are held back as a margin: with 1000 free blocks of 4096 bytes
                    // the usable size is 996 * 4096 = 4,079,616, so a 5,000,000 byte body is
                    // refused with 498.
                    long blocks = fs.getAvailableBlocks() - 4;
                    long filesize = blocks * block;
                    if (filesize < contentLength) {
                        LogUtil.d("DownloadThread", "+++download aborted - not enough free space");
                        task = new DownloadFileTask(this, "", null, 498);
                        return task;
                    }

                    storageFile = new File(newSavePath);
                    if (!storageFile.isDirectory()) {
                        // mkdir creates only the last path level; on the fresh-download path run
                        // has already called mkdirs on the temp file's parent.
                        if (!storageFile.mkdir()) {
                            LogUtil.d("DownloadThread",
                                    "file error :  can't create base directory " + storageFile.getPath());
                            task = new DownloadFileTask(this, "", null, 492);
                            return task;
                        }
                    }
                }
            }
            if (storageFile == null) {
                storageFile = new File(newSavePath);
            }
            String destination = storageFile.getPath() + File.separator + newSaveName + postFix;
            File newFile = new File(destination);
            /* if the file already exists, append a timestamp to the name and treat it as a new file. */
            if (newFile.exists()) {
                // The timestamped path is not created here; the FileOutputStream below creates it.
                destination = destination + "-" + System.currentTimeMillis();
            } else {
                try {
                    newFile.createNewFile();
                } catch (IOException ex) {
                    LogUtil.d("DownloadThread", "file error: newFile.createNewFile");
                    task = new DownloadFileTask(this, "", null, 492);
                    return task;
                }
            }

            FileOutputStream fileStream;
            try {
                // Append mode keeps any bytes already in the file instead of truncating it.
                fileStream = new FileOutputStream(destination, true);
            } catch (Exception ex) {
                LogUtil.d("DownloadThread", "file error: FileOutputStream error");
                task = new DownloadFileTask(this, "", null, 492);
                return task;
            }

            task = new DownloadFileTask(this, destination, fileStream, 0);
        } else {
            task = new DownloadFileTask(this, "", null, 499);
        }
        return task;
    }

    /**
     * Does nothing without a handler. arg1 carries the entry's id, arg2 the status, and obj the
     * live DownloadInfo, which this thread keeps changing after the message is sent.
     */
    private void sendDownloadMessage(int what, int downloadStatus) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(what);
            message.arg1 = downloadEntry.mId;
            message.arg2 = downloadStatus;
            message.obj = downloadEntry;
            LogUtil.d("DownloadThread", "sendDownloadMessage :  what = " + what + " status = "
                    + downloadStatus);
            mHandler.sendMessage(message);
        }
    }

    /**
     * The final name is mFileName plus a dot and the postfix under the save path, or under the
     * configured default path with a separator appended when no save path is set. If a file
     * already has that name, the temp file is deleted and the existing file kept. Setting current
     * bytes equal to total lets run's final check send the completion message.
     */
    private void onDownloadComplete(String postFix,String tmpfilename, int totalBytes) {
        String savePath = TextUtil.isEmpty(downloadEntry.mSavePath)
                ? DownloadConfig.downloadPath + File.separator : downloadEntry.mSavePath;
        String realFileName = savePath  + downloadEntry.mFileName + "." + postFix;
        File tmpfile = new File(tmpfilename);
        File  realfile = new File(realFileName);
        LogUtil.d("DownloadThread", "+++success,rename temp:" + tmpfilename + ",to real:" + realFileName);
        if(realfile.exists()){
        	tmpfile.delete();
 	    }else{
 	    	tmpfile.renameTo(new File(realFileName));
 	    }
        downloadEntry.mTotalBytes = totalBytes;
        downloadEntry.mCurrentBytes = totalBytes;
        downloadEntry.mData = realFileName;
        downloadEntry.mDownloadStatus = 200;
    }

    /**
     * Asks the download loop to stop before its next read.
     */
    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        // Cleared again in the finally block, together with mHasActiveThread, on every exit.
        downloadEntry.isRunning = true;
        int status = -1;
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        PowerManager.WakeLock wakeLock = null;
        Uri uri = ContentUris.withAppendedId(DownloadContract.getContentUri(), downloadEntry.mId);
        String filename = "";
        FileOutputStream fileStream = null;
        LogUtil.d("DownloadThread", "+++DownloadThread,run,id:" + downloadEntry.mMusicId);

        try {
            byte[] bytes = new byte[4096];
            int downloadedLen = 0;
            String contentLenStr = null;
            String fileName = null;
            wakeLock = acquireWakeLock();
            long lastNotify = 0;
            long now = 0;
            fileName = downloadEntry.mFileName;
            String envPath = downloadEntry.mSavePath;
            String envName = downloadEntry.mSaveName;
            String postFix = downloadEntry.mPostFix;
            if (TextUtil.isEmpty(envPath)) {
                envPath = DownloadConfig.downloadPath;
                LogUtil.d("DownloadThread", "savepath is null,use the default save path :" + envPath);
            }
            if (TextUtil.isEmpty(envName)) {
                envName = fileName;
            }
            boolean continuingDownload = false;
            // The save path and save name fall back to the default path and the file name when
            // empty; this temp path alone decides whether the run is a resume.
            filename = envPath + File.separator + envName + ".temp";
            LogUtil.d("DownloadThread", "check temp file :" + filename);
            File tempFile = new File(filename);
            // An existing temp file means a resume: its length becomes the starting offset, and
            // the stored total, if any, is reused instead of a new Content-Length.
            if (tempFile.exists()) {
            	long FileSize = tempFile.length();
            	LogUtil.d("DownloadThread", "tempFile exist and the fileLength:" + FileSize);
                fileStream = new FileOutputStream(filename, true);
                downloadedLen = (int)FileSize;
                contentLenStr = (downloadEntry.mTotalBytes != -1) ? Long
                        .toString(downloadEntry.mTotalBytes) : null;
                continuingDownload = true;
            } else {
                LogUtil.d("DownloadThread",
                        "tempFile is  not exist,");
                // On a fresh download only the parent folder is created here; generateSaveFile
                // creates and opens the file itself.
                File tempFather = tempFile.getParentFile();
                if (!tempFather.exists()) {
                    tempFather.mkdirs();
                }
            }
            String downloadUrl = downloadEntry.mUrl;
            LogUtil.d("DownloadThread", "mDownloadEntry.mUrl = " + downloadEntry.mUrl);
            HttpGet request = new HttpGet(downloadUrl);
            if (continuingDownload) {
                // Asks for everything from the saved length on; a 1,000,000 byte temp file sends
                // bytes=1000000-.
                request.addHeader("RANGE", "" + "bytes=" + downloadedLen + "-");
            }
            HttpResponse response = mHttpClient.execute(request);
            int httpStatus = response.getStatusLine().getStatusCode();
            LogUtil.d("DownloadThread",
                    "http response,statusCode:" + httpStatus);
            // A fresh request must get 200 and a resume must get 206; a 200 on a resume, where the
            // server ignored the range, falls to the error branch instead of appending a full body
            // to the partial file.
            if ((!continuingDownload && httpStatus == 200)
                    || (continuingDownload && httpStatus == 206)) {
                LogUtil.d("DownloadThread", "+++received response for " + downloadUrl + ",continuingDownload:"
                        + continuingDownload);
                DownloadLogger.getInstance(mContext).endDlConnect(downloadEntry.mMusicId);
                InputStream entityStream;
                if (!continuingDownload) {
                    Header header = response.getFirstHeader("Content-Length");
                    contentLenStr = header != null ? header.getValue() : null;
                    // A fresh response without Content-Length is reported as a failure, like an
                    // HTTP error.
                    if (contentLenStr == null) {
                        LogUtil.d("DownloadThread", "content length is zero");
                        request.abort();
                        throw new IOException("content length is missing");
                    } else {
                        // The parsed length drives the free-space check; the file opened may carry
                        // a timestamp suffix, so filename is replaced with the task's name below.
                        DownloadFileTask fileTask = generateSaveFile(envPath, envName,
                                ".temp", contentLenStr != null ? Integer.parseInt(contentLenStr) : 0);
                        // An empty name signals failure: the task's status is reported and run
                        // returns, with the finally block still releasing resources.
                        if (TextUtil.isEmpty(fileTask.mFileName)) {
                            status = fileTask.mStatus;
                            request.abort();
                            LogUtil.d("DownloadThread",
                                    "error: generateSaveFile,error,status:" + status);
                            sendDownloadMessage(
                                    107,
                                    status);
                            return;
                        }
                        filename = fileTask.mFileName;
                        fileStream = fileTask.outputStream;
                    }
                    LogUtil.d("DownloadThread", "writing " + downloadUrl + " to " + filename);
                    // Only fresh downloads write the total to the database; a resume keeps the
                    // stored total.
                    updateEntry(fileName, postFix, uri, contentLenStr);
                }
                entityStream = response.getEntity().getContent();
                // Progress is counted from the starting offset, so a resume does not notify for
                // bytes already on disk.
                int lastNotifyLen = downloadedLen;
                while (true) {
                    // Checked before each read, so a stop takes effect once the current read
                    // returns; the loop then exits without renaming the temp file.
                    if (stopped) {
                        break;
                    }
                    int len = entityStream.read(bytes);
					// End of stream counts as completion only once the known total has
					// arrived.
					if(len == -1){
						// With an unknown total of -1 this check never fails, so any end of stream
						// completes the download.
						if (downloadedLen < downloadEntry.mTotalBytes) {
							throw new IOException("stream ended before the expected length");
						}
						onDownloadComplete(postFix,filename, downloadedLen);
						break;
					}
                    try {
                        // Both paths normally set the stream already; it is opened in append mode
                        // here if neither did.
                        if (fileStream == null) {
                            fileStream = new FileOutputStream(filename, true);
                        }
                        fileStream.write(bytes, 0, len);
                    } catch (IOException ex) {
                        LogUtil.d("DownloadThread",
                                "write file error,ex:" + ex.toString());
                        // The status is chosen by the exception text: a message containing No
                        // space left on device gives 498, anything else 492. Returning here still
                        // runs the finally block.
                        status = ex.getMessage() != null
                                && ex.getMessage().contains("No space left on device") ? 498
                                : 492;
                        sendDownloadMessage(
                                107, status);
                        request.abort();
                        return;
                    }

                    downloadedLen += len;
                    now = System.currentTimeMillis();
                    // Notifies only when more than 4096 bytes and more than 1000 ms have passed
                    // since the last notice; lastNotify starts at 0, so the first time more than
                    // 4096 new bytes are counted it notifies at once. mCurrentBytes is updated
                    // only here and on completion.
                    if ((downloadedLen - lastNotifyLen) > 4096) {
                        if ((now - lastNotify) > 1000) {
                            LogUtil.d("DownloadThread", "download process notify,downloaded " + downloadedLen
                                    + ", contentLength:" + contentLenStr);
                            downloadEntry.mCurrentBytes = downloadedLen;
                            sendDownloadMessage(103,
                                    downloadEntry.getDownloadStatus());
                            lastNotify = now;
                            lastNotifyLen = downloadedLen;
                        }
                    }
                }

                LogUtil.d("DownloadThread",
                        "download thread has complete for path = " + downloadEntry.mData);
                LogUtil.d("DownloadThread",
                        "download thread has complete  id = (" + downloadEntry.mMusicId
                                + "), currentbytes: " + downloadEntry.mCurrentBytes + ", mTotalBytes\ufffd\ufffd" + downloadEntry.mTotalBytes);
                // After completion current equals total, so the message is sent; after a stop it
                // is sent only if the last recorded byte count already reaches the total.
                if (downloadEntry.mCurrentBytes >= downloadEntry.mTotalBytes) {
                    sendDownloadMessage(104, 200);
                }
                return;
            } else {
                LogUtil.d("DownloadThread",
                        "+++http error " + httpStatus + " for " + downloadUrl);
                // the result is not used; the request is dropped in every case
                DownloadConfig.isStatusError(httpStatus);
                request.abort();
                // Throwing routes the HTTP failure into the IOException handler, so it is reported
                // with 495 like a network error.
                throw new IOException("http error " + httpStatus);
            }
        } catch (FileNotFoundException ex) {
            LogUtil.d("DownloadThread", "file error : FileNotFoundException for "
                    + filename + " : " + ex);
            ex.printStackTrace();
            downloadEntry.mDownloadStatus = 492;
            status = 492;
            sendDownloadMessage(107, status);
        } catch (IOException ex) {
            LogUtil.d("DownloadThread", " IOException : " + downloadEntry.mMusicId + "  ex : " + ex);
            ex.printStackTrace();
            downloadEntry.mDownloadStatus = 495;
            status = 495;
            sendDownloadMessage(107, status);
        } catch (RuntimeException ex) {
            LogUtil.d("DownloadThread",
                    "+++Exception for id " + downloadEntry.mMusicId + ",ex:" + ex);
            ex.printStackTrace();
            downloadEntry.mDownloadStatus = 491;
            status = 491;
            sendDownloadMessage(107, status);
        } finally {
            // Runs on every exit, including the early returns, so the wake lock is released and
            // the file closed even after a reported failure.
            downloadEntry.isRunning = false;
            downloadEntry.mHasActiveThread = false;
            if (wakeLock != null) {
                wakeLock.release();
            }
            if (mHttpClient != null) {
                // Closes this worker's connections; the client is not used again.
                mHttpClient.getConnectionManager().shutdown();
            }
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException ex) {
                    LogUtil.d("DownloadThread", "+++Exception when closing the file after download : " + ex);
                }
            }
        }
    }

}
