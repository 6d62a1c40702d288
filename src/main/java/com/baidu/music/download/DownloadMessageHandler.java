/*
 * Applies the outcomes that download workers report, on the thread that owns this handler. A
 * message carries the entry in obj and its id in arg1. For errors, arg2 carries the resulting
 * status. Finish and error messages stop the entry's worker, write its bytes, path, postfix and
 * status to the row matched by song id and bitrate, notify the controller, and close the entry's
 * download log. A finish also lets the manager start the next pending entry.
 */
package com.baidu.music.download;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Message;

import com.baidu.utils.LogUtil;

class DownloadMessageHandler extends Handler {
    static final int DOWNLOAD_MESSAGE_DATA_CHANGED = 101;
    static final int DOWNLOAD_MESSAGE_PROGRESS_CHANGED = 103;
    static final int DOWNLOAD_MESSAGE_PROGRESS_FINISH = 104;
    static final int DOWNLOAD_MESSAGE_PROGRESS_ERROR = 107;
    final DownloadThreadManager manager;

    DownloadMessageHandler(DownloadThreadManager downloadmanager) {
        manager = downloadmanager;
    }

    @Override
    public void handleMessage(Message msg) {
        // arg2 is read only by the error case, where it becomes both the stored and the reported
        // status.
        int downloadId = msg.arg1;
        int result = msg.arg2;
        DownloadEntry downloadInfo = null;
        try {
            downloadInfo = (DownloadEntry) msg.obj;
        } catch (ClassCastException e) {
            e.printStackTrace();
            LogUtil.e("DownloadThreadManager", "ClassCastException DownloadInfo : " + e.getMessage());
        }

        switch (msg.what) {
            case DOWNLOAD_MESSAGE_PROGRESS_CHANGED:
                LogUtil.d("DownloadThreadManager", "++ handle DOWNLOAD_MESSAGE_PROGRESS_CHANGED,downloadId:" + downloadId);
                if (null != manager.mDownloadController) {
                    manager.mDownloadController.notifyProgressChanged(downloadInfo);
                }
                break;
            case DOWNLOAD_MESSAGE_PROGRESS_FINISH:
                LogUtil.d("DownloadThreadManager", " handle DOWNLOAD_MESSAGE_PROGRESS_FINISH id : " + downloadInfo.mMusicId + "mData=" + downloadInfo.mData);
                // Stopping first lowers the running count, which frees the slot that chooseToStart
                // fills below.
                manager.stopDownload(downloadInfo);
                if (null != manager.mDownloadController) {
                    String where = buildWhere(downloadInfo);
                    ContentValues values = new ContentValues();
                    // Current bytes are set to the total rather than to the worker's count, so the
                    // stored row reads as fully downloaded.
                    values.put("current_bytes", downloadInfo.mTotalBytes);
                    values.put("total_bytes", downloadInfo.mTotalBytes);
                    values.put("_data", downloadInfo.mData);
                    values.put("postfix", downloadInfo.mPostFix);
                    values.put("status", 200);
                    DownloadController.updateDownloadValues(values, where);
                    manager.mDownloadController.notifyStatusChanged(downloadInfo, downloadInfo.getDownloadStatus());
                    manager.mDownloadController.notifyProgressChanged(downloadInfo);
                }
                // Runs even without a controller, so a finished download always hands its slot to
                // the next queued entry.
                manager.chooseToStart();

                DownloadEntry entry = (DownloadEntry) msg.obj;
                manager.mLogController.endDlAction(entry.mMusicId, true);
                manager.mLogController.sendDlLog(entry.mMusicId);
                break;
            case DOWNLOAD_MESSAGE_PROGRESS_ERROR:
                manager.stopDownload(downloadInfo);
                if (null != manager.mDownloadController) {
                    manager.mDownloadController.notifyStatusChanged(downloadInfo, result);
                }
                // Unlike the finish case, the row is updated here whether or not a controller
                // exists.
                String where = buildWhere(downloadInfo);

                ContentValues values = new ContentValues();
                values.put("status", result);
                values.put("current_bytes", downloadInfo.mCurrentBytes);
                values.put("total_bytes", downloadInfo.mTotalBytes);
                values.put("_data", downloadInfo.mData);
                values.put("postfix", downloadInfo.mPostFix);
                DownloadController.updateDownloadValues(values, where);
                DownloadEntry e = (DownloadEntry) msg.obj;
                manager.mLogController.endDlAction(e.mMusicId, false);
                manager.mLogController.sendDlLog(e.mMusicId);
                break;

            case DOWNLOAD_MESSAGE_DATA_CHANGED:
                // deleteEntry sends this after removing rows, and it is only logged here.
                LogUtil.d("DownloadThreadManager", "++ handle DOWNLOAD_MESSAGE_DATA_CHANGED,");
                break;
            default:
                break;
        }
    }

    /**
     * The song id is appended as a bare number, while appendValueToSql quotes and escapes the
     * bitrate string. For example, id 42 with bitrate "128" gives song_id = 42 AND bitrate =
     * '128'.
     */
    private static String buildWhere(DownloadEntry entry) {
        StringBuilder where = new StringBuilder();
        where.append("song_id").append(" = ").append(entry.mMusicId);
        where.append(" AND ").append("bitrate").append(" = ");
        DatabaseUtils.appendValueToSql(where, entry.bitrate);
        return where.toString();
    }
}
