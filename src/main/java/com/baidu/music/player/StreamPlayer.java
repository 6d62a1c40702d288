/*
 * StreamPlayer plays an online song by id by downloading it into a local cache file and playing
 * that file while it fills. A prepare call resets state, records the requested id and bitrate, and
 * hands a fetch job to a data thread pool, so the call returns at once. startDownloadMusic later
 * starts a MusicDownloadTask that writes to an MD5-named ".player_cache" file, but only if the
 * Music still matches the current id. preparePlayer opens that file by descriptor and prepares the
 * AudioPlayer synchronously, and playback, seek and progress all read the shared size, duration
 * and bitrate fields. A connectivity receiver is registered in the constructor and unregistered
 * only by release, so each instance needs exactly one release.
 */
package com.baidu.music.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import com.baidu.music.helper.MediaScanner;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.log.StreamPlayerLog;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.InstantThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.manager.StreamPlayerDownloadMusicThreadPool;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicFile;
import com.baidu.music.onlinedata.MusicManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.util.audiocore.AudioPlayer;
import com.baidu.utils.FileUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.MD5Util;
import com.baidu.utils.NetworkUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Implements MediaScannerListener so that it can act as the scanner callback for saved files,
 * though onScanCompleted ignores the result.
 */
public class StreamPlayer implements MediaScanner.MediaScannerListener {
	private static final String TAG = "StreamPlayer";

	/**
	 * These are the values held in mPlayerState. This class itself assigns only NONE, PLAY, PAUSE
	 * and STOP.
	 */
	public static final int PLAYER_STATE_NONE = 0;

	public static final int PLAYER_STATE_PLAY = 1;

	public static final int PLAYER_STATE_PAUSE = 2;

	public static final int PLAYER_STATE_STOP = 3;

	public static final int PLAYER_STATE_COMPLETE = 4;
	
	public static final int PLAYER_STATE_EEOR = 5;
	
	public static final int PLAYER_STATE_BLOCK = 6;

	Context mContext;

	AudioPlayer mMediaPlayer;

	private OnPreparedListener mPreparedListener;

	/**
	 * Left package-private, so same-package classes that are handed this player can read it
	 * directly.
	 */
	OnCompletionListener mCompletionListener;
	
	OnSeekCompleteListener mSeekCompleteListener;

	OnBufferingUpdateListener mBufferingUpdateListener;

	private OnSavedListener mOnSavedListener;

	private OnErrorListener mErrorListener;

	OnBlockListener mOnBlockListener;
	
	OnShowLinkListener mShowLinkListener;
	
	OnDownloadErrorListener mDownloadErrorListener;

	private long mLastAddTime = 0;

	private static final int MINI_MP3_PREPLOAD_SIZE = 400 * 1024;

	private static final int MINI_MP3_BUFFER_SIZE = 300 * 1024;
	
	private static final int MINI_HD_MP3_PREPLOAD_SIZE = 500 * 1024;
	private static final int MINI_HD_MP3_BUFFER_SIZE = 300 * 1024;
	
	/**
	 * Marks cache files. startDownloadMusic and checkCacheExist build names ending with it, and
	 * clearCache deletes by it.
	 */
	private static final String TAG_SUFFIX = ".player_cache";

	/**
	 * These negative codes go to OnErrorListener through notifyError: NO_URL comes from an empty
	 * download url, RES from a failed preparePlayer, SAVE_FAIL from a saveMusicFile exception.
	 */
	public static final int ERROR_NO_URL = -100;

	public static final int ERROR_INTERNAL = -101;

	public static final int ERROR_DOWNLOAD = -102;

	public static final int ERROR_SAVE_FAIL = -1;

	public static final int ERROR_RES = -201;
	
	/**
	 * 断点下载
	 */
	public static int AUTO_RESUME_DOWNLOAD = 1;
    /**
     * wifi 情况下,继续断点下载
     */
	public static int AUTO_RESUME_DOWNLOAD_WIFI = 2;
	 /**
     * 两网切换情况下,继续断点下载
     */
	public static int AUTO_RESUME_DOWNLOAD_NETWORK = 3;


    /**
     * 不自动断点下载
     */
	public static int AUTO_RESUME_DOWNLOAD_NONE = 4;

    //默认
    int isResumeDownloadType = 1;


	private static final int KB = 1024;

	/**
	 * A numeric bitrate at or above this sets mIsHD. For example, "320" gives true, while "128"
	 * and "flac" give false.
	 */
	private static final int HD_BITRATE = 192;

	/**
	 * A bitrate equal to this string routes getMusic to the lossless manager instead of
	 * MusicManager.
	 */
	private static final String DEFAULT_LOSSLESS_BITRATE = "flac";

	private static final String DEFAULT_LISTEN_BITRATE = "128";

	int mPlayerState = PLAYER_STATE_NONE;
	/**
	 * When true with a positive mBlockPosition, preparePlayer seeks to mBlockPosition once the
	 * player is prepared and then clears the flag.
	 */
	boolean mIsBlocked = false;

	boolean mIsHD;

	/**
	 * -1 means no open play-log record. prepare closes a record only when this is not -1.
	 */
	long mLogPlayId = -1;

	/**
	 * Set by pause and consumed by start, which adds the paused span to the log.
	 */
	boolean mLogIsPause = false;

	private long mLogPauseTime = -1;

	/**
	 * Compared with the requested bitrate in prepare to detect a change. resetState does not clear
	 * it.
	 */
	String mBitrate;

	/**
	 * Appended only to names in the save folder. Cache names are built with a null extension.
	 */
	String mFileExt = ".mp3";

	/**
	 * Cache path of the current download. It is set by startDownloadMusic and read by
	 * preparePlayer and saveMusicFile.
	 */
	String mFileName;

	/**
	 * The single current download task. Before it is replaced, it is cancelled and its listener is
	 * set to null, which detaches the old StreamDownloadListener.
	 */
	private MusicDownloadTask mAliveTask = null;

	private int mAudioStreamType;

	/**
	 * -1 means unknown. downloadProgress and seek both treat non-positive sizes as not ready.
	 */
	long mFileSize = -1;

	long mDownloadSize = -1;

	long mPreviousDownloadSize = -1;

	int mDuration = 0; // millisecond

	int mCurrentPosition = 0;
	
	int mBlockPosition = 0;
	
	/**
	 * Bytes per millisecond, computed in preparePlayer from long division. For example, 4,000,000
	 * bytes / 240,000 ms gives 16, not 16.67.
	 */
	double mBitRate = -1;

	/**
	 * Every call into mMediaPlayer except reset, release and setAudioSessionId is gated on this
	 * flag.
	 */
	private boolean mIsPrepared = false;

	boolean mIsStartDownload = false;

	boolean mIsFileExist = false;

	boolean isStopDownloadWhenPause = false;

	String mShowLink = "";

	boolean isShowLink = false;

	MusicFile musicFile;

	/**
	 * Reset to 0 by resetState. startDownloadMusic compares it with music.mId as a string.
	 */
	long mMusicId;

	int mPreloadSize = 200 * KB;

	private BroadcastReceiver mNetworkListener = new NetworkChangeReceiver(this);

	/**
	 * Delegates with 3 as the audio stream type.
	 */
	public StreamPlayer(Context context) {
		this(context, 3);
	}

	/**
	 * The AudioPlayer adapter fields are already set here, because field initializers run before
	 * the constructor body.
	 */
	public StreamPlayer(Context context, int audioStreamType) {
		mContext = context;
		mAudioStreamType = audioStreamType;
		mLogController = StreamPlayerLog.createInstance(mContext);
		mMediaPlayer = new AudioPlayer();
		// reset player callback
		mMediaPlayer.setOnPreparedListener(null);
		mMediaPlayer.setOnCompletionListener(mMediaCompletionListner);
		mMediaPlayer.setOnSeekCompleteListener(mMediaSeekCompleteListener);
		mMediaPlayer.setOnErrorListener(mMediaErrorListener);
		mMediaPlayer.setAudioStreamType(mAudioStreamType);
		registerNetworkListener();
	}

	/**
	 * 检测缓存文件是否存在
	 * 
	 */
	final boolean checkCacheExist(Music music) {
		String fullPath = Configuration.getInstance(mContext).getCachePath()
				+ MD5Util.encode(MusicHelper.generateFileName(music.mArtist,
						music.mAlbumTitle, music.mTitle, music.bitrate, null))
				+ TAG_SUFFIX;
		File file = new File(fullPath);

		return file.exists();

	}

	/**
	 * 清理一次缓存文件夹
	 */
	final void checkCacheFolder() {
		// Asynchronous: the trim runs later as a CacheTrimJob on the instant pool.
		InstantThreadPool.submit(new CacheTrimJob(this));
	}

	/**
	 * 检测音乐是否已存在于保存目录
	 * 
	 * 
	 */
	final boolean checkFileExist(Music music) {

		// Unlike the cache, the save folder uses the readable generated name plus mFileExt, not an
		// MD5 hash.
		String fullPath = Configuration.getInstance(mContext).getSavePath()
				+ MusicHelper.generateFileName(music.mArtist,
						music.mAlbumTitle, music.mTitle, music.bitrate,
						mFileExt);
		File file = new File(fullPath);

		return file.exists();
	}

	private void clearCache() {
		FileUtil.clearFiles(Configuration.getInstance(mContext).getCachePath(),
				TAG_SUFFIX);
	}

	/**
	 * bitrate must not be null, since equals is called on it.
	 */
	final Music getMusic(long songId, int type, String bitrate) {
		Music music = null;

		if (bitrate.equals(DEFAULT_LOSSLESS_BITRATE)) {
			music = OnlineManagerEngine.getInstance(mContext)
					.getLosslessManager(mContext).getLosslessMusic(mContext,
							songId);

		} else {
			music = MusicManager.getInstance(mContext).getMusicSync(songId,
					type, bitrate);
		}
		return music;
	}

	final void notifyBufferUpdate(int percent) {
		if (mBufferingUpdateListener != null) {
			mBufferingUpdateListener.onBufferingUpdate(percent);
		}
	}

	/**
	 * Returns the listener's answer, or false when no error listener is set.
	 */
	final boolean notifyError(int err) {
		if (mErrorListener != null) {
			return mErrorListener.onError(err);
		}
		return false;
	}

	/**
	 * Returns silently, without an error callback, if the cache file does not exist yet.
	 */
	final void preparePlayer() {
		LogUtil.d(TAG, "preparePlayer...");
		try {
			File file = new File(mFileName);
			if (!file.exists()) {
				return;
			}
			mMediaPlayer.reset();

			// The stream is closed in the finally block whether or not setDataSource throws.
			FileInputStream is = new FileInputStream(mFileName);
			try {
				FileDescriptor fd = is.getFD();
				mMediaPlayer.setDataSource(fd);
			} finally {
				is.close();
			}
			mMediaPlayer.prepare();
			mIsPrepared = true;
			mDuration = mMediaPlayer.getDuration();

			LogUtil.d(TAG, "duration = " + mDuration);

			// The guard avoids dividing by zero when the player reports no duration. mBitRate then
			// stays -1, and seek refuses.
			if (mDuration > 0) {
				mBitRate = mFileSize / mDuration;
			}

			// 如果在判断被阻塞,需要获取blocked的位置,然后开始播放
			if (mIsBlocked && mBlockPosition > 0) {
				seek(mBlockPosition);
				mIsBlocked = false;
			}

			if (mPreparedListener != null) {
				mPreparedListener.onPrepared();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			notifyError(ERROR_RES);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			notifyError(ERROR_RES);
		} catch (IOException e) {
			e.printStackTrace();
			notifyError(ERROR_RES);
		}
	}

	private void registerNetworkListener() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		IntentFilter localIntentFilter = new IntentFilter(filter);
		mContext.registerReceiver(mNetworkListener, localIntentFilter);
	}

	/**
	 * This leaves mBitrate, mFileName, mAliveTask, mBlockPosition and the log fields untouched.
	 */
	private void resetState() {
		mIsStartDownload = false;
		mIsPrepared = false;
		mIsBlocked = false;
		mDownloadSize = -1;
		mFileSize = -1;
		mBitRate = -1;
		mDuration = 0;
		mCurrentPosition = 0;
		mPreviousDownloadSize = -1;
		mMusicId = 0;
		mIsFileExist = false;
		mPlayerState = PLAYER_STATE_NONE;
	}

	/**
	 * A null music is ignored with no callback. The free-space check applies only when the save
	 * path is on the SD card.
	 */
	final void saveMusicFile(Music music) {
		if (music != null) {
			String fullPath = Configuration.getInstance(mContext)
					.getSavePath()
					+ MusicHelper.generateFileName(music.mArtist,
							music.mAlbumTitle, music.mTitle, music.bitrate,
							mFileExt);
			try {
				File sourceFile = new File(mFileName);
				File targetFile = new File(fullPath);
				File folerFile = new File(Configuration.getInstance(mContext)
						.getSavePath());

				if (FileUtil.checkPathInSDcard(Configuration.getInstance(
						mContext).getSavePath())) {
					if (!FileUtil.checkSDCardHasEnoughSpace(sourceFile
							.length())) {
						if (mOnSavedListener != null) {
							mOnSavedListener.onSave(
									OnSavedListener.SAVE_STATUS_ERROR_INSUFFICIENT_STORAGE,
									null);
						}

						// A space shortfall reports INSUFFICIENT_STORAGE to the save listener but
						// does not call notifyError.
						LogUtil.e(TAG,
								"+++saveMusicFile,rename failed, space not enough: "
										+ fullPath);
						return;
					}
				}

				// An existing file at the target is replaced only when the cache file is there to copy.
				if (targetFile.exists() && sourceFile.exists()) {
					targetFile.delete();
				}

				if (!folerFile.exists()) {
					folerFile.mkdirs();
				}

				// If the cache file is missing, nothing is copied, yet the path is still scanned
				// and SUCCESS is reported.
				if (sourceFile.exists()) {
					LogUtil.e(TAG, "+++saveMusicFile,rename: " + fullPath);
					FileUtil.copyfile(sourceFile, targetFile);
				}

				scannerMedia(fullPath, "media/*");

				if (mOnSavedListener != null) {
					mOnSavedListener.onSave(
							OnSavedListener.SAVE_STATUS_SUCCESS, fullPath);
				}
			} catch (Exception e) {
				if (mOnSavedListener != null) {
					mOnSavedListener.onSave(
							OnSavedListener.SAVE_STATUS_ERROR_FAIL, null);
				}
				notifyError(ERROR_SAVE_FAIL);
			}

		}

	}

	/**
	 * Creates a new MediaScanner for each call, with this player as its listener.
	 */
	private void scannerMedia(String filePath, String fileType) {
		LogUtil.d(TAG, "+++scannerMedia,filePath == " + filePath
				+ ",fileType" + fileType);

		MediaScanner scanner = new MediaScanner(mContext);
		scanner.setMediaScannerListener(this);
		scanner.scanFile(filePath, fileType);
	}

	StreamPlayerLog mLogController;

	/**
	 * Synchronized with prepare. If prepare has since switched ids, the result is dropped without
	 * an error. For example, with mMusicId 12345 only music.mId "12345" proceeds, and a null music
	 * is ignored.
	 */
	final synchronized void startDownloadMusic(Music music, String url) {
		// 为空连接添加错误捕捉
		if (TextUtil.isEmpty(url)) {
			notifyError(ERROR_NO_URL);
		} else {

			if (music != null && String.valueOf(mMusicId).equals(music.mId)) {

				// 清理之前任务
				if (mAliveTask != null && !mAliveTask.isFinished()) {
					mAliveTask.cancelTask();
					mAliveTask.setListener(null);
				}

				mIsStartDownload = true;

				mFileName = Configuration.getInstance(mContext).getCachePath()
						+ MD5Util.encode(MusicHelper.generateFileName(
								music.mArtist, music.mAlbumTitle, music.mTitle,
								music.bitrate, null)) + TAG_SUFFIX;

				StreamDownloadListener downloadListener = new StreamDownloadListener(
						StreamPlayer.this, music);

				mAliveTask = new MusicDownloadTask(url, mFileName,
						downloadListener);

				StreamPlayerDownloadMusicThreadPool.submits(mAliveTask);

				// 开始播放,创建log id 记录下歌曲信息
				mLogPlayId = mLogController.beginPlayAction(music);
				mLogController.beginPlay(mLogPlayId);

			}
		}
	}

	/**
	 * Returns download progress in parts per thousand. For example, 1,500,000 of 6,000,000 bytes
	 * gives 250. It returns -1 until prepared and both sizes are known.
	 */
	public long downloadProgress() {
		long progress = -1;
		if (mIsPrepared && mDownloadSize > 0 && mFileSize > 0) {
			progress = mDownloadSize * 1000 / mFileSize;
		}

		return progress;
	}

	public int duration() {
		return mDuration;
	}

	public int getPlayerState() {
		return mPlayerState;
	}

	/**
	 * Returns the audio session ID.
	 * 
	 * @return the audio session ID.
	 * @see {@link #setSessionId(int)}
	 */
	public int getSessionId() {
		// Returns 0 when the player is not prepared, below API 9, or when the player throws.
		int ret = 0;
		if (mIsPrepared) {
			try {
				if (Build.VERSION.SDK_INT >= 9) {
					ret = mMediaPlayer.getAudioSessionId();
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	public String getShowLink() {
		return mShowLink;
	}

	/**
	 * Returns mIsFileExist, which resetState sets to false.
	 */
	public boolean isMusicCacheExit() {
		return mIsFileExist;
	}

	public boolean isPlaying() {
		boolean ret = false;

		if (mIsPrepared) {
			try {
				ret = mMediaPlayer.isPlaying();

			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

		}

		return ret;
	}

	public boolean isPrepared() {
		return mIsPrepared;
	}

	public boolean isThirdLink() {
		return isShowLink;
	}

	/**
	 * Requires a started download, since mAliveTask is used without a null check. It resubmits the
	 * task to the download pool.
	 */
	public void onResumeBlock() {
		mAliveTask.resume();
		StreamPlayerDownloadMusicThreadPool.submits(mAliveTask);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}

	/**
	 * The state becomes PAUSE only when prepared, even if the player's pause threw.
	 */
	public void pause() {
		LogUtil.d(TAG, "pause ");

		if (mIsPrepared) {
			try {
				mMediaPlayer.pause();

				mLogIsPause = true;
				mLogPauseTime = System.currentTimeMillis();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mPlayerState = PLAYER_STATE_PAUSE;
		}
	}

	/**
	 * When not prepared, it returns the last cached value, which is 0 after resetState.
	 */
	public int position() {
		try {
			if (mIsPrepared) {
				mCurrentPosition = mMediaPlayer.getCurrentPosition();
			}
			LogUtil.d(TAG, "get position = " + mCurrentPosition);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		return mCurrentPosition;
	}

	/**
	 * 播放指定ID，使用默认音质
	 * 
	 * @param musicId
	 */
	public void prepare(long musicId) {
		if (!Music.isValidId(musicId)) {
			throw new IllegalArgumentException("the invalid song id");
		}
		prepare(musicId, DEFAULT_LISTEN_BITRATE);
	}

	/**
	 * 播放指定ID，使用指定音质
	 * 
	 * @param musicId
	 * @param bitrate
	 */
	public synchronized void prepare(long musicId, String bitrate) {
		// Any bitrate other than "flac" must parse as an integer, so a non-numeric string throws
		// NumberFormatException here.
		LogUtil.d(TAG, "play music id = " + musicId + " bitrate = " + bitrate);

		if (!Music.isValidId(musicId) || TextUtil.isEmpty(bitrate)) {
			throw new IllegalArgumentException(
					"the song id or the bitrate is invalid");
		}

		if (!bitrate.equals(DEFAULT_LOSSLESS_BITRATE)
				&& Integer.valueOf(bitrate).intValue() >= HD_BITRATE) {
			mIsHD = true;
		} else {
			mIsHD = false;
		}
		// The same id and bitrate make this a no-op. Because resetState zeroes mMusicId, the same
		// id fetches again after stop or reset.
		if (mMusicId != musicId || !bitrate.equals(mBitrate)) {

			// 关闭上一次的log
			if (mLogPlayId != -1) {
				mLogController.endPlayAction(mLogPlayId);
				mLogController.sendPlayLog(mLogPlayId);
			}
			// 把与pause 中断相关的变量还原
			mLogIsPause = false;
			mLogPauseTime = -1;

			// 清理之前任务
			if (mAliveTask != null && !mAliveTask.isFinished()) {
				mAliveTask.cancelTask();
				mAliveTask.setListener(null);
			}
			// 如果在播放上次音乐
			resetState();

			mMusicId = musicId;
			mBitrate = bitrate;

			Job job = new MusicFetchJob(this, musicId, bitrate);
			job.setName("Music Id : " + String.valueOf(musicId));
			DataRequestThreadPool.submit(job);
		}
	}

	/**
	 * 播放指定ID的无损音乐
	 * 
	 * @param musicId
	 */
	public void prepareLossless(long musicId) {
		if (!Music.isValidId(musicId)) {
			throw new IllegalArgumentException("the invalid song id");
		}
		prepare(musicId, DEFAULT_LOSSLESS_BITRATE);
	}

	/**
	 * 播放指定ID的无损体验品质音乐
	 * 
	 * @param musicId
	 */
	public synchronized void prepareLossloessExp(long musicId) {
		LogUtil.d(TAG, "play music id = " + musicId);

		if (!Music.isValidId(musicId)) {
			throw new IllegalArgumentException(
					"the song id or the bitrate is invalid");
		}

		if (mMusicId != musicId) {
			// 关闭上一次的log
			if (mLogPlayId != -1) {
				mLogController.endPlayAction(mLogPlayId);
				mLogController.sendPlayLog(mLogPlayId);
			}
			// 把与pause 中断相关的变量还原
			mLogIsPause = false;
			mLogPauseTime = -1;

			// 清理之前任务
			if (mAliveTask != null && !mAliveTask.isFinished()) {
				mAliveTask.cancelTask();
				mAliveTask.setListener(null);
			}
			// 如果在播放上次音乐
			resetState();

			mMusicId = musicId;

			Job job = new LosslessExpFetchJob(this, musicId);
			job.setName("Music Id : " + String.valueOf(musicId));
			DataRequestThreadPool.submit(job);
		}
	}

	/**
	 * Unregisters the receiver, so a second release makes unregisterReceiver throw
	 * IllegalArgumentException. It does not close the play log.
	 */
	public void release() {
		LogUtil.d(TAG, "release");
		stopDownload();
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
		}

		resetState();

		mContext.unregisterReceiver(mNetworkListener);
	}

	/**
	 * Cancels and detaches the download and resets the player, but keeps the receiver registered,
	 * so the instance stays usable.
	 */
	public void reset() {
		LogUtil.d(TAG, "reset()");
		// 清理之前任务
		if (mAliveTask != null && !mAliveTask.isFinished()) {
			mAliveTask.cancelTask();
			mAliveTask.setListener(null);
		}
		if (mMediaPlayer != null) {
			try {
				mMediaPlayer.reset();

			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
		resetState();
	}

	/**
	 * Resumes only a live, unfinished task while the network is connected. Unlike onResumeBlock,
	 * it runs the task on a new Thread.
	 */
	public void resumeDownload() {
		if (mAliveTask == null || mAliveTask.isCancel()
				|| mAliveTask.isFinished()) {
			return;
		}

		if (!NetworkUtil.isNetworkConnected(mContext)) {
			return;

		}

		LogUtil.d(TAG, "begin to connect network");
		mAliveTask.resume();

		new Thread(mAliveTask).start();
	}

	/**
	 * 移动播放器的游标到mCurrentPosition。
	 * 
	 * @param mCurrentPosition
	 * @return 返回当前游标位置，如果寻址失败则返回上次播放位置。
	 */
	public int seek(int mCurrentPosition) {
		LogUtil.d(TAG, " seek position = " + mCurrentPosition);

		LogUtil.d(TAG, " seek position = " + mIsPrepared);
		LogUtil.d(TAG, " seek position = " + mBitRate);

		double downlodaPostion = 0;
		if (mBitRate > 0) {
			downlodaPostion = (double) mDownloadSize / mBitRate;
		}

		LogUtil.d(TAG, " seek position = " + downlodaPostion);
		if (mIsPrepared && mBitRate > 0 && !(mCurrentPosition > downlodaPostion)) {
			try {
				mMediaPlayer.seekTo(mCurrentPosition);
				this.mCurrentPosition = mCurrentPosition;

			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

			mIsBlocked = false;
		} else {
			return position();
		}
		// Returns the requested target, which the parameter shadows, even if seekTo threw.
		return mCurrentPosition;
	}
	
	/**
	 * Stores the value without checking it against the AUTO_RESUME_DOWNLOAD constants.
	 */
	public void setAutoResumeDownload(int auto) {
		this.isResumeDownloadType = auto;
	}

	public void setOnBlockListener(OnBlockListener listener) {
		mOnBlockListener = listener;
	}

	public void setOnBufferingUpdateListener(
			OnBufferingUpdateListener bufferingUpdateListener) {
		mBufferingUpdateListener = bufferingUpdateListener;
	}

	/**
	 * Register a callback to be invoked when a track has playback completed.
	 * 
	 * To get an idea of what happened during the playback, you can take a look at {@link OnCompletionListener}.
	 * 
	 * @param listener
	 *            Called on a valid source when a track has playback completed.
	 */
	public void setOnCompletionListener(final OnCompletionListener listener) {
		mCompletionListener = listener;
	}
	
	public void setOnDownloadErrorListener(OnDownloadErrorListener lisenter) {
		mDownloadErrorListener = lisenter;
	}

	public void setOnErrorListener(OnErrorListener errorListener) {
		mErrorListener = errorListener;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		mPreparedListener = listener;
	}

	public void setOnSaveListener(OnSavedListener savedListener) {
		mOnSavedListener = savedListener;
	}

	public void setOnSeekCompleteListener(
			OnSeekCompleteListener seekCompleteListener) {
		mSeekCompleteListener = seekCompleteListener;
	}
	
	public void setOnShowLinkListener(OnShowLinkListener listener) {
		mShowLinkListener = listener;
	}

	/**
	 * input the sessionId to set.
	 * 
	 * @param sessionId
	 * @see {@link #getSessionId()}
	 */
	public void setSessionId(int sessionId) {
		// Unlike setVolume, this is passed to the player whether or not it is prepared.
		if (mMediaPlayer == null) {
			LogUtil.d(TAG, "the mMediaPlayer is null ,can't set sessionid");
			return;
		}
		mMediaPlayer.setAudioSessionId(sessionId);
	}

	/**
	 * Ignored when not prepared.
	 */
	public void setVolume(float leftVolume, float rightVolume) {
		if (mIsPrepared) {
			mMediaPlayer.setVolume(leftVolume, rightVolume);
		}
	}

	/**
	 * Adds the time since pause to the log. For example, resuming 5,000 ms after pause adds 5,000.
	 * Nothing happens when not prepared.
	 */
	public void start() {
		if (mIsPrepared) {
			if (mLogIsPause && mLogPauseTime > 0) {
				// 在log中加入下一段暂停时间
				mLogController.addPauseTime(mLogPlayId, System
						.currentTimeMillis()
						- mLogPauseTime);
				mLogIsPause = false;
				mLogPauseTime = -1;
			}
			mMediaPlayer.start();
			mPlayerState = PLAYER_STATE_PLAY;

			LogUtil.d(TAG, "++++start,mPlayLogId;" + mLogPlayId);
			mLogController.setTotalTime(mLogPlayId, mDuration);
		}
	}

	public void stop() {
		LogUtil.d(TAG, "stop");
		if (mIsPrepared) {
			try {

				mMediaPlayer.stop();

			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mPlayerState = PLAYER_STATE_STOP;
			// stop download when user stops playing
			stopDownload();
			// resetState sets mPlayerState to NONE straight after STOP, so getPlayerState reports
			// NONE after a stop.
			resetState();

			mLogController.endPlayAction(mLogPlayId);
			mLogController.sendPlayLog(mLogPlayId);

		}
	}

	/**
	 * Cancels the task but, unlike reset and prepare, leaves its listener attached.
	 */
	public void stopDownload() {
		if (mAliveTask != null && !mAliveTask.isFinished()) {
			mAliveTask.cancelTask();
		}
	}
	
	/**
	 * These adapters receive this player and are registered with mMediaPlayer in the constructor.
	 */
	AudioPlayer.OnCompletionListener mMediaCompletionListner = new AudioPlayerCompletionListener(
			this);

	AudioPlayer.OnErrorListener mMediaErrorListener = new AudioPlayerErrorListener(
			this);

	AudioPlayer.OnSeekCompleteListener mMediaSeekCompleteListener = new SeekCompleteListener(
			this);

	public interface OnDownloadErrorListener {
		void onDownloadError(Throwable error);
	}

	/**
	 * saveMusicFile reports SUCCESS with the saved path. The two error statuses come with a null
	 * path.
	 */
	public interface OnSavedListener {
		/**
		 * 成功
		 */
		public static final int SAVE_STATUS_SUCCESS = 0;
		/**
		 * 空间不足
		 */
		public static final int SAVE_STATUS_ERROR_INSUFFICIENT_STORAGE = -1;
		/**
		 * 失败
		 */
		public static final int SAVE_STATUS_ERROR_FAIL = -2;

		/**
		 * 回调接口
		 * 
		 * @param status
		 *            {@link #SAVE_STATUS_SUCCESS} 保存成功返回保存的路径 {@link #SAVE_STATUS_ERROR_INSUFFICIENT_STORAGE}
		 *            空间不足 返回null {@link #SAVE_STATUS_ERROR_FAIL} 出错 返回null
		 * @param path
		 *            保存的路径
		 */
		void onSave(int status, String path);
	}

	public interface OnSeekCompleteListener {

		/**
		 * Called to indicate the completion of a seek operation.
		 * 
		 * @param mp
		 *            the AudioPlayer that issued the seek operation
		 * @see {@link AudioPlayer#seekTo(int)}
		 */
		void onSeekComplete(AudioPlayer mp);
	}

	public interface OnShowLinkListener {
		/**
		 * 是否是第3方链接的回调
		 * 
		 * @param isLink
		 *            {@code true} 是链接 {@code false} 不是链接
		 */
		void onIsShowLink(boolean isLink);

		/**
		 * 链接的地址的回调
		 * 
		 * @param link
		 *            链接的地址
		 */
		void onGetShowLink(String link);
	}

	public interface OnPreparedListener {
		void onPrepared();
	}

	public interface OnCompletionListener {
		void onCompletion();
	}

	/**
	 * onBufferingUpdate is fed through notifyBufferUpdate.
	 */
	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(int percent);

		void onBufferingEnd();
	}

	/**
	 * The boolean returned here is passed back to the caller of notifyError.
	 */
	public interface OnErrorListener {
		boolean onError(int error);
	}

	public interface OnBlockListener {
		void onBlocked();
	}
}
