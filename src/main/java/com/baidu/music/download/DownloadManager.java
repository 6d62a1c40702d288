/*
 * Public front for the download subsystem: each call checks the music id with Music.isValidId,
 * maps the download type to a bitrate and passes the call to the shared DownloadController. Type 2
 * forces bitrate "1000" and type 3 forces "2000"; any other type uses the caller's bitrate, so an
 * entry is addressed by music id plus that bitrate. One instance is created lazily and reused, and
 * creating it also has the controller prepare its download store.
 */
package com.baidu.music.download;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.music.download.db.DBHelper;
import com.baidu.music.model.Music;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

/**
 * DownloadManager class, provides application interface to add download
 * into queue, remove download or get download information.
 * 
 */
public class DownloadManager {
    private static String TAG = DownloadManager.class.getSimpleName();
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * object.
     */
    private static volatile DownloadManager instance = null;
    private DownloadController mDownloadController;
    private static final String DEFAULT_DOWNLOAD_BITRATE = "128";

    public static final String LOSSLESS_DOWNLOAD_BITRATE = "1000";
    public static final String LOSSLESS_DOWNLOAD_EXPERIENCE = "2000";

    public final static int DOWNLOAD_TYPE_DEFAULT = 1;
    public final static int DOWNLOAD_TYPE_LOSSLESS = 2;
    public final static int DOWNLOAD_TYPE_LOSSLESS_EXP = 3;

    protected DownloadManager(Context context) {
        mDownloadController = DownloadController.getInstance(context);
        // Runs once per manager, and because the manager is a single instance it runs once for the
        // whole process.
        mDownloadController.ensureDownloadStore();
    }

    /**
     * The unlocked check serves the common case, and the second check inside the lock stops two
     * threads that both saw null from each building a manager. Only the context of the first call
     * is used, and later contexts are ignored.
     */
    public static DownloadManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (DownloadManager.class) {
            if (instance == null) {
                instance = new DownloadManager(context);
            }

        }
        return instance;
    }

    /**
     * Add download task by the download song id.
     */
    public void addDownload(long downloadId, String bitrate,int type) {
        LogUtil.d(TAG, "in addDownload musicId = " + downloadId +" bitrate = " + bitrate);
        // Invalid ids return silently. Unlike the delete, pause and resume calls, this one does
        // not reject an empty bitrate.
        if (!Music.isValidId(downloadId)) {
            return;
        }
        // For a valid id 42, addDownload(42, "320", 2) starts id 42 at "1000", and the "320" is
        // ignored.
        if (type == DOWNLOAD_TYPE_LOSSLESS) {
            mDownloadController.startDownload(downloadId, LOSSLESS_DOWNLOAD_BITRATE);
        } else if (type == DOWNLOAD_TYPE_LOSSLESS_EXP ) {
            mDownloadController.startDownload(downloadId, LOSSLESS_DOWNLOAD_EXPERIENCE);
        } else {
            mDownloadController.startDownload(downloadId, bitrate);
        }

    }

    /**
     * add download listener.
     */
    public void addDownloadListener(long musicId, DownloadProgressListener listener) {
        LogUtil.d(TAG, "in addListener musicId =" + musicId);
        if (!Music.isValidId(musicId)) {
            return;
        }

        // A null listener is ignored; registration is keyed by music id alone, not by bitrate.
        if (listener != null) {
            mDownloadController.registerProgressListener(musicId, listener);
        }
    }

    public void closeDownloadDB(Context what) {

        // Open and close both ask DBHelper for the same file name and version, so they act on the
        // same database.
        DBHelper.getInstance(what, "TingMp3DB.db", 2).closeDataBase();
    }

    /**
     * delete download task from queue.
     */
    public void deleteDownload(long downloadId, String bitrate, int type) {
        LogUtil.d(TAG, "in deleteDownload musicId = " + downloadId +" bitrate = " + bitrate);
        if (!Music.isValidId(downloadId)) {
            return;
        }

        // An empty bitrate returns early even for the lossless types, whose bitrate is replaced
        // anyway, so callers must pass a non-empty value for every type.
        if (TextUtil.isEmpty(bitrate)) {
            return;
        }
        if (type == DOWNLOAD_TYPE_LOSSLESS) {
            mDownloadController.removeDownload(downloadId, LOSSLESS_DOWNLOAD_BITRATE);
        } else if (type == DOWNLOAD_TYPE_LOSSLESS_EXP){
            mDownloadController.removeDownload(downloadId, LOSSLESS_DOWNLOAD_EXPERIENCE);
        } else {
            mDownloadController.removeDownload(downloadId, bitrate);
        }
    }

    /**
     * delete listener.
     */
    public void deleteDownloadListener(long musicId) {
        LogUtil.d(TAG, "in deleteDownloadListener musicId =" + musicId);
        if (!Music.isValidId(musicId)) {
            return;
        }
        // Removal uses only the music id, so it clears the listener whatever bitrate the download
        // uses.
        mDownloadController.unregisterProgressListener(musicId);
    }

    /**
     * get download entry info.
     */
    public DownloadEntry getDownloadEntryInfo(long musicId, String ratio, int type) {
        LogUtil.d(TAG, "in getDownloadEntryInfo musicId = " + musicId + "bitrate:"
                + ratio);
        if (!Music.isValidId(musicId)) {
            return null;
        }
        // Here ratio plays the role of bitrate: an invalid id or an empty ratio gives null before
        // the controller is asked.
        if (TextUtils.isEmpty(ratio)) {
            return null;
        }
        // Uses the same type-to-bitrate mapping as addDownload, so a lossless entry is looked up
        // under the key it was started with.
        if (type == DOWNLOAD_TYPE_LOSSLESS) {
            return mDownloadController.getDownloadEntry(musicId, LOSSLESS_DOWNLOAD_BITRATE);
        } else if (type == DOWNLOAD_TYPE_LOSSLESS_EXP) {
            return mDownloadController.getDownloadEntry(musicId, LOSSLESS_DOWNLOAD_EXPERIENCE);

        } else {
            return mDownloadController.getDownloadEntry(musicId, ratio);
        }
    }

    public void openDownloadDB(Context what) {

        DBHelper.getInstance(what, "TingMp3DB.db", 2).openDataBase();
    }

    /**
     * Pause a single download
     */
    public void pauseDownload(long downloadId, String bitrate, int type) {
        LogUtil.d(TAG, "in pauseDownload musicId = " + downloadId +" bitrate = " + bitrate);
        if (!Music.isValidId(downloadId)) {
            return;
        }
        // Same empty-bitrate rule as deleteDownload, for every type.
        if (TextUtil.isEmpty(bitrate)) {
            return;
        }
        if (type == DOWNLOAD_TYPE_LOSSLESS) {
            mDownloadController.pauseDownload(downloadId, LOSSLESS_DOWNLOAD_BITRATE);
        } else if (type == DOWNLOAD_TYPE_LOSSLESS_EXP) {
            mDownloadController.pauseDownload(downloadId, LOSSLESS_DOWNLOAD_EXPERIENCE);

        } else {
            mDownloadController.pauseDownload(downloadId, bitrate);
        }
    }

    /**
     * Resume a paused single download.
     */
    public void resumeDownload(long downloadId, String bitrate, int type) {
        LogUtil.d(TAG, "in resumeDownload musicId = " + downloadId  +" bitrate = " + bitrate);
        if (!Music.isValidId(downloadId)) {
            return;
        }
        if (TextUtil.isEmpty(bitrate)) {
            return;
        }

        // Resume maps types exactly as pause does, so a paused lossless task is resumed under the
        // same key.
        if (type == DOWNLOAD_TYPE_LOSSLESS) {
            mDownloadController.resumeDownload(downloadId, LOSSLESS_DOWNLOAD_BITRATE);
        } else if (type == DOWNLOAD_TYPE_LOSSLESS_EXP) {
            mDownloadController.resumeDownload(downloadId, LOSSLESS_DOWNLOAD_EXPERIENCE);

        } else {
            mDownloadController.resumeDownload(downloadId, bitrate);
        }
    }

    /**
     * Set max downloading size.
     */
    public void setMaxDownloadingSize(int maxSize) {
        if (mDownloadController != null) {
            mDownloadController.setMaxDownloadingSize(maxSize);
        }
    }

    /**
     * set download save path.
     */
    public void setSavePath(String savePath) {
        // Goes to DownloadPaths rather than to the controller, so it sets a default that any later
        // download can use.
        DownloadPaths.setDefaultDownloadPath(savePath);
    }

    /**
     * interface of download progress listener.
     * 
     */
    public interface DownloadProgressListener {

        /**
         * Reports byte progress for one music id; because listeners are keyed by id, the callback
         * does not say which bitrate is downloading.
         */
        public void onDownloadProgressChanged(long musicId, long currentBytes, long totalBytes);

        /**
         * The status of the downloading task queue which the song is in
         * changed.
         * 
         * @param currentStatus the current status of the queue is in.
         */
        public void onDownloadStatusChanged(long musicId, int currentStatus);

    }
}
