/*
 * Handles download events posted as Messages: what selects the event, arg1 carries the download
 * id, arg2 an error code and obj the DownloadInfo. Progress messages only forward a notification
 * to the database manager, and data-changed messages are only logged. On finish or failure the
 * handler releases the task in the manager and writes the final status, byte counts, path and
 * postfix to the row matched by song id and bitrate. It then notifies the database manager and
 * calls chooseToStart on the manager. Finally it ends the action and sends a log through the
 * connector.
 */
package cn.dradaria.music.download;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Message;

import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.File;

/**
 * 下载主线程消息处理
 *
 */
class DownloadHandler extends Handler {

    private static final String TAG = "DownloadThreadManager";

    final DownloadThreadManager downloadManager;

    DownloadHandler(DownloadThreadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    @Override
    public void handleMessage(final Message msg) {
        DownloadInfo downloadInfo;
        final int downloadId = msg.arg1;
        final int errorCode = msg.arg2;
        // A null obj casts without error and leaves downloadInfo null; the finish and error
        // branches dereference it directly, so senders must attach a DownloadInfo for those codes.
        try {
            downloadInfo = (DownloadInfo) msg.obj;
        } catch (ClassCastException e) {
            downloadInfo = null;
            e.printStackTrace();
            LogUtil.e(TAG, "ClassCastException DownloadInfo : " + e.getMessage());
        }
        switch (msg.what) {
            case 101: // DOWNLOAD_MESSAGE_DATA_CHANGED
                LogUtil.d(TAG, "++ handle DOWNLOAD_MESSAGE_DATA_CHANGED,");
                break;
            case 103: // DOWNLOAD_MESSAGE_PROGRESS_CHANGED
                LogUtil.d(TAG, "++ handle DOWNLOAD_MESSAGE_PROGRESS_CHANGED,downloadId:" + downloadId);
                // With no mDbManager the progress message has no effect beyond the log line.
                if (null != downloadManager.mDbManager) {
                    downloadManager.mDbManager.notifyDownloadProgress(downloadInfo);
                }
                break;
            case 104: { // DOWNLOAD_MESSAGE_PROGRESS_FINISH
                LogUtil.d(TAG, " handle DOWNLOAD_MESSAGE_PROGRESS_FINISH " + "id : "
                        + downloadInfo.mMusicId + "mData=" + downloadInfo.mData);
                downloadManager.releaseTask(downloadInfo);
                if (null != downloadManager.mDbManager) {
                    // Rows are keyed by song id together with bitrate, so one song can have a
                    // separate row per bitrate; for example, id 42 with bitrate 320 yields the
                    // clause song_id = 42 AND bitrate = 320.
                    final String condition = "song_id" + " = " + downloadInfo.mMusicId;
                    final String bitrateCondition = "bitrate" + " = " + downloadInfo.bitrate;
                    ContentValues values = new ContentValues();
                    // current_bytes is set equal to total_bytes so the stored progress shows the
                    // file as complete, and status 200 records success.
                    values.put("current_bytes", downloadInfo.mTotalBytes);
                    values.put("total_bytes", downloadInfo.mTotalBytes);
                    values.put("_data", downloadInfo.mData);
                    values.put("postfix", downloadInfo.mPostFix);
                    values.put("status", 200);
                    // In this branch the row is written only when mDbManager is present, whereas
                    // the error branches below write it in every case.
                    DownloadController.updateDatabase(values, condition + " AND " + bitrateCondition);
                    downloadManager.mDbManager.notifyDownloadStatus(downloadInfo,
                            downloadInfo.getDownloadStatus());
                    downloadManager.mDbManager.notifyDownloadProgress(downloadInfo);
                }
                // Called only after the task is released and its row is updated.
                downloadManager.chooseToStart();

                // msg.obj is the same object as downloadInfo; passing true to endDlAction marks
                // the action as successful.
                DownloadInfo info = (DownloadInfo) msg.obj;
                downloadManager.mConnector.endDlAction(info.mMusicId, true);
                downloadManager.mConnector.sendDlLog(info.mMusicId);
            }
            break;
            // The status column takes the error code from arg2, while current_bytes keeps the
            // partial byte count reached before the failure.
            case 107: // download error
                downloadManager.releaseTask(downloadInfo);
                final String condition = "song_id" + " = " + downloadInfo.mMusicId;
                final String bitrateCondition = "bitrate" + " = " + downloadInfo.bitrate;
                ContentValues values = new ContentValues();
                values.put("status", errorCode);
                values.put("current_bytes", downloadInfo.mCurrentBytes);
                values.put("total_bytes", downloadInfo.mTotalBytes);
                values.put("_data", downloadInfo.mData);
                values.put("postfix", downloadInfo.mPostFix);
                DownloadController.updateDatabase(values, condition + " AND "
                        + bitrateCondition);

                if (null != downloadManager.mDbManager) {
                    downloadManager.mDbManager.notifyDownloadStatus(downloadInfo, errorCode);
                }
                downloadManager.chooseToStart();
                DownloadInfo error = (DownloadInfo) msg.obj;
                // Passing false marks the action as not successful.
                downloadManager.mConnector.endDlAction(error.mMusicId, false);
                downloadManager.mConnector.sendDlLog(error.mMusicId);
                break;
            // 492 and 498 are handled alike. Progress is reset to 0, and the partial file is
            // deleted now.
            case 492:
            case 498: {
                //目前归为一类，删除临时文件
                downloadManager.releaseTask(downloadInfo);
                final String condition1 = "song_id" + " = " + downloadInfo.mMusicId;
                final String bitrateCondition1 = "bitrate" + " = " + downloadInfo.bitrate;
                // Unlike the generic error branch, progress is stored as 0, matching the removal
                // of the partial file below.
                ContentValues values1 = new ContentValues();
                values1.put("status", errorCode);
                values1.put("current_bytes", 0);
                values1.put("total_bytes", downloadInfo.mTotalBytes);
                values1.put("_data", downloadInfo.mData);
                values1.put("postfix", downloadInfo.mPostFix);
                DownloadController.updateDatabase(values1, condition1 + " AND "
                        + bitrateCondition1);
                // When the info has no save path or save name, the location falls back to the
                // configured download directory and the plain file name. For example, an empty
                // save path and the file name song.mp3 give downloadPath/song.mp3.temp.
                String tempPath = TextUtil.isEmpty(downloadInfo.mSavePath) ? DownloadConfig.downloadPath
                        : downloadInfo.mSavePath;
                String tempName = TextUtil.isEmpty(downloadInfo.mSaveName) ? downloadInfo.mFileName
                        : downloadInfo.mSaveName;
                File f = new File(tempPath + File.separator + tempName + ".temp");
                // The boolean result of delete is ignored, so a missing temp file does not stop
                // the rest of the branch.
                f.delete();

                if (null != downloadManager.mDbManager) {
                    downloadManager.mDbManager.notifyDownloadStatus(downloadInfo, errorCode);
                }
                downloadManager.chooseToStart();

                DownloadInfo info1 = (DownloadInfo) msg.obj;
                downloadManager.mConnector.endDlAction(info1.mMusicId, false);
                downloadManager.mConnector.sendDlLog(info1.mMusicId);
            }
            break;
            default:
                break;
        }
    }
}
