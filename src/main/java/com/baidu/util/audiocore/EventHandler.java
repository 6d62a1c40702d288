/*
 * Runs on the given Looper and turns player event codes into listener callbacks. Codes are 1
 * prepared, 2 completed, 3 buffering update, 4 seek done, 100 error and 200 info; 0 is ignored.
 * State such as the AudioTrack, render handler and playing flag is read from mPlayer, while
 * listeners receive mAudioPlayer. Completion and error also release the wake state via
 * stayAwake(false).
 */
package com.baidu.util.audiocore;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 播放器事件处理，将消息分发给各监听器
 */
class EventHandler extends Handler {

	private AudioPlayer mAudioPlayer;
	/**
	 * Player whose fields are read and changed; mAudioPlayer is the one passed to listeners and
	 * whose native context gates all handling.
	 */
	final AudioPlayer mPlayer;
	/**
	 * 
	 */
	public EventHandler(AudioPlayer player,AudioPlayer mp,Looper l) {
		super(l);
		mPlayer = player;
		mAudioPlayer = mp;
	}

	@Override
	public void handleMessage(Message msg){
		// Events that arrive after the native context is cleared are dropped with a warning.
		if (mAudioPlayer.mNativeContext == 0)
		{
			AudioLog.w("AudioPlayer", "mediaplayer went away with unhandled events");
			return;
		}
		AudioLog.v("AudioPlayer", "msg = " + msg.what);
		switch(msg.what)	{
		//空消息
		case 0:
			return;
		//正常结束消息
		case 2:
		{
			// Drops any queued stop message and posts one fresh one, so the render loop gets
			// exactly one pending stop.
			if(mPlayer.mRenderhandler != null){
				mPlayer.mRenderhandler.removeMessages(3);
				mPlayer.mRenderhandler.sendEmptyMessage(3);
			}
			AudioTrack track = mPlayer.mAudioTrack;
			if(track != null){
				track.pause();
			}
			mPlayer.mIsPlaying = false;
			if(null!=mPlayer.mOnCompletionListener){
				mPlayer.mOnCompletionListener.onCompletion(mAudioPlayer);
			}
			mPlayer.stayAwake(false);
			return;
		}
		//播放器准备完毕消息
		case 1:
		{
			if( null!=mPlayer.mOnPreparedListener ) {
				mPlayer.mOnPreparedListener.onPrepared(mAudioPlayer  );
			}
			return;
		}		
		//服务错误消息
		case 100:
		{
			AudioLog.e("AudioPlayer", "Error (" + msg.arg1 + "," + msg.arg2 + ")");
			boolean error_was_handled = false;
			if(null!=mPlayer.mOnErrorListener){
				error_was_handled = mPlayer.mOnErrorListener.onError(mAudioPlayer,msg.arg1,msg.arg2);
			}
			// After an error, completion fires only when no error listener exists or it returned
			// false.
			if( null!=mPlayer.mOnCompletionListener &&  !error_was_handled )
			{
				mPlayer.mOnCompletionListener.onCompletion( mAudioPlayer );
			}
			mPlayer.stayAwake(false);
			return;
		}		
		//BufferingUpdate消息
		case 3:
		{
			if(null!=mPlayer.mOnBufferingUpdateListener){
				mPlayer.mOnBufferingUpdateListener.onBufferingUpdate(mAudioPlayer,msg.arg1);
			}
			return;
		}
		//seek完成消息
		case 4:
		{
			AudioTrack track = mPlayer.mAudioTrack;
			if(track != null){
				// Discards audio buffered before the seek and takes the current written-byte total
				// as the new baseline.
				track.flush();
				mPlayer.mAudioTrackSumStart = mPlayer.mAudioTrackSum;
			}
			mPlayer.mStartPos = mPlayer.mStartPosTem;
			if(null!=mPlayer.mOnSeekCompleteListener){
				mPlayer.mOnSeekCompleteListener.onSeekComplete(mAudioPlayer);
			}
			return;
		}
		//Info消息
		case 200:
		{
			AudioLog.i("AudioPlayer", "Info (" + msg.arg1 + "," + msg.arg2 + ")");
			if(null!=mPlayer.mOnInfoListener){
				mPlayer.mOnInfoListener.onInfo(mAudioPlayer,msg.arg1,msg.arg2);
			}
			return;
		}
		default:
			AudioLog.e("AudioPlayer", "Unknown message type " + msg.what);
			return;
		}
	}
}
