/*
 * Entry point that hands out the online-data managers. Creating its own singleton runs init once,
 * which sends the first-launch log and then the start log. After that, each getter just forwards
 * its context to the matching manager's static getInstance, so the result is the same as calling
 * that method directly. For the fresh-music, HD, lossless, lyric, music and playlist managers,
 * that context matters only when the manager is first created.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.log.OnlineDataLog;
import com.baidu.music.payment.alipay.FirmPaymentManager;

/**
 * 所有Manager的管理类，以及一些其他的操作。
 * 
 */
public class OnlineManagerEngine {

	private static OnlineManagerEngine instance;

	private OnlineManagerEngine(Context context) {
		// Logging runs inside the constructor, so it happens only for the call that creates the
		// singleton.
		init(context);
	}

	public static OnlineManagerEngine getInstance(Context context) {

		if (null != instance)
			return instance;
		synchronized (OnlineManagerEngine.class) {
			if (null == instance) {
				instance = new OnlineManagerEngine(context);
			}
		}
		return instance;
	}

	/**
	 * 初始化操作
	 * 
	 */
	private void init(Context context) {
		// The logger is created from the context of whichever getInstance call built the engine.
		OnlineDataLog logger = OnlineDataLog.createInstance(context);
		// The first-launch log is sent before the start log.
		logger.sendFirstLaunch();
		logger.sendStartLog();
	}

	/**
	 * 释放
	 */
	public void releaseEngine() {

	}

	/**
	 * Getters read no engine state; each one returns exactly what the manager's own getInstance
	 * returns for this context.
	 */
	public AlbumManager getAlbumManager(Context context) {
		return AlbumManager.getInstance(context);
	}

	public ArtistManager getArtistManager(Context context) {
		return ArtistManager.getInstance(context);
	}

	public CloundManager getCloundManager(Context context) {
		return CloundManager.getInstance(context);
	}

	public FirmPaymentManager getFirmPaymentManager(Context context) {
		return FirmPaymentManager.getInstance(context);
	}

	public FocusManager getFocusManager(Context context) {
		return FocusManager.getInstance(context);
	}

	public FreshMusicManager getFreshMusicManager(Context context) {
		return FreshMusicManager.getInstance(context);
	}

	public HDMusicManager getHDMusicManager(Context context) {
		return HDMusicManager.getInstance(context);
	}
	
	public LosslessManager getLosslessManager(Context context) {
		return LosslessManager.getInstance(context);
	}

	public LyricManager getLyricManager(Context context) {
		return LyricManager.getInstance(context);
	}
	
	public MusicManager getMusicManager(Context context) {
		return MusicManager.getInstance(context);
	}
	
	public PlaylistManager getPlayListManager(Context context) {
		return PlaylistManager.getInstance(context);
	}
	
	public RadioManager getRadioManager(Context context) {
		return RadioManager.getInstance(context);
	}
	
	public SearchManager getSearchManager(Context context) {
		return SearchManager.getInstance(context);
	}
	
	public TagManager getTagManager(Context context) {
		return TagManager.getInstance(context);
	}
	
	public TopListManager getTopListManager(Context context) {
		return TopListManager.getInstance(context);
	}
	
	public TopicManager getTopicManager(Context context) {
		return TopicManager.getInstance(context);
	}
}
