/*
 * Serves as the public entry point for song downloads through one lazily created shared instance,
 * which owns a DownloadController initialised in the constructor. Each operation validates the
 * music id, and for most also the bitrate, before delegating to the controller. When isDefault is
 * true, the caller's bitrate is replaced by "1000". addDownload also checks the configured
 * download directory and returns a numeric result code.
 */
package cn.dradaria.music.download;

import android.content.Context;

import com.baidu.music.model.Music;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.File;

public  class MusicDownloader {

    /**
     * volatile lets the unlocked fast-path read in getInstance see an instance that was fully
     * constructed and published under the lock.
     */
    private static volatile MusicDownloader instance;

    private static String TAG = MusicDownloader.class.getSimpleName();

    private DownloadController downloadManager;

    protected MusicDownloader(Context context) {
        downloadManager = DownloadController.getInstance(context);
        downloadManager.initManager();
    }

    /**
     * Uses double-checked locking; only the first call's context builds the instance, and later
     * calls ignore their context argument.
     */
    public static MusicDownloader getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (MusicDownloader.class) {
            if (instance == null) {
                instance = new MusicDownloader(context);
            }
        }
        return instance;
    }

    public int addDownload(final long musicId, String bitrate,boolean isDefault) {
        LogUtil.d(TAG, "in addDownload musicId = " + musicId + " bitrate = " + bitrate);
        // Checks run in order and the first failure decides the code. An empty or missing path
        // gives 2001 before the id is looked at, and an existing read-only directory with an
        // invalid id returns 2004, not 2002.
        if (TextUtil.isEmpty(DownloadConfig.downloadPath)) {
            return 2001; // download directory unavailable
        }
        final File cacheFile = new File(DownloadConfig.downloadPath);

        if (!cacheFile.exists()) {
            return 2001; // download directory unavailable
        } else if (!cacheFile.isDirectory()) {
            return 2003; // download path is not a directory
        } else if (!cacheFile.canWrite()) {
            return 2004; // download directory not writable
        } else if (!Music.isValidId(musicId)) {
            return 2002; // invalid music id
        } else {
            // Unlike the other operations, bitrate is not checked for emptiness here, and with
            // isDefault it is not consulted at all.
            if (isDefault){
                downloadManager.startDownload(musicId,"1000");
            }else{
                downloadManager.startDownload(musicId, bitrate);
            }
            return 2000; // download added
        }
    }

    public void addDownloadListener(long musicId, DownloadListener listener) {
        LogUtil.d(TAG, "in addListener musicId =" + musicId);
        if (Music.isValidId(musicId) && null != listener) {
            downloadManager.registerListener(musicId, listener);
        }
    }

    public void deleteDownload(long musicId, String bitrate,boolean isDefault) {
        LogUtil.d(TAG, "in deleteDownload musicId = " + musicId + " bitrate = " + bitrate);
        // An empty bitrate makes the call do nothing even when isDefault is true, because the
        // check comes before the substitution of "1000".
        if (Music.isValidId(musicId) && !TextUtil.isEmpty(bitrate)) {
            if (isDefault){
                downloadManager.removeDownload(musicId,"1000");
            }else{
                downloadManager.removeDownload(musicId, bitrate);
            }
        }

    }

    public void pauseDownload(long musicId, String bitrate,boolean isDefault) {
        LogUtil.d(TAG, "in pauseDownload musicId = " + musicId + " bitrate = " + bitrate);
        if (Music.isValidId(musicId) && !TextUtil.isEmpty(bitrate)) {
            if (isDefault){
                downloadManager.pauseDownload(musicId,"1000");
            }else{
                downloadManager.pauseDownload(musicId, bitrate);
            }
        }
    }

    public void resumeDownload(long musicId, String bitrate,boolean isDefault) {
        LogUtil.d(TAG, "in resumeDownload musicId = " + musicId + " bitrate = " + bitrate);
        if (Music.isValidId(musicId) && !TextUtil.isEmpty(bitrate)) {
            if (isDefault){
                // Resuming is carried out through the controller's refreshDownloadStatus.
                downloadManager.refreshDownloadStatus(musicId,"1000");
            }else{
                downloadManager.refreshDownloadStatus(musicId, bitrate);
            }
        }
    }

    public void deleteDownloadListener(long musicId) {
        LogUtil.d(TAG, "in deleteDownloadListener musicId =" + musicId);
        if (Music.isValidId(musicId)) {
            downloadManager.removeListener(musicId);
        }
    }

    public void startDownload(long musicId, String bitrate,boolean isDefault) {
        LogUtil.d(TAG, "in resumeDownload musicId = " + musicId + " bitrate = " + bitrate);
        // Forwards to the controller's cancelDownload under the same id, bitrate and isDefault
        // rules as the other operations.
        if (Music.isValidId(musicId) && !TextUtil.isEmpty(bitrate)) {
            if (isDefault){
                downloadManager.cancelDownload(musicId,"1000");
            }else{
                downloadManager.cancelDownload(musicId, bitrate);
            }
        }
    }

    public boolean setDownloadPath(String downloadPath) {
        // Only existence is checked, so a path that is a file or is not writable is still stored;
        // addDownload later reports those cases with codes 2003 and 2004.
        File file = new File(downloadPath);
        if (file.exists()) {
            DownloadConfig.setDownloadPath(downloadPath);
            return true;
        }
        return false;
    }

    public void setMaxDownloadingSize(int maxDownloadingSize) {
        if (downloadManager != null) {
            // The limit is passed on without any range check.
            downloadManager.setMaxDownloadingSize(maxDownloadingSize);
        }
    }
}
