/*
 * A single per-process logger for stream playback, built around one current PlayAction.
 * beginPlayAction creates that action and starts connect timing, and later calls act only when
 * their playId matches the current action. endPlayAction closes the play span, builds the log URL,
 * caches it by playId and clears the current action. sendPlayLog sends the cached URL and removes
 * it. The expected order is beginPlayAction, endPlayConnect, beginPlay, then
 * endPlay/addPauseTime/setTotalTime, then endPlayAction and sendPlayLog.
 */
package com.baidu.music.log;

import android.content.Context;

import com.baidu.music.model.Music;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

/**
 * 针对MediaPlayer的日志管家
 */
public class StreamPlayerLog {
	private static final String TAG = "StreamPlayerLog";
	private static StreamPlayerLog mLogController;
	public static final String TAG_SINGER = "singer";
	public static final String TAG_TRACK_TITLE = "title";
	public static final String TAG_SONG_UID = "suid";
	public static final String TAG_SONG_VERSION = "svs";
	public static final String TAG_SONG_IN_LIST = "list";
	public static final String TAG_PLAYED_TIME = "pt";
	public static final String TAG_TOTAL_TIME = "tt";
	/**
	 * Once 10 built URLs are waiting to be sent, endPlayAction caches nothing more and leaves the
	 * current action in place.
	 */
	private static final int CACHE_PLAY_NUM = 10;

	static Context mContext;
	/**
	 * 20 * 60000 ms is twenty minutes.
	 */
	public static final long MAX_PLAY_TIME = 20 * 60000;
	private HashMap mPlayActionUrls;

	private static LogHelper log;
	public PlayAction mCurPlayAction = null;

	/**
	 * The context and LogHelper are stored in static fields, and only the first context passed to
	 * createInstance is kept.
	 */
	private StreamPlayerLog(Context context) {
		mContext = context;
		log = LogHelper.createInstance(mContext);
	}

	/**
	 * Synchronized, so concurrent first calls build only one instance; the context of every later
	 * call is ignored.
	 */
	public static synchronized StreamPlayerLog createInstance(Context context) {
		if (mLogController == null) {
			mLogController = new StreamPlayerLog(context);
		}
		return mLogController;
	}

	/**
	 * 累加某首歌曲的暂停时长
	 * 
	 * @param playId
	 * @param pause_time
	 *            暂停时长
	 */
	public void addPauseTime(long playId, long pause_time) {
		// pause_time is in milliseconds and is summed; getPlayParams converts it to seconds.
		if (mCurPlayAction != null && playId == mCurPlayAction.playId && pause_time > 0) {
			LogUtil.d(TAG, "in pause time = " + pause_time + " playId = " + playId);
			mCurPlayAction.pauseTime += pause_time;
		}
	}

	/**
	 * 播放开始
	 * 
	 * @param playId
	 */
	public void beginPlay(long playId) {
		if (mCurPlayAction != null && playId == mCurPlayAction.playId) {
			// 播放开始
			mCurPlayAction.beginPlay();
		}
	}

	/**
	 * This method is used to provide call interface for stream player. When you
	 * want to play a music, this method should be called.
	 * 
	 * @param music
	 * @return the play id, or -1 if music is null
	 */
	public long beginPlayAction(Music music) {
		// Play ids start at 1, so the -1 returned for null music never matches a current action.
		if (music == null) {
			return -1;
		}
		PlayAction action = new PlayAction();
		action.songUid = music.mId;
		action.singer = music.mArtist;
		action.album = music.mAlbumTitle;
		action.trackTitle = music.mTitle;
		// Any earlier current action is replaced without being logged.
		mCurPlayAction = action;
		// 连接开始，不是播放开始
		beginPlayConnect(action.playId);
		return action.playId;
	}

	public void beginPlayConnect(long playId) {
		if (mCurPlayAction != null && playId == mCurPlayAction.playId) {
			// 点击该按钮到开始播放的过程为链接时间
			mCurPlayAction.beginConnect();
		}
	}

	public void endPlay(long playId) {
		if (mCurPlayAction != null && playId == mCurPlayAction.playId) {
			mCurPlayAction.endPlay();
		}
	}

	public void endPlayAction(long playId) {

		if (mCurPlayAction != null && playId == mCurPlayAction.playId) {
			if (mPlayActionUrls == null) {
				mPlayActionUrls = new HashMap();
			}

			if (mPlayActionUrls.size() < CACHE_PLAY_NUM) {
				if (!mPlayActionUrls.containsKey(playId)) {
					// endPlay clears the start time, which the log still reports as the begin time
					long playStartTime = mCurPlayAction.playStartTime;
					// endPlay adds the running span since beginPlay to playDuration before the
					// parameters are built.
					endPlay(playId);
					mCurPlayAction.playStartTime = playStartTime;
					String paramsString = getPlayParams(mCurPlayAction);
					if (!TextUtil.isEmpty(paramsString)) {
						String url = log.getCommonUrl();
						url = url + paramsString;
						mPlayActionUrls.put(playId, url);
						mCurPlayAction = null;
					}
				}
			}
		}
	}

	/**
	 * 设置连接状态,连接成功或失败
	 * 
	 * @param playId
	 * @param isSuccess
	 */
	public void endPlayConnect(long playId, boolean isSuccess) {
		if (mCurPlayAction != null && playId == mCurPlayAction.playId) {
			// 连接结束，播放未开始
			mCurPlayAction.endConnect(isSuccess);
		}
	}

	/**
	 * Returns key/value pairs from LogHelper joined by '&', with a leading '&' so the result can
	 * be appended to the common URL. Only pauseTime is divided by 1000 before subtracting, so
	 * playDuration 100 s with pauseTime 12500 ms reports 88.
	 */
	private String getPlayParams(PlayAction action) {
		return action == null ? "" : new StringBuilder()
				.append("&")
				.append(log.getAction(1))
				.append("&")
				.append(log.getSongUid(action.songUid))
				.append("&")
				.append(log.getSongVersion(action.songVersion))
				.append("&")
				.append(log.getSinger(action.singer))
				.append("&")
				.append(log.getTrackTitle(action.trackTitle))
				.append("&")
				.append(log.getAlbum(action.album))
				.append("&")
				.append(log.getSuccess(!action.failed))
				.append("&")
				.append(log.getConnectTime(action.connectDuration))
				.append("&")
				.append(log.getBeginTime(action.playStartTime))
				.append("&")
				.append(log.getPlayTime(action.playDuration - action.pauseTime
						/ 1000)).append("&").append(log.getFrom(action.from))
				.append("&").append(log.getFrom2(action.from2)).append("&")
				.append(log.getTotalTime(action.mTotalTime)).append("&")
				.append(log.isLossless(action.mIsLossless)).append("&")
				.append(log.getFactory()).append("&")
				.append(log.getSdkVersion()).toString();
	}

	/**
	 * Ids with no cached URL are ignored, and an entry is removed only after its URL was handed to
	 * sendLog.
	 */
	public void sendPlayLog(long playId) {
		if (mPlayActionUrls != null && mPlayActionUrls.size() != 0) {
			// 取出id的url，并删除缓存中playId的值
			String url = (String) mPlayActionUrls.get(playId);
			LogUtil.d(TAG, "++++sendPlayLog, playId " + playId + " url;" + url);
			if (!TextUtil.isEmpty(url)) {
				log.sendLog(url, "play");
				mPlayActionUrls.remove(playId);
			}
		}
	}

	/**
	 * 设置某首歌曲总的play time
	 * 
	 * @param playId
	 * @param totalTime
	 *            总时长,毫秒
	 */
	public void setTotalTime(long playId, long totalTime) {
		// The total arrives in milliseconds and is truncated to seconds, so 215999 becomes 215.
		if (mCurPlayAction != null && playId == mCurPlayAction.playId) {
			// 添加总时长
			mCurPlayAction.mTotalTime = totalTime / 1000;
		}
	}
}
