/*
 * Schedules music downloads. Entries live in a map keyed "musicId#bitrate", and waiting ones sit
 * in a pending queue. A fixed thread pool runs the workers, and mRunningCount caps them at
 * mMaxSize. The constructor starts a temp-file cleaner and a BuildListThread that reloads entries
 * from the database. Pause, cancel, resume and restart change an entry's status, stop its worker
 * through releaseTask and adjust the pending queue. They then call chooseToStart, which moves one
 * pending entry into the pool when a slot is free. A finished media scan deletes the matching
 * database row and notifies the handler.
 */
package cn.dradaria.music.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;

import com.baidu.music.helper.MediaScanner.MediaScannerListener;
import com.baidu.music.helper.PreferencesHelper;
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

class DownloadThreadManager implements MediaScannerListener{

	/**
	 * Waiting entries; chooseToStart takes from its head.
	 */
	private MusicLinkedBlockingQueue mPendingList = new MusicLinkedBlockingQueue();
	/**
	 * Map key(musicId#bitrate)->entry
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	Map mDownloadEntries = Collections.synchronizedMap(new HashMap());

	/**
	 * Must stay declared above mExecutor, because field initializers run in order and the executor
	 * needs this queue.
	 */
	private LinkedBlockingQueue mTaskQueue = new LinkedBlockingQueue();
   /**
    * Core and maximum sizes are equal, so the pool holds a fixed number of threads and extra tasks
    * wait in mTaskQueue.
    */
   private ThreadPoolExecutor mExecutor = 
		   new ThreadPoolExecutor(MAX_DOWNLOADING, MAX_DOWNLOADING, 0, TimeUnit.SECONDS, mTaskQueue, new DownloadThreadFactory(this));
	/**
	 * Counts entries with an attached worker; startDownload increments it and releaseTask
	 * decrements it.
	 */
	private AtomicInteger mRunningCount =  new AtomicInteger();
    // 最大并发数目
    private int mMaxSize = MAX_DOWNLOADING;
    Context mContext;
    DownloadController mDbManager;
    DownloadLogger mConnector;

    /**
     * 删除数据的一项
     */
	private void deleteDbRecord(DownloadInfo downloadInfo) {
		if (downloadInfo != null) {
			// Rows are matched by URL digest, so every row sharing that digest is deleted.
			final String whereClause = "url_md" + " = ?";
			int count = DownloadDatabaseHelper.getInstance(mContext, "nubiaMp3DB.db", 2).delete(DownloadContract.getContentUri(),
					whereClause, new String[] { String.valueOf(downloadInfo.mUrlDigest) });
			if (count > 0 && mHandler != null) {
				Message msg = mHandler.obtainMessage(101);
				msg.arg1 = downloadInfo.mId;
				// Earlier queued 101 messages are dropped, so only the newest deletion notice is
				// delivered.
				mHandler.removeMessages(101);
				mHandler.sendMessage(msg);
			}
		}

	}

	final ArrayList getRecentDownloads() {
		return mDbManager.trimDatabase(30);
	}
    /**清理临时文件的线程*/
    ClearTempFilesThread mWorker;
    /**
     * This initializer runs after mDownloadEntries's, so both fields hold the same map and scan
     * lookups see the entries the build thread loads.
     */
    private Map mScanEntries = mDownloadEntries;
	private static final String TAG = "DownloadThreadManager";
	private static final int MAX_DOWNLOADING = 5;

	/**
	 * Field initializers, including mExecutor and mHandler, run before this body, so the build
	 * thread started at its end finds them ready.
	 */
	protected DownloadThreadManager(Context ctx) {
		mContext = ctx;
		mConnector = DownloadLogger.getInstance(mContext);
		mDbManager = DownloadController.getInstance(mContext);
		/**清理没用的临时数据*/
		if (mWorker == null) {
			mWorker = new ClearTempFilesThread(this);
			mWorker.start();
		}
		startBuildThread();
	}
	
	private void startBuildThread() {
		// Locking this keeps two callers from both seeing null and starting two build threads.
		synchronized(this) {
			if (mBuildThread == null) {
				mBuildThread = new BuildListThread(this);
				mBuildThread.start();
			}
		}
	}

	BuildListThread mBuildThread = null;
	private int mCounter = 0;

	/**
	 * Pauses only a downloading (192) or waiting (190) entry. A waiting entry leaves the queue
	 * first. The status becomes 193, any worker is stopped, and the freed slot goes to the next
	 * pending entry. Returns true only in that case.
	 */
	protected boolean pauseDownload(long musicId, String bitrate) {
		boolean result = false;
		DownloadInfo downloadInfo = findEntry(musicId, bitrate);
		if (downloadInfo == null) {
			LogUtil.d(TAG, "the music(id=" + musicId + ")  hasn't been download yet, so you can't do the pause operation");
			mDbManager.notifyDownloadStatus(downloadInfo, 189);
		} else {
			int status = downloadInfo.getDownloadStatus();
			LogUtil.d(TAG, "in pause status = " + status);
			// 只有下载中(192)或等待中(190)的任务可以暂停
			if ((status == 192)
					|| (status == 190)) {
				if (status == 190) {
					removePending(downloadInfo);
				}
				downloadInfo.mUserAction = 1;
				downloadInfo.mDownloadStatus = 193;
				releaseTask(downloadInfo);
			    chooseToStart();
				result = true;
			} else {
				LogUtil.d(TAG, "the invalidate status of the  music(id=" + musicId + ")");
				mDbManager.notifyDownloadStatus(downloadInfo, 210);
			}
		}
		return result;
	}

	/**
	 * Starts at most one pending entry per call and returns 192 if it did, else 190. For example,
	 * with mMaxSize 5 and 5 running, nothing starts and 190 comes back. An empty queue also
	 * returns 190.
	 */
	protected int chooseToStart() {
		int status = 190;
		synchronized (mContext) {
			LogUtil.d(TAG, "in chooseToStart,running thread:" + mRunningCount + " mMaxSize = " + mMaxSize);
			// 正在运行的任务数小于上限，且待处理列表中有等待项
			if (mRunningCount.get() < mMaxSize) {
				if ( mPendingList.size() != 0) {
					DownloadInfo pendingInfo = (DownloadInfo) mPendingList.poll();
					LogUtil.d(TAG, "pendingInfo = " + pendingInfo);
					startDownload(pendingInfo);
					status = 192;
				}
			}
			return status;
		}
	}

	/**
	 * Does nothing for an unknown entry. Otherwise it sets status 490, stops the worker and drops
	 * the entry from the map when keepOrDelete is true. It then removes the entry from the queue,
	 * deletes the temp file asynchronously and refills the freed slot.
	 */
	protected void cancelDownload(long musicId, String bitrate, boolean keepOrDelete ) {
		DownloadInfo downloadInfo = findEntry(musicId, bitrate);
		if (downloadInfo != null) {
			downloadInfo.mDownloadStatus = 490;
			downloadInfo.mUserAction = 4;
			releaseTask(downloadInfo);
			if (keepOrDelete) {
				forgetEntry(musicId,bitrate);//清除下载记录
			}
			removePending(downloadInfo);
			//删除临时文件
			deleteTempFile(downloadInfo);
		    chooseToStart();
		}
	}
	
	/**
	 * The count drops only when a worker was attached, and is clamped at zero so repeated releases
	 * cannot make it negative.
	 */
	void releaseTask(DownloadInfo downloadInfo) {
		downloadInfo.mHasActiveThread = false;
		if (downloadInfo.mDownloadThread != null) {
			downloadInfo.mDownloadThread.stop();
			downloadInfo.mDownloadThread = null;
			mRunningCount.decrementAndGet();
			if (mRunningCount.get() < 0) {
				mRunningCount.set(0);
			}
		}
	}
	
	/**
	 * Acts only on a waiting entry. The first downloading entry met in the map (hash order, not
	 * added order) is stopped. Its database row is saved as waiting together with its current byte
	 * count, and it is put back in the queue. The target is then queued urgently and chooseToStart
	 * runs. Returns true only when the target was waiting.
	 */
	protected boolean resumeWaiting(long musicId, String bitrate) {
		boolean result = false;
		DownloadInfo downloadInfo = findEntry(musicId, bitrate);
		if (downloadInfo == null) {
			LogUtil.d(TAG, "the entry(id=" + musicId + ") for resumeDownload is null");
			mDbManager.notifyDownloadStatus(downloadInfo, 189);
		} else {
			if (downloadInfo.getDownloadStatus() == 190) {
				// Iterates a copy, so other threads changing the synchronized map do not disturb
				// the loop.
				ArrayList downloadingList = new ArrayList(mDownloadEntries.values());
				for (int i = 0; i < downloadingList.size(); ++i) {
					DownloadInfo compareEntry = (DownloadInfo)downloadingList.get(i);
					if (compareEntry.getDownloadStatus() != 192) {
						continue;
					} else {
						// 把一个正在下载的任务退回等待列表
						compareEntry.mUserAction = 0;
						compareEntry.mDownloadStatus = 190;
						releaseTask(compareEntry);
						String songIdStr =" = "+ compareEntry.getMusicId();
						// sqlEscapeString quotes the bitrate, so 128 becomes '128' inside the
						// clause.
						String bitrateStr =" = " + DatabaseUtils.sqlEscapeString(String.valueOf(compareEntry.getBitrate()));
						
						
						ContentValues contentValues = new ContentValues();
						contentValues.put("status",
								190);
						contentValues.put("current_bytes", compareEntry.mCurrentBytes);
						// The "status = 192" condition leaves the row alone if it has already left
						// the downloading state.
						DownloadController.updateDatabase(contentValues, "song_id" + songIdStr + " AND bitrate" + bitrateStr + " AND status = 192");
						
						mDbManager.notifyStatusChanged(Long.valueOf(compareEntry.getMusicId()), 190);
						enqueuePending(compareEntry);
						break;
					}
				} // end for
				removePending(downloadInfo);
				enqueueUrgent(downloadInfo);
			    chooseToStart();
				result = true;

			}
		}
		return result;
	}


	/**
	 * @return  下载状态
	 */
	protected int restartDownload(long musicId, String bitrate) {
		// Stays 0 when the entry is missing or its status refuses a restart.
		int ret = 0;
		DownloadInfo downloadInfo = findEntry(musicId, bitrate);
		if (downloadInfo == null) {
			LogUtil.d(TAG, "the entry(id=" + musicId + ") for resumeDownload is null");
			mDbManager.notifyDownloadStatus(downloadInfo, 189);
		} else {
			int status = downloadInfo.getDownloadStatus();
			LogUtil.d(TAG, "in resume status = " + status);
			// 190、192、200、201 状态的任务不允许重新开始
			if ( status != 190
					&& status != 192
					&& status != 200
					&& status != 201) {

				downloadInfo.mUserAction = 0;
				downloadInfo.mDownloadStatus = 190;
				releaseTask(downloadInfo);
				enqueuePending(downloadInfo);
				// Yields 192 if a download started now and 190 if the entry is left waiting.
				ret = chooseToStart();
			} else {
				LogUtil.d(TAG, "the invalidate status of the  music(id=" + musicId + ")");
				mDbManager.notifyDownloadStatus(downloadInfo, 211);
			}
		}
		return ret;
	}

	protected void setMaxDownloadingSize(int maxNum) {
		if(maxNum < 1){
			throw new IllegalArgumentException("the maxSize must greatter than zero");
		} else {
			mMaxSize = maxNum;
			// ThreadPoolExecutor rejects a core size above the maximum, so growing from 5 to 8
			// raises the maximum first and shrinking from 5 to 3 lowers the core first.
			if (maxNum > mExecutor.getMaximumPoolSize()) {
				mExecutor.setMaximumPoolSize(maxNum);
				mExecutor.setCorePoolSize(maxNum);
			} else {
				mExecutor.setCorePoolSize(maxNum);
				mExecutor.setMaximumPoolSize(maxNum);
			}
		}
	}

	private void startDownload(DownloadInfo downloadInfo) {
		LogUtil.d(TAG, "in startDownload mRunningThread = " + mRunningCount + " mPendingList.size =  "+mPendingList.size());
		downloadInfo.mDownloadStatus = 192;
		downloadInfo.mUserAction = 0;

		DownloadController.updateDownloadStatus(downloadInfo.mMusicId, downloadInfo.bitrate, 192);
		// Incremented before submitting, so the next chooseToStart check already counts this slot.
		mRunningCount.incrementAndGet();
		
		DownloadWorker task = new DownloadWorker(mContext, downloadInfo, mHandler);
		/**开启新的线程类*/
		downloadInfo.mDownloadThread = task;
		downloadInfo.mHasActiveThread = true;
		mExecutor.submit(task);
		
		// The index returned for the new log action is what beginDlConnect needs to mark its
		// connect phase.
		long index = mConnector.beginDownloadAction(downloadInfo);
		mConnector.beginDlConnect(index);
	}
	
	/**
	 * Reads the cursor's current row without moving it; a missing column makes
	 * getColumnIndexOrThrow throw IllegalArgumentException.
	 */
	DownloadInfo cursorToEntry(Cursor cursor) {
		if (cursor == null) {
			return null;
		} else {
			
			int statusIndex = cursor.getColumnIndexOrThrow("status");
			int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
			String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
			String urlMd = cursor.getString(cursor.getColumnIndexOrThrow("url_md"));
			String title = cursor.getString(cursor.getColumnIndexOrThrow("track_title"));
			String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
			String album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
			String singerImg = cursor.getString(cursor.getColumnIndexOrThrow("singer_img"));
			String lyricUrl = cursor.getString(cursor.getColumnIndexOrThrow("lyric_url"));
			String savePath = cursor.getString(cursor.getColumnIndexOrThrow("save_path"));
			String fileName = cursor.getString(cursor.getColumnIndexOrThrow("file_name"));
			String saveName = cursor.getString(cursor.getColumnIndexOrThrow("save_name"));
			String postfix = cursor.getString(cursor.getColumnIndexOrThrow("postfix"));
			long addedTime = cursor.getLong(cursor.getColumnIndexOrThrow("added_time"));
			long lastModTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_mod"));
			int visibility = cursor.getInt(cursor.getColumnIndexOrThrow("visibility"));
			int userAction = cursor.getInt(cursor.getColumnIndexOrThrow("control"));
			
			int downloadStatus = cursor.getInt(statusIndex);
			long totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("total_bytes"));
			long currentBytes = cursor.getLong(cursor.getColumnIndexOrThrow("current_bytes"));
			
			// Any stored value other than 1 counts as not scanned.
			boolean isScanned = cursor.getInt(cursor.getColumnIndexOrThrow("scanned")) == 1;
			long songId = cursor.getLong(cursor.getColumnIndexOrThrow("song_id"));
			String bitrate = cursor.getString(cursor.getColumnIndexOrThrow("bitrate"));

			DownloadInfo downloadInfo = new DownloadInfo(id, url,urlMd, title, artist, album,
					singerImg,lyricUrl,savePath, fileName, saveName,postfix,
					addedTime, lastModTime, visibility, userAction,
					downloadStatus, totalBytes, currentBytes,isScanned,
					songId,bitrate);

			downloadInfo.mHasActiveThread = false;
			downloadInfo.mData = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
			return downloadInfo;
		}
	}

	private void deleteTempFile(DownloadInfo downloadInfo) {
		String fileName = downloadInfo.mFileName;
		String savePath = downloadInfo.mSavePath;
		String saveName = downloadInfo.mSaveName;
		if (TextUtil.isEmpty(savePath)) {
			LogUtil.d(TAG,"++savepath is null");
			String path = PreferencesHelper.getPreferences(mContext).getDownloadDirectory();
			// The preference directory is used when set, otherwise DownloadConfig.downloadPath.
			savePath = path == null ? DownloadConfig.downloadPath : path;
		}
		if (!TextUtil.isEmpty(saveName)) {
			fileName = saveName;
		}
		StringBuilder sb = new StringBuilder();
		sb.append(savePath);
		sb.append(File.separator);
		sb.append(fileName);
		sb.append(".temp");
		// For example, savePath "/sdcard/music" and saveName "song.mp3" give
		// "/sdcard/music/song.mp3.temp"; saveName wins over fileName when both are set.
		String tempFile = sb.toString();
		LogUtil.d(TAG, "+++savePath:" + savePath+" tempFile = " + tempFile);
		Job job = new DeleteFileJob(this,tempFile);
		job.setName("delete temp file job ");
		// Deletion runs on the low-priority pool, not on the caller's thread.
		MinPriorityThreadPool.submit(job);
	}
	
	private void removePending(DownloadInfo downloadInfo) {
		if (downloadInfo != null) {
			downloadInfo.isPending = false;
			mPendingList.remove(downloadInfo);
		}
	}
	
	/**
	 * Song 42 at bitrate "128" gives the key "42#128".
	 */
	private String buildKey(long id, String bitrate) {
		final StringBuilder sb = new StringBuilder();
		sb.append(id).append("#").append(bitrate);
		return sb.toString();
	}

	
	/**
	 * 开始下载时，在mDownloadEntries中查询下载Info
	 */
	protected DownloadInfo findEntry(long id, String bitrate) {
		final String key = buildKey(id, bitrate);
		DownloadInfo downloadInfo = null;
		LogUtil.d(TAG, "getDownloadEntry=========== musicId=" + id + ", bitrate=" + bitrate);
		// With an empty map, for example before the build thread fills it, the newest matching
		// database row is read instead, and the entry returned is not stored in the map.
		if (mDownloadEntries == null || mDownloadEntries.size() == 0) {
			final String selectionStr = "song_id=? and bitrate=?";
			final String[] selectionArgs = { String.valueOf(id), bitrate }; 
			final Cursor entryCursor = DownloadDatabaseHelper.getInstance(mContext, "nubiaMp3DB.db", 2)
					.query(DownloadContract.getContentUri(), null, selectionStr,
							selectionArgs,
							"added_time DESC");
			if (entryCursor != null) {
				if (entryCursor.getCount() > 0) {
					entryCursor.moveToFirst();
					downloadInfo = cursorToEntry(entryCursor);
				}
				entryCursor.close();
			}
		} else {
			// A non-empty map is trusted alone; a miss returns null with no database lookup.
			downloadInfo = (DownloadInfo) mDownloadEntries.get(key);
		}
		return downloadInfo;
	}

	protected void putEntry(DownloadInfo downloadInfo) {
		final String key = buildKey(downloadInfo.mMusicId, downloadInfo.bitrate);
		mDownloadEntries.put(key, downloadInfo);
	}

	protected void forgetEntry(long id, String bitrate) {
		final String key = buildKey(id, bitrate);
		mDownloadEntries.remove(key);
	}

	protected void enqueuePending(DownloadInfo downloadInfo) {
		// isPending is set even when the entry is skipped as a duplicate.
		downloadInfo.isPending = true;
		if (!mPendingList.contains(downloadInfo)) {
			Iterator it = mPendingList.iterator();
			boolean isExist = false;
			while (it.hasNext()) {
				DownloadInfo queueInfo = (DownloadInfo)it.next();
				// Duplicates are judged by music id alone, so another bitrate of a song that is
				// already queued is not added.
				if (queueInfo.mMusicId == downloadInfo.mMusicId) {
					isExist = true;
					break;
				}
			}
			if (!isExist) {
				mPendingList.offer(downloadInfo);
			}
		}
	}
	
	/**
	 * 紧急加入pendinglist
	 */
	protected void enqueueUrgent(DownloadInfo downloadInfo) {
		downloadInfo.isPending = true;
		if (!mPendingList.contains(downloadInfo)) {
			Iterator it = mPendingList.iterator();
			boolean isExist = false;
			while (it.hasNext()) {
				DownloadInfo queueInfo = (DownloadInfo)it.next();
				if (queueInfo.mMusicId == downloadInfo.mMusicId) {
					isExist = true;
					break;
				}
			}
			if (!isExist) {
				// Same duplicate check as enqueuePending, but the entry goes in through addIfRoom
				// instead of offer.
				mPendingList.addIfRoom(downloadInfo);
			}
		}
	}
	/**
	 * Set by its initializer before the constructor body runs, so deleteDbRecord's null check
	 * passes once construction is done.
	 */
	private Handler mHandler = new DownloadHandler(this);
	
	/*---------------------------------MediaScannerListener------------------------------*/
	
	@Override
	public void onScanCompleted(String path, Uri uri) {
		LogUtil.d(TAG, "+++onScanCompleted,uri:" + uri);
		DownloadInfo downloadInfo = null;
		// Takes the first entry whose mData equals the scanned path; when none matches, it only
		// logs.
		if (mScanEntries != null && mScanEntries.size() > 0) {
			Iterator it = mScanEntries.values().iterator();
			while (it.hasNext()) {
				DownloadInfo item = (DownloadInfo) it.next();
				if (item.mData != null && item.mData.equals(path)) {
					downloadInfo = item;
					break;
				}
			}
		}
		if (downloadInfo == null) {
			LogUtil.d(TAG, "+++ downloadInfo == null onScanCompleted ");

		} else {
			deleteDbRecord(downloadInfo);
			LogUtil.d(TAG, "downloadInfo.isExist>> " + downloadInfo.isExist);
		}
		
	}
	
}
