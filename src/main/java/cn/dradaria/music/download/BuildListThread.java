/*
 * Reloads the download entries from the database on a background thread, oldest added_time first,
 * refilling the manager's entry map. Waiting (190) rows are queued as they are. Rows still marked
 * downloading (192) are set back to waiting, queued urgently and offered to chooseToStart. The
 * whole run holds the manager's mContext lock, the same lock chooseToStart takes, so no start can
 * interleave with the rebuild.
 */
package cn.dradaria.music.download;

import android.database.Cursor;
import android.os.Process;

import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;

import com.baidu.utils.LogUtil;

/**
 * 初始化下载任务列表的线程
 */
class BuildListThread extends Thread{
	
	final DownloadThreadManager mManager;
    public BuildListThread(DownloadThreadManager manager) {
        super("DownloadThreadManager");
        mManager = manager;
    }
    
    @Override
    public void run()
    {
        synchronized (mManager.mContext) {
			// 以后台优先级运行，并确保只有一个构建线程
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
			LogUtil.d("DownloadThreadManager", "+++buildListThread run begin!!");
			// Only the thread stored by startBuildThread may run; any other instance fails here.
			if (mManager.mBuildThread != this) {
				throw new IllegalStateException("++multiple BuildThreads in DownloadThreadManager");
			}
			/**清空下载任务列表*/
			mManager.mDownloadEntries.clear();
			/**数据查询*/
			final Cursor cursor = DownloadDatabaseHelper
					.getInstance(mManager.mContext, "nubiaMp3DB.db", 2)
					.query(DownloadContract.getContentUri(),
							null,
							null,
							null,
							"added_time ASC");
			if (cursor == null) {
				LogUtil.d("DownloadThreadManager", "+++update thread get null cursor!!");
				return;
			}
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop
			// body never runs.
			cursor.moveToFirst();
			boolean end = cursor.isAfterLast();
			LogUtil.d("DownloadThreadManager", "isAfterLast : " + end);
			LogUtil.d("DownloadThreadManager", "cursor.getCount() : " + cursor.getCount());
			while (!end) {
				final DownloadInfo downloadInfo = mManager.cursorToEntry(cursor);
				if (downloadInfo != null) {
					mManager.putEntry(downloadInfo);
					/**等待中 加入等待任务列表中*/
					if (190 == downloadInfo.mDownloadStatus) {
						mManager.enqueuePending(downloadInfo);
					} 
					else if (192 == downloadInfo.mDownloadStatus) {
						// A row saved as downloading has no live worker after a reload, so it must
						// queue again to get one.
						downloadInfo.mDownloadStatus = 190;
						mManager.enqueueUrgent(downloadInfo);
						mManager.chooseToStart();
					}
				}
				cursor.moveToNext();
				end = cursor.isAfterLast();
			}

			if (cursor != null) {
				cursor.close();
			}
			LogUtil.d("DownloadThreadManager", "+++buildListThread run end!!");
		}
    }
}
