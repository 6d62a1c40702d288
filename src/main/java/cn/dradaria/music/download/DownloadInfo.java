/*
 * Holds one download's state: track metadata, where the file lives on disk, byte counters, the
 * status code and queue flags. DownloadController fills it in stages: fetchDownloadInfo sets song
 * id, bitrate and quality flags, onMusicReceived adds URL, size and postfix from the fetched
 * Music, and prepareDownload copies the stored row values in through update. The public getters
 * expose it outside the package.
 */
package cn.dradaria.music.download;

import com.baidu.music.model.Music;

public class DownloadInfo {

    int mId;
    String mUrl;
    String mUrlDigest;
    String mTrackTitle;
    String mAlbum;
    String mArtist;
    String mArtistAvatar;
    String mLyricUrl;
    String mSaveName;
    String mPostFix;
    boolean isExist;
    long mAddedTime;
    long mLastMod;
    int mVisibility;
    int mUserAction;
    /**
     * Holds the same codes as the database status column, such as 190 for a freshly inserted row.
     */
    int mDownloadStatus;
    boolean mIsHD;
    String bitrate;
    boolean mIsLossless;

    /**
     * Together with mSavePath and mPostFix this gives the path savePath/fileName.postFix that
     * startDownload checks for a finished file.
     */
    String mFileName;
    String mSavePath;
    long mTotalBytes;
    long mCurrentBytes;
    boolean mMediaScanned;
    /**
     * Volatile, so a write on one thread is seen by others without locking; no other field here
     * has that guarantee.
     */
    volatile boolean mHasActiveThread = false;

    String mMusicVersion;
    long mMusicId;
    DownloadWorker mDownloadThread = null;
    String mData;

    Music mMusic;
    int mNotifiedStatus = 700;
    /**
     * isPending and isRunning are read by startDownload to skip entries already queued or running;
     * nothing in this class changes them.
     */
    boolean isPending = false;
    boolean isRunning = false;

    DownloadInfo() {

    }

    /**
     * Unlike update, this constructor also sets mUrl, mUrlDigest, mMusicId and bitrate.
     */
    DownloadInfo(int id, String url, String urlDigest, String trackTitle, String artist,
            String album, String singerImg, String lyricUrl, String savePath, String fileName,
            String saveName, String postFix, long addedTime,
            long lastMod, int visibility, int userAction, int status, long totalBytes,
            long currentBytes, boolean mediaScanned, long musicId, String bitrate) {
        mId = id;
        mUrl = url;
        mUrlDigest = urlDigest;
        mTrackTitle = trackTitle;
        mArtist = artist;
        mAlbum = album;
        mArtistAvatar = singerImg;
        mLyricUrl = lyricUrl;
        mSavePath = savePath;
        mFileName = fileName;
        mSaveName = saveName;
        mPostFix = postFix;
        mLastMod = lastMod;
        mAddedTime = addedTime;
        mVisibility = visibility;
        mUserAction = userAction;
        mDownloadStatus = status;
        mTotalBytes = totalBytes;
        mCurrentBytes = currentBytes;
        mMediaScanned = mediaScanned;
        mMusicId = musicId;
        this.bitrate = bitrate;
    }

    /**
     * @return the mAlbum
     */
    public String getAlbum() {
        return mAlbum;
    }

    /**
     * @return the mArtist
     */
    public String getArtist() {
        return mArtist;
    }

    /**
     * @return the bitrate
     */
    public String getBitrate() {
        return bitrate;
    }

    /**
     * @return the mDownloadStatus
     */
    public int getDownloadStatus() {
        return mDownloadStatus;
    }

    /**
     * @return the mFileName
     */
    public String getFileName() {
        return mFileName;
    }

    /**
     * @return the mMusicId
     */
    public long getMusicId() {
        return mMusicId;
    }

    /**
     * @return the mMusicVersion
     */
    public String getMusicVersion() {
        return mMusicVersion;
    }

    /**
     * @return the mPostFix
     */
    public String getPostFix() {
        return mPostFix;
    }

    /**
     * @return the mSavePath
     */
    public String getSavePath() {
        return mSavePath;
    }

    /**
     * @return the mTrackTitle
     */
    public String getTrackTitle() {
        return mTrackTitle;
    }

    /**
     * Some labels differ from field names: mSingerImg shows mArtistAvatar, mControl shows
     * mUserAction, mStatus shows mDownloadStatus, mSongId shows mMusicId and mSongVersion shows
     * mMusicVersion; bitrate, the quality flags and the queue flags are not printed.
     */
    @Override
    public String toString() {
        return "DownloadInfo [mId=" + mId + ", mUrl=" + mUrl + ", mUrlDigest=" + mUrlDigest
                + ", mTrackTitle=" + mTrackTitle + ", mAlbum=" + mAlbum + ", mArtist=" + mArtist
                + ", mSingerImg=" + mArtistAvatar + ", mLyricUrl=" + mLyricUrl + ", mFileName="
                + mFileName + ", mSavePath=" + mSavePath + ", mSaveName=" + mSaveName
                + ", mPostFix=" + mPostFix + ", isExist=" + isExist + ", mAddedTime=" + mAddedTime
                + ", mLastMod=" + mLastMod + ", mVisibility=" + mVisibility + ", mControl="
                + mUserAction + ", mStatus=" + mDownloadStatus + ", mTotalBytes=" + mTotalBytes
                + ", mCurrentBytes=" + mCurrentBytes + ", mMediaScanned=" + mMediaScanned
                + ", mHasActiveThread=" + mHasActiveThread + ", mData=" + mData + ", mSongId="
                + mMusicId + ", mSongVersion=" + mMusicVersion + ", mDownloadThread="
                + mDownloadThread + "]";
    }

    /**
     * Leaves mUrl, mUrlDigest and mMusicId unchanged even though they are parameters, and also
     * keeps bitrate, the quality flags, the queue flags and mMusic as they were.
     */
    void update(int id, String url, String urlDigest, String trackTitle, String artist,
            String album, String singerImg, String lyricUrl, String savePath, String fileName,
            String saveName, String postFix,
            long addedTime, long lastMod, int visibility, int userAction, int status,
            long totalBytes, long currentBytes,
            boolean mediaScanned, long musicId) {

        mId = id;

        mTrackTitle = trackTitle;
        mArtist = artist;
        mAlbum = album;
        mArtistAvatar = singerImg;
        mLyricUrl = lyricUrl;
        mSavePath = savePath;
        mFileName = fileName;
        mSaveName = saveName;
        mPostFix = postFix;
        mLastMod = lastMod;
        mAddedTime = addedTime;
        mVisibility = visibility;
        mUserAction = userAction;
        mDownloadStatus = status;
        mTotalBytes = totalBytes;
        mCurrentBytes = currentBytes;
        mMediaScanned = mediaScanned;
    }
}
