/*
 * Wraps a single MediaPlayer and adds a status code plus initialized and error flags, so duration,
 * position and seek can return -1 or 0 instead of querying the player. setDataSource prepares
 * synchronously and marks the player initialized on success; setDataSourceAsync registers the
 * prepared handler and calls prepareAsync, reporting setup failures to the caller's error
 * listener. Both paths reset first and install the completion and error handlers built around this
 * object.
 */
package com.baidu.music.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import com.baidu.utils.LogUtil;

import java.io.IOException;

public class LocalPlayer {
	/**
	 * Playback status; start and resume set PLAYING, pause PAUSED, stop STOPPED, and only STOPPED
	 * changes what position returns.
	 */
	private static final int NOT_STARTED = 0;
	private static final int STOPPED = 1;
	private static final int PLAYING = 2;
	private static final int PAUSED = 3;

	private static final String TAG = "LocalPlayer";
	/**
	 * After release this MediaPlayer cannot be used again, so a released LocalPlayer needs
	 * replacing.
	 */
	MediaPlayer mMediaPlayer = new MediaPlayer();
	Context mContext;
	
	/**
	 * Set true in this class only after setDataSource finishes prepare; reset, release and setup
	 * failures clear it.
	 */
	boolean mIsInitialized = false;
	boolean mHasError = false;

	private int mStatus = NOT_STARTED;
	
	// mOnPerpareListener is listener which registed form upper
	LocalPlayer.OnPreparedListener mOnPreparedListener;
	// mOnCompletionListener is listener which registed form upper
	LocalPlayer.OnCompletionListener mOnCompletionListener;
	// mOnErrorListener is listener which registed form upper
	LocalPlayer.OnErrorListener mOnErrorListener;
	
	/**
	 * 用来处理setDataSourceAsync方法的PreparedListener
	 */
	MediaPlayer.OnPreparedListener mPreparedlistener = new LocalPlayerPreparedListener(this);
	
	MediaPlayer.OnCompletionListener mCompletionListener = new LocalPlayerCompletionListener(this);
	MediaPlayer.OnErrorListener mErrorListener = new LocalPlayerErrorListener(this);
	
	public LocalPlayer(Context context) {
		mContext = context;
		mMediaPlayer.setWakeMode(mContext, PowerManager.PARTIAL_WAKE_LOCK);
	}
	
	/**
	 * Returns -1 after an error or before a data source has been prepared, instead of asking the
	 * player.
	 */
	public int duration() {
        if (mHasError || !isInitialized()) {
            return -1;
        }
        return mMediaPlayer.getDuration();
    }
	
	/**
	 * Audio session ids exist from Gingerbread on; older platforms get 0.
	 */
	public int getSessionId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return mMediaPlayer.getAudioSessionId();
        } else {
            return 0;
        }
    }

    public boolean isInitialized() {
    	return mIsInitialized;
    }

    public boolean isPlaying() {
       return mMediaPlayer.isPlaying();
    }

    public void pause() {
    	mMediaPlayer.pause();
    	mStatus = PAUSED;
    }

    /**
     * A STOPPED player reports 0 without querying; a paused or not yet started one reports the
     * player's own position.
     */
    public int position() {
        if (mHasError) {
            return -1;
        }
        if (mStatus == STOPPED) {
            return 0;
        }
        return mMediaPlayer.getCurrentPosition();
    }
    
    public void prepare() throws IOException {
        if (mMediaPlayer != null) {
            mMediaPlayer.prepare();
        }
    }

    public void prepareAsync() {
        if (mMediaPlayer != null) {
            mMediaPlayer.prepareAsync();
        }
    }
    
    /**
     * Stops first so the status becomes STOPPED, then frees the native player.
     */
    public void release() {
        stop();
        mMediaPlayer.release();
        mIsInitialized = false;
    }
    
    /**
     * Returns the player to idle so a new source can be set; the status code is left as it was.
     */
    public void reset(){
    	mIsInitialized = false;
    	mHasError = false;
    	mMediaPlayer.reset();
    }
    
    public void resume(){
        mMediaPlayer.start();
        mStatus = PLAYING;
    }

    /**
     * Seeking always starts playback, so a paused player resumes; returns the target in
     * milliseconds, or -1 after an error.
     */
    public int seek(int whereto) {
        if (mHasError) {
            return -1;
        }
        mMediaPlayer.seekTo(whereto);
        start();
        return whereto;
    }

    /**
     * Blocks in prepare; a null path throws at startsWith, and IOException or
     * IllegalArgumentException leave the player uninitialized without calling any listener.
     */
    public void setDataSource(final String path) {
		try{
	        reset();
	        // Clears the async prepared handler so a synchronous prepare does not trigger it.
	        mMediaPlayer.setOnPreparedListener(null);	        
	        mMediaPlayer.setOnCompletionListener(mCompletionListener);
	        mMediaPlayer.setOnErrorListener(mErrorListener);
	        
	        if (path.startsWith("content://")) {
	        	mMediaPlayer.setDataSource(mContext, Uri.parse(path));
	        } else {
	        	mMediaPlayer.setDataSource(path);
	        }
	        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	        mMediaPlayer.prepare();
		}
		catch(IOException e){
			mIsInitialized = false;
			return;
		}
		catch(IllegalArgumentException e){
			mIsInitialized = false;
			return;
		}
        mIsInitialized = true;
    }
    
    /**
     * 使用该方法注意：为了保证调用与返回速率，采用异步调用方法：
     * <p>
     * 1.不要在主线程里面调，否则主线程会卡死
     * <p>
     * 2.如果一定要在主线程中调用，那记得在创建Player的时候一定要在后台线程中创建
     * <p>
     * 3.实现setOnPreparedListener方法，并在其prepare方法中调用start播放
     */
    public void setDataSourceAsync(final String path) {
        LogUtil.d(TAG, "+++setDataSourceAsync,path:"+path);
		try{
			reset();
			// Registered before prepareAsync, since preparation finishes later and reports only to
			// the handler already set.
			mMediaPlayer.setOnPreparedListener(mPreparedlistener);
	        mMediaPlayer.setOnCompletionListener(mCompletionListener);
	        mMediaPlayer.setOnErrorListener(mErrorListener);
	        
	        if (path.startsWith("content://")) {
	        	mMediaPlayer.setDataSource(mContext, Uri.parse(path));
	        } else {
	        	mMediaPlayer.setDataSource(path);
	        }
	        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.prepareAsync();
		}
		catch(IOException e){
			// Setup failures are reported as MEDIA_ERROR_UNKNOWN with extra 0, and the listener's
			// return value is ignored.
			mIsInitialized = false;
			if (mOnErrorListener != null) {
				mOnErrorListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
			return;
		}
		catch(IllegalArgumentException e){
			mIsInitialized = false;
			if (mOnErrorListener != null) {
				mOnErrorListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
			return;
		}
	}
    
    public void setOnCompletionListener(LocalPlayer.OnCompletionListener listener){
    	mOnCompletionListener = listener;
    }
    
    public void setOnErrorListener(LocalPlayer.OnErrorListener onErrorListener){
    	mOnErrorListener = onErrorListener;
    }

    public void setOnPreparedListener(LocalPlayer.OnPreparedListener onPreparedListener) {
    	mOnPreparedListener = onPreparedListener;
    }
    
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void setSessionId(int sessionId) {
        if (mMediaPlayer == null) {
        	LogUtil.d(TAG, "the mMediaPlayer is null ,can't set sessionid");
        	return;
        } else {
            mMediaPlayer.setAudioSessionId(sessionId);
        }
    }
    
    public void setVolume(float vol) {
        mMediaPlayer.setVolume(vol, vol);
    }

    public void start() {
        mMediaPlayer.start();
        mStatus = PLAYING;
    }
    
    /**
     * A paused player is not playing, so MediaPlayer.stop is skipped, yet the status still becomes
     * STOPPED; exceptions from the player are swallowed.
     */
    public void stop() {
    	try{
    		if(mMediaPlayer.isPlaying()){
    			mMediaPlayer.stop();
    		}
    	}
    	catch(Exception e){
    		// 当前状态已经停止时就再设置一下
    	}
        
        mStatus = STOPPED;
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }
}
