/*
 * Turns download events into user feedback and library entries. onDownloadStatusChanged looks up
 * the song title in the download database by song_id and shows the status message as a toast. For
 * status 200 it builds the saved file's path and passes it to the media scanner. The handler is
 * registered as that scanner's listener in init, and onScanCompleted reads the scanned file's
 * MediaStore row and inserts a matching record into the app's music-info content provider.
 */
package cn.dradaria.music.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.dradaria.music.R;
import cn.dradaria.music.download.DownloadListener;
import cn.dradaria.music.download.DownloadUtils;
import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;

import com.baidu.music.helper.MediaScanner;
import com.baidu.music.helper.MediaScanner.MediaScannerListener;

public class DownloadStatusHandler implements DownloadListener, MediaScannerListener {

    private Context mContext;
    private DownloadDatabaseHelper mDownloadDb;
    private MediaScanner mMediaScanner;

    public DownloadStatusHandler(Context context) {
        init(context);
    }

    /**
     * Only the application context is kept, so the handler does not hold on to the context passed
     * in; the download database helper is fetched with a fixed file name and version 2.
     */
    private final void init(Context context) {
        mContext = context.getApplicationContext();
        mMediaScanner = new MediaScanner(mContext);
        mMediaScanner.setMediaScannerListener(this);
        mDownloadDb = DownloadDatabaseHelper.getInstance(mContext,
                "nubiaMp3DB.db", 2);
    }

    /**
     * Returns track_title from the first row whose song_id equals musicId, or null when the query
     * yields no row; a null title suppresses the status toast.
     */
    private String getSongTitle(long musicId) {
        String title = null;
        // musicId is a long, so concatenating it into the selection needs no quoting.
        String musicIdSelection = "song_id" + "=" +
                String.valueOf(musicId);
        String selection = musicIdSelection + "";
        Cursor cursor = mDownloadDb.query(DownloadContract.getContentUri(),
                null, selection, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            int workIndex = cursor.getColumnIndex("track_title");
            title = cursor.getString(workIndex);
        }
        if (cursor != null) {
            cursor.close();
        }
        return title;
    }

    /**
     * Looks up the same row and scans save_path + file_name + "." + postfix. No separator is
     * inserted, so save_path must end with one, as in /sdcard/music/ + song + . + mp3.
     */
    private void scanDownloadedFile(long musicId) {
        String musicIdSelection = "song_id" + "=" +
                String.valueOf(musicId);
        String selection = musicIdSelection + "";
        Cursor cursor = mDownloadDb.query(DownloadContract.getContentUri(),
                null, selection, null, null);
        // Nothing is scanned when no row matches musicId.
        if (cursor != null && cursor.moveToFirst()) {
            int savePathIndex = cursor.getColumnIndex("save_path");
            String savePath = cursor.getString(savePathIndex);
            int fileNameIndex = cursor.getColumnIndex("file_name");
            String fileName = cursor.getString(fileNameIndex);
            int postfixIndex = cursor.getColumnIndex("postfix");
            String postfix = cursor.getString(postfixIndex);
            StringBuilder path = new StringBuilder();
            path.append(savePath).append(fileName).append(".").append(postfix);
            if (!TextUtils.isEmpty(path.toString())) {
                Log.d("test", "onDownloadStatusChanged musicid path:" + path);
                mMediaScanner.scanFile(path.toString(), "audio/*");
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Returns the ALBUM_ART column for the album, or an empty string for a negative id or when no
     * album row matches; a negative id skips the query entirely.
     */
    private String getAlbumArt(long album_id) {
        String albumArt = "";
        if (album_id < 0) {
            return albumArt;
        }
        Cursor cursor = mContext.getContentResolver().query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Audio.Albums.ALBUM_ART},
                MediaStore.Audio.Albums._ID + " = " + album_id, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            albumArt = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return albumArt;
    }

    /**
     * Toast needs a Looper on the calling thread, so a call from a thread without one shows the
     * toast from the main thread.
     */
    private void showToast(final CharSequence text) {
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownloadProgressChanged(long musicId, long downloadedSize, long totalSize) {
    }

    /**
     * DownloadUtils maps the status to a message resource, with -1 meaning no message. The
     * resource is a format string that receives the song title, so a failed title lookup means no
     * toast.
     */
    @Override
    public void onDownloadStatusChanged(long musicId, int status) {
        Log.d("test", "onDownloadStatusChanged musicid " +musicId + "state:"+status);
        String songTitle = getSongTitle(musicId);
        int messageId = DownloadUtils.getStatusMessageRes(status);
        if (songTitle != null && messageId != -1 && mContext != null) {
            String toastMenssage = mContext.getResources().getString(messageId);
            toastMenssage = String.format(toastMenssage, songTitle);
            showToast(toastMenssage);
        }
        // Status 2001 also shows the queued toast, whether or not a title was found.
        if (2001 == status && mContext != null) {
            showToast(mContext.getText(R.string.add_to_download_queue));
        }
        // Only status 200 leads to a media scan and, through onScanCompleted, to a library entry.
        if (status == 200) {
            scanDownloadedFile(musicId);
        }
    }

    /**
     * Only the first row for the scanned URI is used; nothing is inserted when the query returns
     * no row.
     */
    @Override
    public void onScanCompleted(String path, Uri uri) {
        String[] cursor_cols = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM_ID
        };
        Cursor cursor = mContext.getContentResolver().query(uri, cursor_cols, null,
                null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id_idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            int path_idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            int title_idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            int size_idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
            int duration_idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
            int album_idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
            int artist_idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
            int album_id_idx = cursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
            String musicName;
            String songId;
            long musicId;
            String album;
            String artist;
            long albumId;
            String data;
            String parentPath;
            String durationText;
            String sizeText;

            ContentValues values = new ContentValues();
            musicName = cursor.getString(title_idx);
            musicId = cursor.getLong(id_idx);
            album = cursor.getString(album_idx);
            artist = cursor.getString(artist_idx);
            data = cursor.getString(path_idx);
            albumId = cursor.getLong(album_id_idx);
            // parent_path is data up to, but not including, the last '/': /sdcard/music/song.mp3
            // gives /sdcard/music.
            parentPath = data.substring(0, data.lastIndexOf('/'));
            // Size and duration are read and stored as strings.
            durationText = cursor.getString(duration_idx);
            sizeText = cursor.getString(size_idx);
            // song_id and album_img are stored as empty strings, and type as 0.
            songId = "";
            values.put("music_id", musicId);
            values.put("data", data);
            values.put("title", musicName);
            values.put("size", sizeText);
            values.put("duration", durationText);
            values.put("album", album);
            values.put("artist", artist);
            // getAlbumArt runs a second query for each scanned file.
            values.put("album_art", getAlbumArt(albumId));
            values.put("album_img", "");
            values.put("type", 0);
            values.put("parent_path", parentPath);
            values.put("song_id", songId);
            mContext.getContentResolver().insert(
                    Uri.parse("content://nubia.music/musicInfos"), values);
        }
        if (cursor != null) {
            cursor.close();
        }
    }
}
