/*
 * Schedules music downloads and keeps their in-memory state in step with the download table.
 * Entries are cached under a song id and bitrate key, filled by a background build thread and by
 * callers. Pause, resume and cancel change an entry's status and user action, stop its worker, and
 * move it into or out of a FIFO pending queue. chooseToStart then moves queued entries onto a
 * five-thread pool while the running count stays below the configured limit. Workers report back
 * through DownloadMessageHandler, which stops the worker and triggers chooseToStart again, so
 * finishing one download starts the next.
 */
package com.baidu.music.download;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.baidu.music.download.db.DBConfig;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.helper.MediaScanner;
import com.baidu.music.helper.PreferencesHelper;
import com.baidu.music.log.DownloadLog;
import com.baidu.music.manager.Job;
import com.baidu.music.manager.MinPriorityThreadPool;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

class DownloadThreadManager implements MediaScanner.MediaScannerListener {
    /**
     * Refers to the same map as entryCache, so scan callbacks search the cache the build thread
     * fills.
     */
    private Map downloadEntries;
    DownloadController mDownloadController;
    /**
     * Synchronized map from the songId#bitrate key made by makeCacheKey to its entry.
     */
    Map entryCache;
    CacheCleanThread cacheThread;
    private Handler mHandler;
    Context mContext;
    private LinkedBlockingQueue pendingQueue;
    private ThreadPoolExecutor threadPool;
    private LinkedBlockingQueue workQueue;
    /**
     * Counts workers started by startDownload and not yet stopped. It is compared with
     * maxDownloadingSize rather than with the pool's own thread count.
     */
    private AtomicInteger runningCount;
    private int maxDownloadingSize;
    DownloadLog mLogController;
    BuildListThread buildThread;
    private int reserved;

    protected DownloadThreadManager(Context context) {
        pendingQueue = new LinkedBlockingQueue();
        entryCache = Collections.synchronizedMap(new HashMap());
        downloadEntries = entryCache;
        workQueue = new LinkedBlockingQueue();
        // Core and maximum sizes are equal and the work queue is unbounded, so at most five
        // workers run and any extra submissions wait in workQueue.
        threadPool = new ThreadPoolExecutor(5, 5, 0L, TimeUnit.SECONDS, workQueue, new DownloadThreadFactory(this));
        runningCount = new AtomicInteger();
        maxDownloadingSize = 5;
        buildThread = null;
        reserved = 0;
        mHandler = new DownloadMessageHandler(this);
        mContext = context;
        mLogController = DownloadLog.createInstance(mContext);
        mDownloadController = DownloadController.getInstance(mContext);
        if (cacheThread == null) {
            cacheThread = new CacheCleanThread(this);
            cacheThread.start();
        }
        // Started last because the build thread reads mContext, entryCache and buildThread, which
        // must be set by then.
        startBuildThread();
    }

    /**
     * Finds the first cached entry whose saved file path equals the scanned path and deletes its
     * database row. If no entry matches, it only logs.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        LogUtil.d("DownloadThreadManager", "+++onScanCompleted,uri:" + uri);
        DownloadEntry downloadEntry = null;
        if (downloadEntries != null && downloadEntries.size() > 0) {
            for (Iterator iterator = downloadEntries.values().iterator(); iterator.hasNext(); ) {
                DownloadEntry downloadEntry1 = (DownloadEntry) iterator.next();
                if (downloadEntry1.mData == null || !downloadEntry1.mData.equals(path)) {
                    continue;
                }
                downloadEntry = downloadEntry1;
                break;
            }
        }
        if (null == downloadEntry) {
            LogUtil.d("DownloadThreadManager", "+++ downloadInfo == null onScanCompleted ");
            return;
        }
        deleteEntry(downloadEntry);
        LogUtil.d("DownloadThreadManager", "downloadInfo.isExist>> " + downloadEntry.isExist);
    }

    /**
     * Deletes every row sharing the entry's url digest. It posts one DATA_CHANGED message and
     * first removes any still queued, so rapid deletions collapse into a single notification.
     */
    private void deleteEntry(DownloadEntry entry) {
        if (null == entry) {
            return;
        }
        String urlMd = entry.mUrlDigest;
        int rows = DBHelper.getInstance(mContext, "TingMp3DB.db", 2).delete(
                DBConfig.DownloadItemColumns.getContentUri(),
                "url_md = ?", new String[]{urlMd});
        if (rows > 0) {
            if (null != mHandler) {
                Message msg = mHandler.obtainMessage(DownloadMessageHandler.DOWNLOAD_MESSAGE_DATA_CHANGED);
                msg.arg1 = entry.mId;
                mHandler.removeMessages(DownloadMessageHandler.DOWNLOAD_MESSAGE_DATA_CHANGED);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Delegates to the controller with a fixed limit of 30 rows.
     */
    final ArrayList getRecentEntries() {
        int recentCount = 30;
        return mDownloadController.trimDatabase(recentCount);
    }

    /**
     * The running count is raised before submit, so a chooseToStart call during submission already
     * sees the slot as taken. The download log action opens after the worker is queued, and its id
     * is used only for the connect step.
     */
    private void startDownload(DownloadEntry entry) {
        LogUtil.d("DownloadThreadManager", "in startDownload mRunningThread = " + runningCount + " mPendingList.size =  " + pendingQueue.size());
        entry.mDownloadStatus = 192;
        entry.mUserAction = 0;
        DownloadController.updateDownloadStatus(entry.mMusicId, entry.bitrate, 192);
        runningCount.incrementAndGet();
        DownloadWorker worker = new DownloadWorker(mContext, entry, mHandler);
        entry.mDownloadThread = worker;
        entry.mHasActiveThread = true;
        threadPool.submit(worker);
        final long dlActionid = mLogController.beginDlAction(entry);
        mLogController.beginDlConnect(dlActionid);
    }

    /**
     * Locks on this so concurrent callers cannot create two build threads. buildThread is never
     * reset, so at most one is ever created per manager.
     */
    private void startBuildThread() {
        synchronized (this){
            if(buildThread == null){
                buildThread = new BuildListThread(this);
                buildThread.start();
            }
        }
    }

    /**
     * The count drops only when a worker was attached, so stopping an idle entry twice leaves it
     * unchanged. The clamp keeps it at zero or above.
     */
    final void stopDownload(DownloadEntry entry) {
        entry.mHasActiveThread = false;
        if (entry.mDownloadThread != null) {
            entry.mDownloadThread.cancel();
            entry.mDownloadThread = null;
            runningCount.decrementAndGet();
            if (runningCount.get() < 0) {
                runningCount.set(0);
            }
        }
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
     * cursor must come from the full download table. The scanned column becomes true only for the
     * value 1.
     */
    DownloadEntry cursorToEntry(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int statusIndex = cursor.getColumnIndexOrThrow("status");
        DownloadEntry downloadEntry = new DownloadEntry(
                cursor.getInt(cursor.getColumnIndexOrThrow("_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("url")),
                cursor.getString(cursor.getColumnIndexOrThrow("url_md")),
                cursor.getString(cursor.getColumnIndexOrThrow("track_title")),
                cursor.getString(cursor.getColumnIndexOrThrow("artist")),
                cursor.getString(cursor.getColumnIndexOrThrow("album")),
                cursor.getString(cursor.getColumnIndexOrThrow("singer_img")),
                cursor.getString(cursor.getColumnIndexOrThrow("lyric_url")),
                cursor.getString(cursor.getColumnIndexOrThrow("save_path")),
                cursor.getString(cursor.getColumnIndexOrThrow("file_name")),
                cursor.getString(cursor.getColumnIndexOrThrow("save_name")),
                cursor.getString(cursor.getColumnIndexOrThrow("postfix")),
                cursor.getLong(cursor.getColumnIndexOrThrow("added_time")),
                cursor.getLong(cursor.getColumnIndexOrThrow("last_mod")),
                cursor.getInt(cursor.getColumnIndexOrThrow("visibility")),
                cursor.getInt(cursor.getColumnIndexOrThrow("control")),
                cursor.getInt(statusIndex),
                cursor.getLong(cursor.getColumnIndexOrThrow("total_bytes")),
                cursor.getLong(cursor.getColumnIndexOrThrow("current_bytes")),
                cursor.getInt(cursor.getColumnIndexOrThrow("scanned")) == 1,
                cursor.getLong(cursor.getColumnIndexOrThrow("song_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("bitrate")));
        downloadEntry.mHasActiveThread = false;
        downloadEntry.mData = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        return downloadEntry;
    }

    /**
     * For song 42 at bitrate "128", the key is "42#128". A null bitrate gives "42#null".
     */
    private String makeCacheKey(long musicId, String bitrate) {
        StringBuilder stringbuilder = new StringBuilder(String.valueOf(musicId));
        stringbuilder.append("#");
        stringbuilder.append(bitrate);
        return stringbuilder.toString();
    }

    /**
     * The directory falls back from the entry's save path, to the preferred download directory, to
     * the default path. The name falls back from save name to file name. For example, directory
     * "d", an empty save name and file name "song" give "d/song.temp".
     */
    private void deleteTempFile(DownloadEntry entry) {
        String fileName = entry.mFileName;
        String savePath = entry.mSavePath;
        String saveName = entry.mSaveName;
        if (TextUtil.isEmpty(savePath)) {
            LogUtil.d("DownloadThreadManager", "++savepath is null");
            savePath = PreferencesHelper.getPreferences(mContext).getDownloadDirectory();
            if (savePath == null) {
                savePath = DownloadPaths.defaultDownloadPath;
            }
        }
        String actualName = TextUtil.isEmpty(saveName) ? fileName : saveName;
        StringBuilder builder = new StringBuilder();
        builder.append(savePath).append(File.separator)
                .append(actualName).append(".temp");
        String tempFile = builder.toString();
        LogUtil.d("DownloadThreadManager", "+++savePath:" + savePath+" tempFile = "+tempFile);
        Job job = new DeleteTempFileJob(this,tempFile);
        job.setName("delete temp file job ");
        MinPriorityThreadPool.submit(job);
    }

    private void removePending(DownloadEntry entry) {
        if (entry != null) {
            entry.isPending = false;
            pendingQueue.remove(entry);
        }
    }

    /**
     * Only entries whose status is 192, which startDownload sets, or 190, which resumeDownload
     * sets on queuing, can pause. Others are reported with 210 and rejected. A 190 entry is still
     * in the pending queue, so it is removed from it. After the status becomes 193 and the worker
     * stops, chooseToStart fills the freed slot.
     */
    protected boolean pauseDownload(long musicId, String bitrate) {
        DownloadEntry entry = getDownloadEntry(musicId, bitrate);
        if (entry == null) {
            LogUtil.d("DownloadThreadManager", (new StringBuilder("the music(id=")).append(musicId).append(")  hasn't been download yet, so you can't do the pause operation").toString());
            mDownloadController.notifyStatusChanged(entry, 189);
            return false;
        }
        int downloadStatus = entry.getDownloadStatus();
        LogUtil.d("DownloadThreadManager", "in pause status = " + downloadStatus);
        if (downloadStatus != 192 && downloadStatus != 190) {
            LogUtil.d("DownloadThreadManager", (new StringBuilder("the invalidate status of the  music(id=")).append(musicId).append(")").toString());
            mDownloadController.notifyStatusChanged(entry, 210);
            return false;
        }
        if (downloadStatus == 190) {
            removePending(entry);
        }
        entry.mUserAction = 1;
        entry.mDownloadStatus = 193;
        stopDownload(entry);
        chooseToStart();
        return true;
    }

    /**
     * 取消下载
     */
    protected void cancelDownload(long musicId, String bitrate, boolean cancelAll) {
        // Without cancelAll the entry stays cached with status 490. The temp file is deleted
        // asynchronously after the worker is stopped.
        DownloadEntry entry = getDownloadEntry(musicId, bitrate);
        if (entry != null) {
            entry.mDownloadStatus = 490;
            entry.mUserAction = 4;
            stopDownload(entry);
            if (cancelAll) {
                removeCachedEntry(musicId, bitrate);
            }
            removePending(entry);
            deleteTempFile(entry);
            chooseToStart();
        }
    }

    /**
     * Starts at most one queued entry per call, so each finish, pause, cancel or resume frees or
     * fills one slot at a time.
     */
    protected void chooseToStart() {
        synchronized (mContext) {
            LogUtil.d("DownloadThreadManager", "in chooseToStart,running thread:" + runningCount + " mMaxSize = " + maxDownloadingSize);
            if (runningCount.get() < maxDownloadingSize && pendingQueue.size() != 0) {
                DownloadEntry pendingInfo = (DownloadEntry) pendingQueue.poll();
                LogUtil.d("DownloadThreadManager", "pendingInfo = " + pendingInfo);
                startDownload(pendingInfo);
            }
            return;
        }
    }

    /**
     * Any entry already stored under the same song id and bitrate is replaced.
     */
    protected void cacheEntry(DownloadEntry entry) {
        String cachekey = makeCacheKey(entry.mMusicId, entry.bitrate);
        entryCache.put(cachekey, entry);
    }

    protected void removeCachedEntry(long musicId, String bitrate) {
        String cacheKey = makeCacheKey(musicId, bitrate);
        entryCache.remove(cacheKey);
    }

    /**
     * isPending is set before the checks, so it is true even when the entry is not queued. An
     * entry is skipped if it is already queued, or if any queued entry has the same song id. For
     * example, with 42 at "128" queued, adding 42 at "320" does nothing.
     */
    protected void addPending(DownloadEntry entry) {
        entry.isPending = true;
        if (!pendingQueue.contains(entry)) {
            for (Iterator iterator = pendingQueue.iterator(); iterator.hasNext(); ) {
                DownloadEntry pendingEntry = (DownloadEntry) iterator.next();
                if (pendingEntry.mMusicId == entry.mMusicId) {
                    return;
                }
            }
            pendingQueue.offer(entry);
        }
    }

    protected boolean resumeDownload(long musicId, String bitrate) {
        DownloadEntry entry = getDownloadEntry(musicId, bitrate);
        if (entry == null) {
            LogUtil.d("DownloadThreadManager", "the entry(id=" + musicId + ") for resumeDownload is null");
            mDownloadController.notifyStatusChanged(entry, 189);
            return false;
        }
        int downloadStatus = entry.getDownloadStatus();
        LogUtil.d("DownloadThreadManager", "in resume status = " + downloadStatus);
        // Entries that are queued (190), started by startDownload (192), or in status 200 or 201
        // are reported with 211 and left unchanged.
        if (downloadStatus == 190 ||
                downloadStatus == 192 ||
                downloadStatus == 200 ||
                downloadStatus == 201) {
            LogUtil.d("DownloadThreadManager", (new StringBuilder("the invalidate status of the  music(id=")).append(musicId).append(")").toString());
            mDownloadController.notifyStatusChanged(entry, 211);
        } else {
            entry.mUserAction = 0;
            entry.mDownloadStatus = 190;
            // Stops any attached worker before queuing, so the entry never holds a running slot
            // while it also waits in the pending queue.
            stopDownload(entry);
            addPending(entry);
            chooseToStart();
            return true;
        }
        return false;
    }

    /**
     * The database is read only while the cache is empty. It then returns the newest matching row,
     * which is not added to the cache. If the cache has entries, a missing key returns null
     * without a query.
     */
    protected DownloadEntry getDownloadEntry(long musicId, String bitrate) {
        String cacheKey = makeCacheKey(musicId, bitrate);
        LogUtil.d("DownloadThreadManager", "getDownloadEntry=========== musicId=" + musicId + ", bitrate=" + bitrate);
        DownloadEntry entry = null;
        if (entryCache == null || entryCache.size() == 0) {
            String args[] = {"" + musicId, bitrate};
            String where = "song_id=? and bitrate=?";
            String sortby = "added_time DESC";
            Cursor cursor = DBHelper.getInstance(mContext, "TingMp3DB.db", 2)
                    .query(DBConfig.DownloadItemColumns.getContentUri(),
                    null, where, args, sortby);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                entry = cursorToEntry(cursor);
            }
            if (cursor != null) {
                cursor.close();
            }
        } else {
            entry = (DownloadEntry) entryCache.get(cacheKey);
        }
        return entry;
    }

    /**
     * The order of setters matters because the pool rejects a maximum below its core size. When
     * raising from 5 to 8, the maximum is set first. When lowering from 5 to 2, the core size is
     * set first.
     */
    protected void setMaxDownloadingSize(int maxSize) {
        if (maxSize < 1) {
            throw new IllegalArgumentException("the maxSize must greatter than zero");
        } else {
            maxDownloadingSize = maxSize;
            if (maxSize > threadPool.getMaximumPoolSize()) {
                threadPool.setMaximumPoolSize(maxSize);
                threadPool.setCorePoolSize(maxSize);
            } else {
                threadPool.setCorePoolSize(maxSize);
                threadPool.setMaximumPoolSize(maxSize);
            }
            return;
        }
    }
}
