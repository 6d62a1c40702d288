/*
 * Drives each song download from request to queued transfer. startDownload checks the cached
 * entry's status and either queues it again in the DownloadThreadManager or calls fetchMusic,
 * which asks the online service for the song's file data. fetchMusic is used when there is no
 * entry, or when a finished file has vanished. The listener callbacks come back into
 * handleMusicResult, which checks the server answer, stores a new row through prepareDownload and
 * queues the entry. Status and progress reach listeners registered per song id, and database
 * writes run as jobs on the DatabaseThreadPool. One instance shares its static context with those
 * jobs.
 */
package com.baidu.music.download;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.baidu.java.HashMap;
import com.baidu.music.download.db.DBConfig;
import com.baidu.music.download.db.DBHelper;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DatabaseThreadPool;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.utils.LogUtil;
import com.baidu.utils.MD5Util;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Manage the method of downloading
 */
class DownloadController {

    private static DownloadController instance = null;
    /**
     * Holds one listener per song id. registerProgressListener fills it, and the notify methods
     * plus pause and resume read it.
     */
    private HashMap progressListeners = new HashMap();

    /**
     * Static so DeleteDownloadJob and DownloadUpdateJob can open the database with it. The only
     * constructor sets it, which happens on the first getInstance call.
     */
    static Context mContext;

    private DownloadController(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so concurrent first calls build a single instance. Later calls ignore their
     * context argument, so the first caller's context stays in use.
     */
    protected static synchronized DownloadController getInstance(
            Context context) {
        if (instance == null) {
            instance = new DownloadController(context);
        }
        return instance;
    }

    /**
     * register a listener for the progress and status of a song's download
     *
     * @param id song id
     * @param listener
     */
    protected void registerProgressListener(long id,
            DownloadManager.DownloadProgressListener listener) {
        // The key is the song id alone, so downloads of one song at different bitrates report to
        // the same listener.
        progressListeners.put(id, listener);
    }

    protected void unregisterProgressListener(long id) {
        progressListeners.remove(id);
    }

    /**
     * Stays null until ensureDownloadStore runs. Pause, resume, delete and setMaxDownloadingSize
     * check for null. getDownloadEntry, startDownload and handleMusicResult use it directly, so
     * ensureDownloadStore must come first.
     */
    private DownloadThreadManager downloadStore = null;

    /**
     * notify the progress of the Download
     *
     * @param entry
     */
    protected void notifyProgressChanged(DownloadEntry entry) {
        // A null entry is logged and dropped. An entry whose song has no registered listener is
        // dropped without a log.
        if (entry == null) {
            LogUtil.d("DownloadController", "onDownloadProgressChanged downloadInfo == null");
            return;
        }

        DownloadManager.DownloadProgressListener listener = (DownloadManager.DownloadProgressListener) progressListeners
                .get(entry.mMusicId);
        if (listener != null) {
            listener.onDownloadProgressChanged(entry.mMusicId, entry.mCurrentBytes,
                    entry.mTotalBytes);
        }
    }

    /**
     * notify the status of the Download
     *
     * @param entry
     * @param status
     */
    protected void notifyStatusChanged(DownloadEntry entry, int status) {

        if (entry == null) {
            LogUtil.d("DownloadController", "onDownloadDataChanged downloadInfo == null");
            return;
        }
        LogUtil.d("DownloadController", "onDownloadDataChanged songId=" + entry.mMusicId);
        DownloadManager.DownloadProgressListener listener = (DownloadManager.DownloadProgressListener) progressListeners
                .get(entry.mMusicId);
        if (listener != null) {
            listener.onDownloadStatusChanged(entry.mMusicId, status);
        }
    }

    /**
     * Matches one song at one bitrate, with the bitrate bound as an argument. For example, id 42
     * and bitrate "320" give "song_id = 42 AND bitrate = ?" with {"320"}.
     */
    protected static void updateDownloadStatus(long id, String bitrate, int status) {
        String Str_id = " = " + id;

        ContentValues values = new ContentValues();
        values.put("status", status);
        updateDownloadValues(values, "song_id" + Str_id + " AND bitrate = ?",
                new String[] { bitrate });
    }

    /**
     * This form is for where clauses that carry no bound arguments.
     */
    protected static void updateDownloadValues(ContentValues values, String whereClause) {
        updateDownloadValues(values, whereClause, null);
    }

    private static void updateDownloadValues(ContentValues values, String whereClause,
            String[] whereArgs) {
        // Every update also stamps last_mod, which trimDatabase sorts on to find the oldest
        // finished rows. The caller's ContentValues object is changed in place.
        values.put("last_mod", System.currentTimeMillis());

        DownloadUpdateJob sqlUpdate = new DownloadUpdateJob(values, whereClause, whereArgs);
        sqlUpdate.setName("updateDownloadStatus thread  : " + whereClause);
        // The write runs on the database pool, so it may land after this method returns.
        DatabaseThreadPool.submit(sqlUpdate);
    }

    /**
     * create the DownloadStore if it does not exist yet
     */
    void ensureDownloadStore() {
        // Not synchronized. It builds the thread manager once, from the shared static context.
        if (downloadStore == null) {
            downloadStore = new DownloadThreadManager(mContext);
        }
    }

    protected DownloadEntry getDownloadEntry(long id, String bitrate) {
        return downloadStore.getDownloadEntry(id, bitrate);
    }

    /**
     * remove an item from DownloadStore
     */
    protected void removeDownload(long id, String bitrate) {
        deleteDownload(id, bitrate, true);
    }

    /**
     * delete an item
     */
    protected void deleteDownload(final long id, final String bitrate,
            boolean cancelAllowed) {
        // The row is deleted later on the pool, while the in-memory download is cancelled at once
        // on this thread. The row may therefore still exist briefly after cancelDownload returns.
        DeleteDownloadJob delete = new DeleteDownloadJob(this, id, bitrate);
        delete.setName("deleteDownload thread  : songId = " + id);

        DatabaseThreadPool.submit(delete);

        if (downloadStore != null) {
            downloadStore.cancelDownload(id, bitrate,
                    cancelAllowed);
        }
    }

    /**
     * pause an item in the downloading thread queue
     *
     * @param id
     * @param bitrate
     */
    protected void pauseDownload(long id, String bitrate) {
        LogUtil.d("DownloadController", "pauseDownload songId : " + id + " bitrate = " + bitrate);
        // Acts only when the thread manager reports that it paused something. Otherwise the
        // database and the listener are left untouched.
        if (downloadStore != null && downloadStore.pauseDownload(id, bitrate)) {
            String Str_id = " = " + id;
            // The entry is read after pausing, so current_bytes records how far the transfer got.
            // The update only touches a row still in status 192, so a row that already moved to
            // another status keeps its values.
            DownloadEntry entry = getDownloadEntry(id, bitrate);
            LogUtil.d("DownloadController", "entry.mCurrentBytes:" + entry.mCurrentBytes);

            // 193: paused, 192: running
            ContentValues values = new ContentValues();
            values.put("status", 193);
            values.put("current_bytes", entry.mCurrentBytes);
            updateDownloadValues(values, "song_id" + Str_id + " AND bitrate = ?"
                    + " AND status = 192", new String[] { bitrate });
            DownloadManager.DownloadProgressListener listener = (DownloadManager.DownloadProgressListener) progressListeners
                    .get(id);
            if (listener != null) {
                listener.onDownloadStatusChanged(id, 193
                );

            }
        }
    }

    /**
     * Re-start downloading music
     *
     * @param id
     * @param bitrate
     */
    protected void resumeDownload(long id, String bitrate) {
        // The thread manager decides whether anything resumed. If nothing did, no status is
        // written or reported.
        if (downloadStore != null && downloadStore.resumeDownload(id, bitrate)) {

            // stored as pending (190), reported as running (192)
            updateDownloadStatus(id, bitrate, 190);
            DownloadManager.DownloadProgressListener listener = (DownloadManager.DownloadProgressListener) progressListeners
                    .get(id);
            if (listener != null) {
                listener.onDownloadStatusChanged(id, 192);
            }
        }

    }

    /**
     * Ignored until ensureDownloadStore has created the thread manager.
     */
    protected void setMaxDownloadingSize(int maxDownloadingSize) {
        if (downloadStore != null) {
            downloadStore.setMaxDownloadingSize(maxDownloadingSize);
        }
    }

    /**
     * To start the downloading, firstly you should get the download info from
     * network, but the download is not really starting.
     *
     * @param id
     * @param bitrate
     */
    protected synchronized void startDownload(long id, String bitrate) {
        // Null means the thread manager has no entry for this song and bitrate, so the song's data
        // is fetched from the server instead.
        DownloadEntry entry = getDownloadEntry(id, bitrate);
        if (entry != null) {
            LogUtil.d("DownloadController", " mDownloadStatus = " + entry.mDownloadStatus);
            switch (entry.mDownloadStatus) {
                case 189: // undownloaded
                    LogUtil.d("DownloadController", "error in the status of STATUS_UNDOWNLOADED");
                    return;
                case 190: // pending
                    // When isPending is false, this case falls through to the running check below.
                    if (entry.isPending) {
                        LogUtil.d("DownloadController", "the entry id= (" + id + ")is pending ");
                        return;
                    }
                case 192: { // running
                    // With isRunning false the stored status does not match a live transfer. It
                    // breaks out, and the entry is stored as pending and queued again.
                    if (entry.isRunning) {
                        LogUtil.d("DownloadController", "the entry id= (" + id + ")is running ");
                        return;
                    }
                    break;
                }
                case 200: // finished
                case 201: {
                    // Rebuilds the saved file's path. With save path /music, file name song and
                    // postfix mp3, it gives /music/song.mp3 when the separator is /.
                    StringBuilder sb = new StringBuilder();
                    sb.append(entry.getSavePath()).append(File.separator).append
                            (entry.getFileName()).append
                            (".").append(entry.getPostFix());
                    String name = sb.toString();
                    LogUtil.d("DownloadController", "name = " + name + "bitrate = " + entry.bitrate);
                    File file = new File(name);
                    // A finished record whose file is gone is deleted, and the song is fetched
                    // anew. A file still on disk is only reported as status 201.
                    if (!file.exists()) {
                        this.removeDownload(id, entry.bitrate);
                        fetchMusic(id, bitrate);
                        return;
                    } else {
                        this.notifyStatusChanged(entry, 201);
                        return;
                    }
                }
                default:
                    break;
            }

            // Reached from the default case or from a pending or running status with no live
            // transfer. The entry is stored as pending and offered to the thread manager, which
            // picks what to start.
            updateDownloadStatus(id, bitrate, 190);

            downloadStore.addPending(entry);
            downloadStore.chooseToStart();
            return;
        } else {
            fetchMusic(id, bitrate);
        }
    }

    /**
     * handle the music information got from server: fill in url, size and
     * postfix of the entry and queue it for downloading.
     *
     * @param entry
     * @param mMusic   music returned by the server
     */
    void handleMusicResult(DownloadEntry entry, Music mMusic) {

        // Checks run in a fixed order, and the first failure reports one status and stops. Null
        // music gives 500, copy type null or "3" gives 601, and the two server error codes give
        // 1100 and 1001. Bitrate "1000" with error 22009 gives 602, invalid music gives 500, and a
        // missing file link gives 500.
        if (mMusic == null) {
            LogUtil.d("DownloadController", "onGet music is null ");
            notifyStatusChanged(entry, 500);
            return;
        }

        if (mMusic.mCopyType == null || "3".equals(mMusic.mCopyType)) {
            notifyStatusChanged(entry, 601);
            return;
        }

        if (mMusic.getErrorCode() == 22465) {
            notifyStatusChanged(entry, 1100);
            return;
        }

        if (mMusic.getErrorCode() == 22466) {

            notifyStatusChanged(entry,
                    1001);
            return;
        }

        // This error code is checked only for bitrate "1000". Other bitrates with it go on to the
        // validity check.
        if (entry.bitrate.equals("1000")
                && mMusic.getErrorCode() == 22009) {
            LogUtil.d("DownloadController", "sorry, you don't have the authority to download  the lossless music");
            notifyStatusChanged(entry, 602);
            return;
        }

        if (!mMusic.isValid()) {
            LogUtil.d("DownloadController", "music.id is null ");
            notifyStatusChanged(entry, 500);
            return;
        }

        // Stored before the file checks so prepareDownload can read title, artist, album, picture
        // and bitrate from it.
        entry.mMusic = mMusic;
        // music file
        MusicFile mFile = null;
        // Only the first file item is used.
        if (mMusic.getItems() != null && mMusic.getItems().size() > 0) {
            mFile = (MusicFile) mMusic.getItems().get(0);
        }
        if (mFile == null || TextUtil.isEmpty(mFile.mFileLink)) {
            notifyStatusChanged(entry, 500);
            return;
        }
        // Set the url, size and postfix of the music
        entry.mUrl = mFile.mFileLink;
        // Long.parseLong throws NumberFormatException when the size text is null or not a decimal
        // number.
        entry.mTotalBytes = Long.parseLong(mFile.mFileSize);
        entry.mPostFix = mFile.mFileExt;

        // prepare for the download, adding it to the database
        boolean success = prepareDownload(entry);
        if (!success) {
            return;
        }

        // add the music
        downloadStore.cacheEntry(entry);
        downloadStore.addPending(entry);
        downloadStore.chooseToStart();
    }

    /**
     * adding music item to the database
     *
     * @param entry
     * @return false if the item is already known or could not be stored, true otherwise
     */
    private boolean prepareDownload(DownloadEntry entry) {
        boolean ret = true;
        Music music = entry.mMusic;
        if (music == null) {
            ret = false;
            return ret;
        }

        // music.mId must hold a decimal number, or parseLong throws. The in-memory check below
        // uses this id with the music's own bitrate.
        long songId = Long.parseLong(music.mId);
        DownloadEntry temp = downloadStore.getDownloadEntry(songId, music.bitrate);
        if (temp != null) {
            ret = false;
            return ret;
        }

        String url = entry.mUrl;
        String songName = music.mTitle;
        String sSaveDir = DownloadPaths.defaultDownloadPath;
        String artist = music.mArtist;
        String album = music.mAlbumTitle;
        String singerImg = music.mPicBig;
        String bitrate = music.bitrate;

        // the MD5 of the file name is saved as the record's save name
        String fileName = MusicHelper.generateFileName(artist, album, songName, bitrate, null);
        // The MD5 of fileName becomes save_name, while fileName itself is kept on both the entry
        // and the row.
        String saveName = MD5Util.encode(fileName);
        LogUtil.d("SongFileName", "fileName : " + fileName);
        entry.mFileName = fileName;

        long timeNow = System.currentTimeMillis();

        // New rows start in status 190 with visibility 1, an empty lyric URL, and added_time equal
        // to last_mod.
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("url_md", entry.mUrlDigest);
        values.put("album", album);
        values.put("artist", artist);
        values.put("singer_img", singerImg);
        values.put("track_title", songName);
        values.put("lyric_url", "");
        values.put("save_path", sSaveDir);
        values.put("save_name", saveName);
        values.put("file_name", fileName);
        values.put("added_time", timeNow);
        values.put("last_mod", timeNow);
        values.put("status", 190);
        values.put("visibility", 1);
        values.put("song_id", songId);
        values.put("bitrate", bitrate);

        // check if the music exists in Database
        String where = "song_id=? and bitrate=?";
        DBHelper dbHelper = DBHelper.getInstance(mContext, "TingMp3DB.db",
                2);
        String[] idname = new String[2];
        idname[0] = String.valueOf(entry.mMusicId);
        idname[1] = bitrate;
        Cursor c = dbHelper.query(DBConfig.DownloadItemColumns.getContentUri(), null,
                where, idname, "added_time DESC");
        // The cursor is closed on both paths, before returning or before inserting.
        if (c != null && c.getCount() > 0) {
            c.close();
            ret = false;
            return ret;
        }
        if (c != null) {
            c.close();
        }
        // start to insert
        Uri url1 = dbHelper.insert(DBConfig.DownloadItemColumns.getContentUri(), values);
        // A null insert result is reported to the listener as status 491, and nothing is queued.
        if (url1 == null) {
            LogUtil.d("DownloadController", "prepareDownload error songId : " + songId + " row id : "
                    + url1);
            this.notifyStatusChanged(entry, 491);
            return false;
        } else {
            // The row id parsed from the returned URI is cast to int and given to the entry. The
            // entry also takes the values just written to the row.
            long row_id = ContentUris.parseId(url1);
            LogUtil.d("DownloadController", "prepareDownload songId : " + songId + " row idxxx : " + row_id);
            // set the id of DownloadEntry
            if (entry != null) {
                entry.update((int) row_id, url, entry.mUrlDigest,
                        songName, artist,
                        album, singerImg,
                        "", sSaveDir, fileName, saveName,
                        entry.mPostFix, timeNow, timeNow,
                        1,
                        0, 190, 0L,
                        0L, false, songId);
            }
        }
        ret = true;

        return ret;

    }

    /**
     * Builds a fresh entry and asks the online service for the song. Each branch passes a listener
     * whose callback ends in handleMusicResult. For mIsHD, "320" gives true, "128" false, "1000"
     * false, and "2000" true because 2000 >= 192. A non-numeric bitrate other than "1000" makes
     * Integer.valueOf throw NumberFormatException.
     */
    private void fetchMusic(long id, String bitrate) {
        DownloadEntry entry = new DownloadEntry();
        entry.mMusicId = id;
        entry.mIsHD = !bitrate.equals("1000")
                && (Integer.valueOf(bitrate) >= 192);
        entry.bitrate = bitrate;
        // "2000" uses the lossless-exp request and "1000" the lossless manager's call, and both
        // mark the entry lossless. Any other bitrate goes to the normal music request with the
        // bitrate passed through.
        if (bitrate.equals("2000")) {
            entry.mIsLossless = true;
            OnlineManagerEngine.getInstance(mContext).getMusicManager(mContext)
                    .getLosslessExpMusicAsync(id, new ExpMusicListener(this, entry));
        } else if (bitrate.equals("1000")) {
            entry.mIsLossless = true;
            OnlineManagerEngine
                    .getInstance(mContext)
                    .getLosslessManager(mContext)
                    .getLosslessMusicSync(
                            mContext,
                            id,
                            new LosslessMusicListener(this, entry));
        } else {
            OnlineManagerEngine
                    .getInstance(mContext)
                    .getMusicManager(mContext)
                    .getMusicAsync(id, 2, bitrate,
                            new MusicFetchListener(this, entry));
        }

    }

    /**
     * Deletes the oldest finished rows (status 200 and above, ordered by last_mod) beyond maxData
     * and returns their _data values. It returns null when the query yields no cursor.
     */
    protected ArrayList trimDatabase(int maxData) {
        // choose the finished records, oldest first, and remove them
        ArrayList result = new ArrayList();
        String where = "status >= 200";
        DBHelper dbHelper = DBHelper.getInstance(mContext, "TingMp3DB.db",
                2);
        String[] projection = new String[] { "_id",
                "_data" };
        Cursor cursor = dbHelper.query(DBConfig.DownloadItemColumns.getContentUri(),
                projection, where, null, "last_mod");

        if (cursor == null) {
            LogUtil.d("DownloadController", "++++null cursor in trimDatabase ");
            return null;
        }
        LogUtil.d("DownloadController", "++++trim cursor.getCount() : " + cursor.getCount());
        ArrayList<Long> idArray = new ArrayList<Long>();
        if (cursor.moveToFirst()) {

            // The loop takes the surplus but also stops once maxData ids are taken or the rows run
            // out. With 10 rows and maxData 4, count is 6, yet the loop stops at 4 ids. With 5
            // rows and maxData 4, it removes 1. With 3 rows, count is negative and nothing is
            // removed.
            int count = cursor.getCount() - maxData;
            int idColumn = cursor.getColumnIndexOrThrow("_id");
            int dataColumn = cursor
                    .getColumnIndexOrThrow("_data");
            for (; count > 0; count--) {
                idArray.add(cursor.getLong(idColumn));
                result.add(cursor.getString(dataColumn));

                if (idArray.size() >= maxData || !cursor.moveToNext()) {
                    break;
                }

            }

        }

        if (cursor != null) {
            cursor.close();
        }
        LogUtil.d("DownloadController", "+++trimDatabase,delete size;" + idArray.size());
        StringBuilder idLists = new StringBuilder();
        int i = 0;

        // Builds one delete such as "_id IN(3,7,9)". With no ids, no delete runs and an empty list
        // is returned.
        if (idArray.size() > 0) {
            idLists.append("_id");
            idLists.append(" IN(");
            for (i = 0; i < idArray.size(); i++) {
                idLists.append(idArray.get(i));
                if (i != (idArray.size() - 1)) {
                    idLists.append(",");
                }
            }
            idLists.append(")");
            LogUtil.d("DownloadController", "+++trimDatabase,sql:" + idLists.toString());
            DBHelper.getInstance(mContext, "TingMp3DB.db",
                    2).delete(
                    DBConfig.DownloadItemColumns.getContentUri(),
                    idLists.toString(), null);
        }

        return result;

    }

}
