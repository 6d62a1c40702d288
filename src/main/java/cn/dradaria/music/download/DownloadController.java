/*
 * Turns song-id and bitrate requests into queued downloads. startDownload either requeues an entry
 * the DownloadThreadManager already holds or calls fetchDownloadInfo, which asks
 * OnlineManagerEngine for the track. onMusicReceived then checks the result, prepareDownload
 * inserts a database row at status 190, and the entry goes into the manager's pending queue.
 * Status and progress reach registered DownloadListeners keyed by song id, while row updates and
 * deletes run later as jobs on DatabaseThreadPool. The controller is a process-wide singleton, and
 * initManager must run before onMusicReceived, prepareDownload, getDownloadInfo or startDownload,
 * which use mDownloadManager without a null check.
 */
package cn.dradaria.music.download;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;

import com.baidu.java.HashMap;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DatabaseThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.utils.LogUtil;
import com.baidu.utils.MD5Util;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;

class DownloadController {

    /**
     * Static and assigned only by the private constructor, which getInstance calls once, so it
     * keeps the first context passed.
     */
    static Context mContext;
    private static DownloadController sInstance;
    /**
     * song id -> download listener
     */
    private HashMap mDownloadListeners = new HashMap();
    /**
     * download manager
     */
    private DownloadThreadManager mDownloadManager = null;

    private DownloadController(Context context) {
        mContext = context;
    }

    /**
     * Lazily creates the single instance; the context argument is ignored on every call after the
     * first.
     */
    protected static synchronized DownloadController getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadController(context);
        }
        return sInstance;
    }

    /**
     * Queues an asynchronous status change for the row matching song id and bitrate; both values
     * go into the filter as literal text, e.g. songId 42 and bitrate "320" give "song_id = 42 AND
     * bitrate = 320".
     */
    protected static void updateDownloadStatus(long songId, String bitrate, int downloadStatus) {
        String songIdCondition = " = " + songId;
        String bitrateCondition = " = " + bitrate;
        ContentValues values = new ContentValues();
        values.put("status", Integer.valueOf(downloadStatus));
        updateDatabase(values, "song_id" + songIdCondition + " AND bitrate" + bitrateCondition);
    }

    /**
     * Adds last_mod to the caller's ContentValues, so the passed object is changed, then submits
     * an UpdateEntryJob; the row is written on the pool thread after this method returns.
     */
    protected static void updateDatabase(ContentValues values, String filter) {
        values.put("last_mod", Long.valueOf(System.currentTimeMillis()));
        Job job = new UpdateEntryJob(values, filter);
        job.setName("updateDownloadStatus thread  : " + filter);
        DatabaseThreadPool.submit(job);
    }

    /**
     * Checks run in this order, and each failure reports a code and ends the call: null music
     * gives 500; a null copy type or copy type "3" gives 601; error 22465 gives 1100 and 22466
     * gives 1001; bitrate "1000" with error 22009 gives 602; an invalid Music, a missing first
     * file item or an empty file link gives 500.
     */
    void onMusicReceived(final DownloadInfo downloadInfo, Music music) {
        String copyType = null;
        if (music == null) {
            LogUtil.d("DownloadController", "onGet music is null ");
            notifyDownloadStatus(downloadInfo, 500);
            return;
        }
        copyType = music.mCopyType;
        if (copyType != null && !"3".equals(copyType)) {
            if (music.getErrorCode() == 22465) {
                notifyDownloadStatus(downloadInfo, 1100);
            } else if (music.getErrorCode() == 22466) {
                notifyDownloadStatus(downloadInfo, 1001);
            } else {
                if (downloadInfo.bitrate.equals("1000") && music.getErrorCode() == 22009) {
                    LogUtil.d("DownloadController", "sorry, you don't have the authority to download  the lossless music");
                    notifyDownloadStatus(downloadInfo, 602);
                    return;
                }
                if (!music.isValid()) {
                    LogUtil.d("DownloadController", "music.id is null ");
                    notifyDownloadStatus(downloadInfo, 500);
                    return;
                }
                downloadInfo.mMusic = music;
                MusicFile musicFile = null;
                // Only the first file item is used; its link, size and extension become the
                // entry's URL, total bytes and postfix.
                if (music.getItems() != null && music.getItems().size() > 0) {
                    musicFile = (MusicFile) music.getItems().get(0);
                }
                if (musicFile == null || TextUtil.isEmpty(musicFile.mFileLink)) {
                    notifyDownloadStatus(downloadInfo, 500);
                    return;
                }
                downloadInfo.mUrl = musicFile.mFileLink;
                // Long.parseLong throws NumberFormatException when the size string is null or not
                // numeric, so the callback fails instead of reporting a status.
                downloadInfo.mTotalBytes = Long.parseLong(musicFile.mFileSize);
                downloadInfo.mPostFix = musicFile.mFileExt;

                // Registers, queues and asks the manager to start only when a fresh row was
                // inserted; when prepareDownload returns false nothing more happens here, and only
                // an insert failure has already reported 491.
                if (prepareDownload(downloadInfo)) {
                    mDownloadManager.putEntry(downloadInfo);
                    mDownloadManager.enqueuePending(downloadInfo);
                    mDownloadManager.chooseToStart();
                }
            }
        } else {
            notifyDownloadStatus(downloadInfo, 601);
        }
    }

    /**
     * Returns false without writing anything when the entry has no Music, when the manager already
     * holds an entry for this song id and bitrate, or when the database already has a matching
     * row.
     */
    private boolean prepareDownload(DownloadInfo entry) {
        Cursor cursor = null;
        Music downloadMusic = entry.mMusic;
        if (downloadMusic == null) {
            return false;
        }
        // Long.parseLong throws on a non-numeric music id.
        long songId = Long.parseLong(downloadMusic.mId);

        DownloadInfo downloadInfo = mDownloadManager.findEntry(songId, downloadMusic.bitrate);
        if (downloadInfo != null) {
            return false;
        }
        String url = entry.mUrl;
        String trackTitle = downloadMusic.mTitle;
        String savePath = DownloadConfig.downloadPath;
        String artist = downloadMusic.mArtist;
        String album = downloadMusic.mAlbumTitle;
        String singerImg = downloadMusic.mPicBig;
        String lyricUrl = "";
        String bitrate = downloadMusic.bitrate;
        // The file name is built from artist, album, title and bitrate, and its MD5 digest is
        // stored as the save name beside it.
        String fileName = MusicHelper.generateFileName(artist, album, trackTitle, bitrate, null);
        String saveName = MD5Util.encode(fileName);
        LogUtil.d("SongFileName", "fileName : " + fileName);
        // Set before the database duplicate check, so the entry keeps this file name even when
        // that check makes the method return false.
        entry.mFileName = fileName;

        long addedTime = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("url_md", entry.mUrlDigest);
        values.put("album", album);
        values.put("artist", artist);
        values.put("singer_img", singerImg);
        values.put("track_title", trackTitle);
        values.put("lyric_url", lyricUrl);
        values.put("postfix", entry.mPostFix);
        values.put("save_path", savePath);
        values.put("save_name", saveName);
        values.put("file_name", fileName);
        values.put("added_time", addedTime);
        values.put("last_mod", addedTime);

        // New rows start at status 190, the value startDownload treats as the pending case, with
        // visibility 1.
        values.put("status", 190);
        values.put("visibility", 1);

        values.put("song_id", songId);
        values.put("bitrate", bitrate);

        String[] selectionArgs = new String[] {
                String.valueOf(entry.mMusicId),
                bitrate
        };

        // Sorted newest first, but only whether any row exists is used.
        cursor = DownloadDatabaseHelper.getInstance(mContext, "nubiaMp3DB.db", 2).query(
                        DownloadContract.getContentUri(), null, "song_id=? and bitrate=?",
                        selectionArgs, "added_time DESC");

        if (null != cursor && cursor.getCount() > 0) {
            cursor.close();
            return false;

        } else {
            if (cursor != null) {
                cursor.close();
            }
            Uri uri = DownloadDatabaseHelper
                    .getInstance(mContext, "nubiaMp3DB.db", 2)
                    .insert(DownloadContract.getContentUri(), values);
            // A null URI from insert is reported to the listener as 491, and the entry is not
            // queued.
            if (uri == null) {
                LogUtil.d("DownloadController",
                        "prepareDownload error songId : " + songId + " row id : " + uri);
                notifyDownloadStatus(entry, 491);
                return false;
            } else {
                // The row id parsed from the returned URI becomes the entry's mId after a cast to
                // int.
                long result = ContentUris.parseId(uri);
                LogUtil.d("DownloadController", "prepareDownload songId : " + songId
                        + " row idxxx : " + result);
                if (entry != null) {

                    // Copies the stored values onto the entry: row id, both timestamps, visibility
                    // 1, user action 0, status 190, zero byte counts and mediaScanned false;
                    // update leaves url, digest and music id as they were.
                    entry.update((int) result, url, entry.mUrlDigest, trackTitle, artist, album,
                            singerImg, lyricUrl, savePath, fileName, saveName,
                            entry.mPostFix, addedTime, addedTime,
                            1, 0,
                            190, 0, 0, false,
                            songId);
                }
            }
            return true;
        }
    }

    /**
     * Returns at once with only id, bitrate and the quality flags set. mIsHD is true for a numeric
     * bitrate of at least 192, so "320" is HD and "128" is not; "1000" sets lossless and never HD;
     * any other non-numeric bitrate makes Integer.valueOf throw.
     */
    private DownloadInfo fetchDownloadInfo(long songId, String bitrate) {
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.mMusicId = songId;
        downloadInfo.mIsHD = (!bitrate.equals("1000") && (Integer.valueOf(bitrate).intValue() >= 192)) ? true
                : false;
        downloadInfo.bitrate = bitrate;
        if (bitrate.equals("1000")) {
            downloadInfo.mIsLossless = true;
            OnlineManagerEngine manager = OnlineManagerEngine.getInstance(mContext);
            // The lossless branch uses a different manager call from other bitrates; both pass
            // this controller and the new entry to their listener.
            manager.getLosslessManager(mContext).getLosslessMusicSync(mContext, songId,
                    new LosslessDownloadListener(this, downloadInfo));

        } else {

            OnlineManagerEngine.getInstance(mContext).getMusicManager(mContext)
                    .getMusicAsync(songId, 2, bitrate,
                            new DownloadMusicListener(this, downloadInfo));
        }

        return downloadInfo;
    }

    /**
     * Deletes the oldest finished rows, at most trimToSizeInterval of them.
     *
     * @param trimToSizeInterval number of finished rows to keep
     * @return the file paths of the deleted rows, or null if the query failed
     */
    protected ArrayList trimDatabase(int trimToSizeInterval) {
        ArrayList filePaths = null;
        ArrayList trimmedPaths = new ArrayList();
        Cursor cursor = null;
        int status = 200;

        // Selects rows with status 200 or above, ordered by last_mod ascending so the least
        // recently modified come first.
        cursor = DownloadDatabaseHelper
                .getInstance(mContext, "nubiaMp3DB.db", 2)
                .query(
                        DownloadContract.getContentUri(),
                        new String[] {
                                "_id",
                                "_data"
                        }, "status >= " + status, null, "last_mod");
        if (cursor == null) {
            LogUtil.d("DownloadController", "++++null cursor in trimDatabase ");
        } else {
            LogUtil.d("DownloadController",
                    "++++trim cursor.getCount() : " + cursor.getCount());

            ArrayList ids = new ArrayList();
            if (cursor.moveToFirst()) {
                int numRows = cursor.getCount();
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int dataColumn = cursor.getColumnIndexOrThrow("_data");
                // The loop runs numRows - trimToSizeInterval times and also stops once
                // trimToSizeInterval ids are gathered, so it takes the smaller of the two: 15 rows
                // with interval 10 takes 5 and keeps 10, 30 rows takes 10 and keeps 20, and
                // numRows at or below the interval takes none.
                for (int i = numRows - trimToSizeInterval; i > 0; i--) {
                    ids.add(cursor.getLong(idColumn));
                    trimmedPaths.add(cursor.getString(dataColumn));

                    if (ids.size() >= trimToSizeInterval) {
                        break;
                    }
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();

            LogUtil.d("DownloadController", "+++trimDatabase,delete size;" + ids.size());
            StringBuilder whereClause = new StringBuilder();
            // Builds a filter such as "_id IN(3,7,9)"; no delete is issued when no ids were
            // collected.
            if (ids.size() > 0) {
                whereClause.append("_id").append(" IN(");
                for (int i = 0; i < ids.size(); ++i) {
                    whereClause.append(ids.get(i));
                    if (i != (ids.size() - 1)) {
                        whereClause.append(",");
                    }
                }
                whereClause.append(")");
                LogUtil.d("DownloadController", "+++trimDatabase,sql:" + whereClause.toString());
                DownloadDatabaseHelper.getInstance(mContext, "nubiaMp3DB.db", 2)
                        .delete(DownloadContract.getContentUri(), whereClause.toString(), null);

            }
            // An empty list comes back when nothing was deleted; null is returned only when the
            // query gave no cursor.
            filePaths = trimmedPaths;
        }

        return filePaths;
    }

    /**
     * The listener is looked up by song id alone, so entries with the same song id at different
     * bitrates report to the same listener; a null entry or a missing listener sends nothing.
     */
    protected void notifyDownloadStatus(DownloadInfo downloadInfo, int status) {
        if (downloadInfo == null) {
            LogUtil.d("DownloadController", "onDownloadDataChanged downloadInfo == null");
            return;
        }

        DownloadListener listener;
        LogUtil.d("DownloadController", "onDownloadDataChanged songId=" + downloadInfo.mMusicId);
        listener = (DownloadListener) mDownloadListeners.get(downloadInfo.mMusicId);
        if (listener != null) {
            listener.onDownloadStatusChanged(downloadInfo.mMusicId , status);
        }
    }
    public void notifyStatusChanged(long songId, int status){
        DownloadListener listener;
        listener = (DownloadListener) mDownloadListeners.get(songId);
        if (listener != null) {
            listener.onDownloadStatusChanged(songId , status);
        }
    }
    protected void registerListener(long songId, DownloadListener listener) {
        mDownloadListeners.put(songId, listener);
    }

    /**
     * The row delete is queued as a DeleteSongJob and runs on the pool thread, while the manager
     * cancel runs on this thread and is skipped when initManager has not run.
     */
    protected void deleteDownload(long songId, String bitrate, boolean isDeleteFile) {
        Job job = new DeleteSongJob(this, songId, bitrate);
        job.setName("deleteDownload thread  : songId = " + songId);
        DatabaseThreadPool.submit(job);
        if (mDownloadManager != null) {
            mDownloadManager.cancelDownload(songId, bitrate, isDeleteFile);
        }
    }

    protected DownloadInfo getDownloadInfo(long songId, String bitrate) {
        return mDownloadManager.findEntry(songId, bitrate);
    }

    /**
     * Creates the manager once; later calls keep the existing one.
     */
    void initManager() {
        if (mDownloadManager == null) {
            mDownloadManager = new DownloadThreadManager(mContext);
        }
    }

    /**
     * Sends current and total bytes to the song's listener; a null entry or a missing listener
     * sends nothing.
     */
    protected void notifyDownloadProgress(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            LogUtil.d("DownloadController", "onDownloadProgressChanged downloadInfo == null");
            return;
        }

        DownloadListener listener;
        listener = (DownloadListener) mDownloadListeners.get(downloadInfo.mMusicId);
        if (listener != null) {
            listener.onDownloadProgressChanged(downloadInfo.mMusicId ,
                    downloadInfo.mCurrentBytes, downloadInfo.mTotalBytes);
        }
    }

    /**
     * Always deletes the downloaded file along with the row and the manager entry.
     */
    protected void removeDownload(long songId, String bit) {
        deleteDownload(songId, bit, true);
    }

    /**
     * Synchronized on the controller so concurrent start requests run one at a time. A known entry
     * first gets 201 and is then handled by its stored status; an unknown one starts a fetch and
     * reports 2001.
     */
    protected synchronized void startDownload(long songId, String bitrate) {
        DownloadInfo downloadInfo = getDownloadInfo(songId, bitrate);

        if (downloadInfo != null) {
            LogUtil.d("DownloadController", " mDownloadStatus = "
                    + downloadInfo.mDownloadStatus);
            // Sent for every known entry before the switch, including those that return early
            // below.
            notifyDownloadStatus(downloadInfo, 201);
            switch (downloadInfo.mDownloadStatus) {
                case 189:
                    LogUtil.d("DownloadController",
                            "error in the status of STATUS_UNDOWNLOADED");
                    return;
                // A 190 entry that is not pending falls through to the 192 check, so it also
                // returns if it is running.
                case 190:
                    if (downloadInfo.isPending) {
                        LogUtil.d("DownloadController", "the entry id= (" + songId
                                + ")is pending ");
                        return;
                    }
                case 192:
                    if (downloadInfo.isRunning) {
                        LogUtil.d("DownloadController", "the entry id= (" + songId
                                + ")is running ");
                        return;
                    }
                    // Entries at 190 or 192 that are neither pending nor running, and any status
                    // not listed here such as 193 from pauseDownload, reach the requeue below.
                    break;
                case 200:
                case 201:
                    // Rebuilds "savePath/fileName.postFix"; if that file is missing the record and
                    // file are removed and a new fetch begins, and either way the method returns
                    // without requeueing.
                    StringBuilder sb = new StringBuilder();
                    sb.append(downloadInfo.getSavePath()).append(File.separator)
                            .append(downloadInfo.getFileName()).append(".")
                            .append(downloadInfo.getPostFix());
                    String name = sb.toString();
                    LogUtil.d("DownloadController", "name = " + name + "bitrate = "
                            + downloadInfo.bitrate);

                    File file = new File(name);
                    if (!file.exists()) {
                        removeDownload(songId , downloadInfo.bitrate);
                        fetchDownloadInfo(songId , bitrate);
                    }
                    return;
            }

            // Resets the row to 190, then queues the entry and lets the manager decide whether to
            // start it now.
            updateDownloadStatus(songId , bitrate, 190);
            mDownloadManager.enqueuePending(downloadInfo);
            mDownloadManager.chooseToStart();

        } else {
            DownloadInfo entry = fetchDownloadInfo(songId , bitrate);
            notifyDownloadStatus(entry, 2001);

        }

    }

    /**
     * Only after the manager reports a successful pause is the row set to 193 with the current
     * byte count, and only if it is still at 192; the listener is told 193 directly.
     */
    protected void pauseDownload(long songId, String bit) {
        LogUtil.d("DownloadController", "pauseDownload songId : " + songId + " bitrate = "
                + bit);
        if (mDownloadManager != null) {
            if (mDownloadManager.pauseDownload(songId, bit)) {
                String songIdCondition = " = " + songId;
                String bitrateCondition = " = " + bit;

                // The entry is read after the pause, so the byte count saved is the one held when
                // the pause succeeded.
                DownloadInfo downloadInfo = getDownloadInfo(songId , bit);
                LogUtil.d("DownloadController", "entry.mCurrentBytes:"
                        + downloadInfo.mCurrentBytes);
                ContentValues values = new ContentValues();
                values.put("status", 193);
                values.put("current_bytes", downloadInfo.mCurrentBytes);
                updateDatabase(values, "song_id" + songIdCondition + " AND bitrate"
                        + bitrateCondition + " AND status = 192");
                DownloadListener listener = (DownloadListener) mDownloadListeners.get(songId);
                if (listener != null) {
                    listener.onDownloadStatusChanged(songId , 193);
                }
            }
        }
    }

    /**
     * restartDownload returns a status with 0 meaning no change; a nonzero value is written to the
     * row and sent to the listener.
     */
    protected void refreshDownloadStatus(long songId, String bit) {
        if (mDownloadManager != null) {
            int flag = mDownloadManager.restartDownload(songId, bit);
            if (flag != 0) {
                updateDownloadStatus(songId, bit, flag);
                DownloadListener listener = (DownloadListener) mDownloadListeners
                        .get(songId);
                if (listener != null) {
                    listener.onDownloadStatusChanged(songId , flag);
                }
            }
        }
    }

    /**
     * Delegates to the manager's resumeWaiting; its boolean result is not used.
     */
    protected void cancelDownload(long songId, String bit) {
        if (mDownloadManager != null) {
            if (mDownloadManager.resumeWaiting(songId, bit)) {
            }
        }
    }

    /**
     * Does nothing until initManager has created the manager.
     */
    protected void setMaxDownloadingSize(int maxSize) {
        if (mDownloadManager != null) {
            mDownloadManager.setMaxDownloadingSize(maxSize);
        }
    }

    protected void removeListener(long songId) {
        mDownloadListeners.remove(Long.valueOf(songId));
    }

}
