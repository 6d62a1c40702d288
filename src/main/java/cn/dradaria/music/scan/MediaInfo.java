/*
 * Holds the metadata of one audio file, filled either from a JSON string or from the current row
 * of a MediaStore audio cursor. Both constructors then derive the parent directory from the path.
 * When the title or album is empty, they fill it from the file name and then from that title.
 * Instances sort by path, ignoring case. setAlbumart writes album image bytes to a file once, and
 * convertToContentValues maps some of the fields to column names for a database write.
 */
package cn.dradaria.music.scan;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaInfo implements Comparable<MediaInfo> {
    public String mTitle,mAlbum,mArtist,mPath,mMimeType,mAlbumArtist;
    public int mTrack,mYear,mFileType,mCompilation;
    public long mDuration;
    public long mLastModified;
    public long mFileSize;
    public boolean mIsDrm;
    public String mAlbumArt;
    public String mComposer;
    public String mGenre,mWriter;
    public String mAlbumId,mMusicId;
    public byte [] mAlbumImgData;
    public int mHashCode;
    public String mParentPath;

    /**
     * Every key is optional, and an absent key leaves its field null or 0. A malformed string, or
     * a value of the wrong type, throws JSONException. That exception is printed and swallowed, so
     * fields parsed before it stay set and the path-based fallbacks below are skipped.
     */
    public MediaInfo (String jsonData) {
        try {
            JSONObject intent = new JSONObject(jsonData);
            if(intent.has("artist")) {
                mArtist = intent.getString("artist");
            }

            if(intent.has("albumartist")) {
                mAlbumArtist = intent.getString("albumartist");
            }

            if(intent.has("album")) {
                mAlbum = intent.getString("album");
            }

            if(intent.has("title")) {
                mTitle = intent.getString("title");
            }

            if(intent.has("composer")) {
                mComposer = intent.getString("composer");
            }

            if(intent.has("mime_type")) {
                mMimeType = intent.getString("mime_type");
            }

            if(intent.has("track")) {
                mTrack = intent.getInt("track");
            }
            
             if(intent.has("year")) {
                mYear = intent.getInt("year");
            }

            if(intent.has("duration")) {
                mDuration = intent.getLong("duration");
            }
            
             if(intent.has("path")) {
                mPath = intent.getString("path");
            }

            if(intent.has("last_modified")) {
                mLastModified = intent.getLong("last_modified");
            }

            if(intent.has("file_size")) {
                mFileSize = intent.getLong("file_size");
            }

            if(intent.has("writer")) {
                mWriter = intent.getString("writer");
            }
            if(intent.has("compilation")) {
                mCompilation = intent.getInt("compilation");
            }

            // Expects a '/' in mPath; for "/sdcard/Music/a.mp3" the parent is "/sdcard/Music".
            if(!TextUtils.isEmpty(mPath))
                 mParentPath = mPath.substring(0,mPath.lastIndexOf("/"));
            if (TextUtils.isEmpty(mTitle)) {
                if(!TextUtils.isEmpty(mPath)) {
                    // The title falls back to the file name without its extension. For
                    // "/m/song.mp3", start is 3 and end is 7, giving "song". For "/m.d/track", the
                    // last dot (index 2) lies before start (5), so the whole name "track" is kept.
                    int start = mPath.lastIndexOf("/")+1, end = mPath.lastIndexOf(".");
                    mTitle = mPath.substring(start, end < start ? mPath.length() : end);
                }
            }

            // The album falls back to the possibly derived title, but only when a path exists, so
            // an entry without a path may keep a null album.
            if (TextUtils.isEmpty(mAlbum)) {
                if (!TextUtils.isEmpty(mPath))  {
                    mAlbum = mTitle;
                }
            }

            // Entries built from JSON carry no MediaStore id, so convertToContentValues writes a
            // null music_id for them.
            mMusicId = null;

            } catch (JSONException e) {
                e.printStackTrace();
        }
    }


    /**
     * Reads the cursor's current row, so the caller must already have moved the cursor to a valid
     * position. getColumnIndexOrThrow throws IllegalArgumentException if the projection lacks any
     * of these columns.
     */
    public MediaInfo(Cursor mCursor) {
            mArtist = mCursor.getString(mCursor.getColumnIndexOrThrow(Media.ARTIST));
            mAlbum = mCursor.getString(mCursor.getColumnIndexOrThrow(Media.ALBUM));
            mPath = mCursor.getString(mCursor.getColumnIndexOrThrow(Media.DATA));
            mTitle = mCursor.getString(mCursor.getColumnIndexOrThrow(Media.TITLE));
            // Duration is read as text, so a null or empty column leaves mDuration at 0. A
            // non-numeric value makes Long.valueOf throw NumberFormatException.
            String duration = mCursor.getString(mCursor.getColumnIndexOrThrow(Media.DURATION));
            if(!TextUtils.isEmpty(duration))
                mDuration = Long.valueOf(duration);
            mFileSize = mCursor.getLong(mCursor.getColumnIndexOrThrow(Media.SIZE));
            mMusicId = mCursor.getString(mCursor.getColumnIndexOrThrow(Media._ID));
            mLastModified = mCursor.getLong(mCursor.getColumnIndexOrThrow(Media.DATE_MODIFIED));
            mAlbumId = mCursor.getString(mCursor.getColumnIndexOrThrow(Media.ALBUM_ID));
            if(!TextUtils.isEmpty(mPath))
                mParentPath = mPath.substring(0,mPath.lastIndexOf("/"));
            if (TextUtils.isEmpty(mTitle)) {
                if(!TextUtils.isEmpty(mPath)) {
                    int start = mPath.lastIndexOf("/")+1, end = mPath.lastIndexOf(".");
                    mTitle = mPath.substring(start, end < start ? mPath.length() : end);
                }
            }

            if (TextUtils.isEmpty(mAlbum)) {
                if (!TextUtils.isEmpty(mPath))  {
                    mAlbum = mTitle;
                }
            }
    }

    @Override
    public int compareTo(MediaInfo another) {
        // A null path sorts before any non-null path, and two null paths compare equal, so sorting
        // never dereferences null.
        if (this.mPath == null || another.mPath == null)
            return this.mPath == null ? (another.mPath == null ? 0 : -1) : 1;
        // The comparison ignores case, so "/Music/A.mp3" and "/music/a.mp3" compare as 0.
        return this.mPath.compareToIgnoreCase(another.mPath);
    }

     /**
      * Does nothing unless there are image bytes and a non-empty album. The file path is recorded
      * in mAlbumArt before writing and stays set even if the write fails. An existing file is left
      * untouched, so the first image saved under a path is kept.
      */
     public void setAlbumart(byte[] imgBuf, String file) {
        if (imgBuf != null && !TextUtils.isEmpty(mAlbum)) {
             mAlbumArt = file;
            try {
            File file2 = new File(mAlbumArt);
                if (!file2.exists()) {
                    FileOutputStream saveImgOut = new FileOutputStream(mAlbumArt);
                    try {
                        saveImgOut.write(imgBuf);
                    } finally {
                        // Closing in finally releases the file handle even when write throws.
                        saveImgOut.close();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                    e.printStackTrace();
            }
        }
    }

     /**
      * Size and duration are stored as decimal strings, while date_modified stays numeric.
      * album_img and song_id are written empty and type as 0, and null fields such as music_id go
      * in as NULL.
      */
     public ContentValues convertToContentValues() {
        ContentValues values = new ContentValues();
        values.put("music_id", mMusicId);
        values.put("data", mPath);
        values.put("title", mTitle);
        values.put("size", String.valueOf(mFileSize));
        values.put("duration", String.valueOf(mDuration));
        values.put("album", mAlbum);
        values.put("artist",mArtist);
        values.put("album_art",mAlbumArt);
        values.put("album_img","");
        values.put("type",0);
        values.put("parent_path",mParentPath);
        values.put("song_id","");
        values.put("date_modified",mLastModified);
        return values;
    }

    /**
     * Only records a path; unlike setAlbumart, it writes no file and does not check the album.
     */
    public void setAlbumArt(String mAlbumArt) {
        this.mAlbumArt = mAlbumArt;
    }

    /**
     * Multi-line debug dump that leaves out the album art path, the ids and the parent path.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(" mPath= ").append(mPath)
                .append("\nmArtist=").append(mArtist)
                .append(" mAlbumArtist=").append(mAlbumArtist)
                .append(" mAlbum = ").append(mAlbum)
                .append(" mTitle = ").append(mTitle)
                .append("\n mComposer=").append(mComposer)
                .append(" mGenre=").append(mGenre)
                .append(" mMimeType=").append(mMimeType)
                .append(" mFileType=").append(mFileType)
                .append("\n mTrack = ").append(mTrack)
                .append(" mYear=").append(mYear)
                .append(" mDuration=").append(mDuration)
                .append(" mLastModified=").append(mLastModified)
                .append("\n mFileSize=").append(mFileSize)
                .append(" mWriter=").append(mWriter)
                .append(" mCompilation=").append(mCompilation)
                .append(" mIsDrm=").append(mIsDrm)
        .append(" \n\n");

        return sb.toString();
    }
}
