/*
 * Mutable record of one download task: track metadata, save location, status, byte counts and the
 * worker that drives it. The fields are package-private, so the download package reads and writes
 * them directly, while the public getters give outside callers read access. Only mHasActiveThread
 * is volatile; the other fields carry no cross-thread visibility guarantee.
 */
package com.baidu.music.download;

import com.baidu.music.model.Music;

public class DownloadEntry {

    int mId;
    boolean mIsHD;
    boolean mIsLossless;
    Music mMusic;
    
    String mUrl;
    String mUrlDigest; // Digest of the file download url.

    // Track title info
    String mTrackTitle;
    String mAlbum;
    String mArtist;
    String mArtistAvatar;
    String mLyricUrl;

    // File save name and local file path.
    String mFileName;
    String mSavePath;
    String mSaveName;
    String mPostFix;
    
    boolean isExist;

    // Timestamp for tracking.
    long mAddedTime;
    long mLastMod;

    int mVisibility;

    /**
     * Holds the value passed as control to the constructor and to update.
     */
    int mUserAction;

    // Current file downloading status.
    int mDownloadStatus;

    // File bytes info.
    long mTotalBytes;
    long mCurrentBytes;

    // Whether the media scanner has scanned this file.
    boolean mMediaScanned;

    // Whether a download thread is active for this entry.
    volatile boolean mHasActiveThread = false;

    boolean isPending = false;
    boolean isRunning = false;
    int mNotifiedStatus = 700;

    // Full path to pathname of downloaded file.
    String mData;
    
    long mMusicId;
    /**
     * Only the full constructor sets bitrate; update has no bitrate parameter and leaves it as it
     * was.
     */
    String bitrate;

    // Actual download thread instance.
    DownloadWorker mDownloadThread = null;

    /**
     * Leaves every field at its default except those with initialisers, such as mNotifiedStatus at
     * 700.
     */
    DownloadEntry() {        
    }

    /**
     * Copies each argument into its field; mIsHD, mIsLossless, mMusic, isExist, mData,
     * mMusicVersion and mDownloadThread are not set here.
     */
    DownloadEntry(int id, String url, String urlDigest, String trackTitle, String artist, String album,
            String artistAvatar, String lyricUrl, String savePath, String fileName, String saveName,
            String postFix, long addedTime, long lastMod, int visibility, int control, int status, long totalBytes,
            long currentBytes, boolean mediaScanned, long musicId, String bitrate) {
        super();
        this.mId = id;
        this.mUrl = url;
        this.mUrlDigest = urlDigest;
        this.mTrackTitle = trackTitle;
        this.mArtist = artist;
        this.mAlbum = album;
        this.mArtistAvatar = artistAvatar;
        this.mLyricUrl = lyricUrl;
        this.mSavePath = savePath;
        this.mFileName = fileName;
        this.mSaveName = saveName;
        this.mPostFix = postFix;
        this.mLastMod = lastMod;
        this.mAddedTime = addedTime;
        this.mVisibility = visibility;
        this.mUserAction = control;
        this.mDownloadStatus = status;
        this.mTotalBytes = totalBytes;
        this.mCurrentBytes = currentBytes;
        this.mMediaScanned = mediaScanned;
        this.mMusicId = musicId;
        this.bitrate = bitrate;
        
    }

    public String getAlbum() {
		return mAlbum;
	}

	public String getArtist() {
		return mArtist;
	}

	public String getArtistAvatar() {
		return mArtistAvatar;
	}

	public String getBitrate() {
		return bitrate;
	}

	public long getCurrentBytes() {
		return mCurrentBytes;
	}

	public int getDownloadStatus() {
		return mDownloadStatus;
	}

	public String getFileName() {
		return mFileName;
	}
	
	/**
	 * Returns mData, which neither constructor nor update assigns, so it stays null until other
	 * code in the package sets it.
	 */
	public String getFullPath() {
		return mData;
	}

	public String getLyricUrl() {
		return mLyricUrl;
	}

	public long getMusicId() {
		return mMusicId;
	}

	/**
	 * mMusicVersion is declared further down and is never assigned in this class.
	 */
	public String getMusicVersion() {
		return mMusicVersion;
	}

	public String getPostFix() {
		return mPostFix;
	}

	public String getSavePath() {
		return mSavePath;
	}
    
	public long getTotalBytes() {
		return mTotalBytes;
	}
	
	public String getTrackTitle() {
		return mTrackTitle;
	}

	String mMusicVersion;
    
	public boolean isHD() {
		return mIsHD;
	}

	public boolean isLossless() {
		return mIsLossless;
	}

    @Override
    public String toString() {
        // Several labels differ from the field names (DownloadInfo, mSingerImg, mControl, mStatus,
        // mSongId, mSongVersion), so search logs by these labels.
        return "DownloadInfo [mId=" + mId + ", mUrl=" + mUrl + ", mUrlDigest=" + mUrlDigest
                + ", mTrackTitle=" + mTrackTitle + ", mAlbum=" + mAlbum + ", mArtist=" + mArtist
                + ", mSingerImg=" + mArtistAvatar + ", mLyricUrl=" + mLyricUrl + ", mFileName="
                + mFileName + ", mSavePath=" + mSavePath + ", mSaveName=" + mSaveName
                + ", mPostFix=" + mPostFix
                + ", isExist=" + isExist + ", mAddedTime=" + mAddedTime + ", mLastMod=" + mLastMod
                + ", mVisibility=" + mVisibility + ", mControl=" + mUserAction + ", mStatus="
                + mDownloadStatus + ", mTotalBytes=" + mTotalBytes + ", mCurrentBytes="
                + mCurrentBytes + ", mMediaScanned=" + mMediaScanned + ", mHasActiveThread="
                + mHasActiveThread + ", mData=" + mData + ", mSongId=" + mMusicId
                + ", mSongVersion=" + mMusicVersion + ", mDownloadThread=" + mDownloadThread + "]";
    }

    /**
     * Refreshes an entry in place; url, urlDigest and musicId are accepted but not stored, so
     * those fields keep their earlier values.
     */
    void update(int id, String url, String urlDigest, String trackTitle, String artist, String album,
            String artistAvatar, String lyricUrl, String savePath, String fileName, String saveName,
            String postFix, long addedTime, long lastMod, int visibility, int control, int status, long totalBytes,
            long currentBytes, boolean mediaScanned, long musicId) {
        this.mId = id;
        
        this.mTrackTitle = trackTitle;
        this.mArtist = artist;
        this.mAlbum = album;
        this.mArtistAvatar = artistAvatar;
        this.mLyricUrl = lyricUrl;
        this.mSavePath = savePath;
        this.mFileName = fileName;
        this.mSaveName = saveName;
        this.mPostFix = postFix;
        this.mLastMod = lastMod;
        this.mAddedTime = addedTime;
        this.mVisibility = visibility;
        this.mUserAction = control;
        this.mDownloadStatus = status;
        this.mTotalBytes = totalBytes;
        this.mCurrentBytes = currentBytes;
        this.mMediaScanned = mediaScanned;
    }
}
