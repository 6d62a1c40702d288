/*
 * Wraps one engine that switches between local files and online streams. It tracks whether a
 * source is loaded (mIsInitialized), prepared, and whether a start was asked for before
 * preparation ended. setDataSource picks the mode from the path. openSource resets the engine and
 * wires the local or stream listeners. For streams, onPrepared later marks the source ready and
 * performs any pending start. Most state changes happen under stateLock, while the buffer
 * percentage has its own lock.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.baidu.music.player.LocalPlayer;
import com.baidu.music.player.StreamPlayer;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class MultiPlayer {
	public String dataPath;
	PlayerWrapper engine;
	boolean mIsInitialized;
	/**
	 * Guards prepared, startPending, mState and most writes of mIsInitialized against player
	 * callbacks racing service calls.
	 */
	Object stateLock;
	private boolean prepared;
	/**
	 * State code: 6 after construction, stop or a failed open; 1 while a stream prepares; 2 once
	 * prepared; 3 after start; 5 after pause.
	 */
	private int mState;
	/**
	 * Set when start arrives before preparation finishes. onPrepared then starts playback and
	 * clears it.
	 */
	private boolean startPending;
	/**
	 * Set to 100 for local sources; a stream starts at 0 and is updated through setBufferPercent.
	 */
	private int bufferPercent;
	private Object bufferLock;
	private Handler mHandler;
	final MediaPlaybackService service;
	private final MultiPlayerListener localListener;
	private final PlayerEventListener streamListener;

	public MultiPlayer(MediaPlaybackService service) {
		this.mIsInitialized = false;
		this.prepared = false;
		this.mState = 0;
		this.startPending = false;
		this.stateLock = new Object();
		this.bufferPercent = 100;
		this.bufferLock = new Object();
		this.dataPath = null;
		this.service = service;
		localListener = new MultiPlayerListener(this);
		streamListener = new PlayerEventListener(this);
		this.engine = new PlayerWrapper(this.service);
		mState = 6;
		// Attaches the engine to the service in mode 1 at construction; retryStream repeats this
		// after a reset.
		engine.attachService(this.service, 1);
	}

	// sourceType 0 plays a local path, any other value an online song id
	private boolean openSource(PlayerWrapper etw, String source,
			int sourceType) {
		// Clears prepared and startPending before switching mode, so a failed open can't leave the
		// previous source marked ready.
		try {
			prepared = false;
			startPending = false;
			mState = 6;
			etw.setMode(sourceType);
			etw.reset();
			// A local source is ready at once: no prepared listener is set, and the state goes
			// straight to 2.
			if (sourceType == 0) {
				Object element = etw.getActivePlayer();
				if (element instanceof LocalPlayer) {
					LocalPlayer localPlayer = (LocalPlayer) element;
					localPlayer.setOnCompletionListener(localListener);
					localPlayer.setOnErrorListener(localListener);
					localPlayer.setOnPreparedListener(null);
					localPlayer.setDataSource(source);
					bufferPercent = 100;
					prepared = true;
					mState = 2;
				}
			} else {
				// A stream is prepared asynchronously by song id, so the state stays 1 until the
				// prepared callback reaches onPrepared.
				Object element = etw.getActivePlayer();
				if (element instanceof StreamPlayer) {
					StreamPlayer streamPlayer = (StreamPlayer) element;
					streamPlayer.setOnBlockListener(streamListener);
					streamPlayer.setOnBufferingUpdateListener(streamListener);
					streamPlayer.setOnCompletionListener(streamListener);
					streamPlayer.setOnErrorListener(streamListener);
					streamPlayer.setOnPreparedListener(streamListener);
					// When the quality preference is 1, the extra "192" argument is passed to
					// prepare; any other value uses the plain prepare.
					final int listenQuality = MusicUtils.getIntPref(
							service, "setting_listen_quality", 0);
					if (listenQuality == 1) {
						streamPlayer.prepare(Long.valueOf(source),
								"192");
					} else {
						streamPlayer.prepare(Long.valueOf(source));
					}
					streamPlayer.setOnShowLinkListener(streamListener);
					bufferPercent = 0;
				}
				mState = 1;
			}
		} catch (Exception e) {
			mState = 6;
			return false;
		}
		// After a successful open, broadcasts the audio session id and package name so
		// audio-effect control can attach to the session.
		final Intent intent = new Intent(
				AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
		intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
		intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME,
				this.service.getPackageName());
		service.sendBroadcast(intent);
		return true;

	}

	final void setBufferPercent(int nBufferState) {
		synchronized (this.bufferLock) {
			bufferPercent = nBufferState;
		}
	}

	/**
	 * Holds the service wake lock for 30 seconds and posts messages 5 and 6. setHandler must have
	 * been called first, or mHandler is null.
	 */
	final void acquireWakeLock() {
		service.mWakeLock.acquire(30000L);
		mHandler.sendEmptyMessage(5);
		mHandler.sendEmptyMessage(6);
	}

	/**
	 * Marks the player unloaded, then resets and reattaches the engine in mode 1. It then posts
	 * message 7 to the handler after 2000 ms.
	 */
	final void retryStream() {
		this.mIsInitialized = false;
		this.engine.reset();
		this.engine.attachService(service, 1);
		this.mHandler.sendMessageDelayed(
				this.mHandler.obtainMessage(7),
				2000L);
	}

	/**
	 * Drops the source and tells the user why. If the service reports the track unavailable, it
	 * shows a not-found toast and calls onTrackNotFound; otherwise it shows a generic failure
	 * toast. In both cases the service is told playback stopped.
	 */
	final void handlePlaybackError() {
		this.mIsInitialized = false;
		this.engine.reset();
		MusicLog.d("devPlay", "playerErrorOther playback_failed");
		if (!service.isTrackAvailable()) {
			Toast.makeText(service,
					R.string.music_not_found_info,
					Toast.LENGTH_SHORT).show();
			service.onTrackNotFound();
		} else {
			Toast.makeText(service, R.string.playback_failed,
					Toast.LENGTH_SHORT).show();
		}
		service.updatePlayState(false);
	}

	final void onPrepared() {
		synchronized (this.stateLock) {
			// Ignores the callback if stop has cleared mIsInitialized since the open, so a stale
			// stream isn't marked prepared.
			if (mIsInitialized) {
				prepared = true;
				mState = 2;
				// Message 12 carries the play-state-changed action to the service's handler.
				Message msg = service.mMediaplayerHandler.obtainMessage(
						12,
						"cn.dradaria.music.playstatechanged");
				service.mMediaplayerHandler.sendMessage(msg);
				MusicLog.d("onPrepared ");
				Object element = engine.getActivePlayer();
				if (element instanceof StreamPlayer) {
					StreamPlayer streamPlayer = (StreamPlayer) element;
					final boolean isCacheExist = streamPlayer.isMusicCacheExit();
					final long cacheProgress = streamPlayer.downloadProgress();
					// If the song's cache exists or the download progress equals 1000,
					// onBufferingEnd is raised right away.
					if (isCacheExist || cacheProgress == 1000) {
						streamListener.onBufferingEnd();
					}
				}

				// Performs a start that was requested while the stream was still preparing, so the
				// caller's earlier start isn't lost.
				if (startPending) {
					engine.start();
					mState = 3;
					startPending = false;
				}
			}
		}
	}

	public void onSourceReady(String source) {

	}

	/**
	 * Returns -1 until a source is both loaded and prepared.
	 */
	public long getDuration() {
		synchronized (this.stateLock) {
			return ((mIsInitialized && prepared) ? engine.getDuration() : -1L);
		}
	}

	public int getAudioSessionId() {
		return engine.getAudioSessionId();
	}

	public int getState() {
		return mState;
	}

	public int getBufferPercent() {
		synchronized (this.bufferLock) {
			return this.bufferPercent;
		}
	}

	public boolean isPlaying() {
		return engine.isPlaying();
	}

	public boolean isStreaming() {
		return engine.isStreaming();
	}

	/**
	 * Seeks only when prepared and returns the requested position; before preparation it returns 0
	 * without seeking. The cast to int wraps values above Integer.MAX_VALUE milliseconds.
	 */
	public long seek(long milNow) {
		synchronized (this.stateLock) {
			if (prepared) {
				engine.seekTo((int) milNow);
			} else {
				milNow = 0L;
			}
			return milNow;
		}
	}

	public boolean isInitialized() {
		return mIsInitialized;
	}

	/**
	 * Clears a pending start even before preparation, so a stream that finishes preparing
	 * afterwards stays stopped.
	 */
	public void pause() {
		synchronized (this.stateLock) {
			startPending = false;
			if (prepared) {
				mState = 5;
				engine.pause();
			}
		}
	}

	/**
	 * Reports 0 until the source is loaded and prepared.
	 */
	public long position() {
		synchronized (this.stateLock) {
			return ((mIsInitialized && prepared) ? engine.getPosition() : 0);
		}
	}

	/**
	 * Stops first, so all state is reset before the engine is released.
	 */
	public void release() {
		stop();
		engine.release();
	}

	public void setDataSource(String path) {
		synchronized (this.stateLock) {
			String startStr = "content://";
			if ((path.startsWith(startStr)) || path.startsWith("http://")
					|| path.startsWith("/")) {
				mIsInitialized = openSource(this.engine, path, 0);
			} else if (Character.isDigit(path.charAt(0))) {
				mIsInitialized = openSource(this.engine, path, 1);
			}
		}
		// The flag is read outside the lock; onSourceReady does nothing here.
		if (mIsInitialized) {
			onSourceReady(null);
		}
	}

	public void setHandler(Handler multiHandler) {
		mHandler = multiHandler;
	}

	public void setVolume(float volume) {
		engine.setVolume(volume, volume);
	}

	/**
	 * Starts at once when prepared; otherwise records a pending start for onPrepared to perform.
	 */
	public void start() {
		MusicLog.e("MultiPlayer.start called");
		synchronized (this.stateLock) {
			if (prepared) {
				startPending = false;
				mState = 3;
				engine.start();
			} else {
				startPending = true;
			}
		}
	}

	public void stop() {
		synchronized (this.stateLock) {
			mIsInitialized = false;
			prepared = false;
			startPending = false;
			engine.reset();
			mState = 6;
		}
	}
}
