/*
 * Handler thread that moves decoded audio from the player into its AudioTrack. Message 1 starts a
 * self-rescheduling write loop and message 3 cancels it by removing pending writes. Each message 2
 * pulls at most one chunk with getRenderBuffer, writes it under the player's lock, adds its size
 * to mAudioTrackSum and queues the next write.
 */
package com.baidu.util.audiocore;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * 渲染线程：从播放器取出解码数据并写入AudioTrack
 */
class RenderThread extends HandlerThread implements Handler.Callback {
	/**
	 * Scratch buffer reused for every chunk; its length caps the chunk size.
	 */
	private byte[] mData = new byte[4096];
	final AudioPlayer mPlayer;
	
	/**
	 * 
	 * @param player
	 */
	public RenderThread(AudioPlayer player, String name) {
		super(name);
		mPlayer = player;
	}

	@Override
	public boolean handleMessage(Message msg) {
		int res = 0;
		// 2: 写数据, 1: 开始渲染, 3: 停止渲染
		if(msg.what == 2){
			// Takes the smaller of the two sizes: with mBufferSize 8192 it asks for 4096, and with
			// 2048 it asks for 2048.
			int l = mPlayer.mBufferSize < mData.length?mPlayer.mBufferSize:mData.length;
			res = mPlayer.getRenderBuffer(l,mData);
			if(res > 0){
				// Locked on the player so the write and the byte-count update do not interleave
				// with other code synchronized on it.
				synchronized(mPlayer){
					if(mPlayer.mAudioTrack != null && res <= 10240){
						mPlayer.mAudioTrack.write(mData, 0,res);
						mPlayer.mAudioTrackSum = mPlayer.mAudioTrackSum+res;
					}
					if(mPlayer.mAudioTrack == null){
						Log.d("AudioPlayer", "mAudioTrack = null, sizeInBytes=%d"+res);
					}
				}
				// Queues the next write at once while data keeps arriving.
				Handler handler = mPlayer.mRenderhandler;
				if(handler != null){
					handler.sendEmptyMessage(2);
				}
				// Only the first chunk that yields data posts info code 900 to the event handler.
				if(mPlayer.mFirstFrame){
					mPlayer.mFirstFrame = false;
					// 200: info消息
					Message m = mPlayer.mEventHandler.obtainMessage(200, 900,0,null);
					mPlayer.mEventHandler.sendMessage(m);
					Log.d("AudioPlayer", "MEDIA_INFO = 900");
				}
			}else{
				Handler handler = mPlayer.mRenderhandler;
				if(handler != null){
					// When no data is ready, it polls again about 1 ms later instead of looping at
					// once.
					handler.sendEmptyMessageAtTime(2, SystemClock.uptimeMillis()+1);
				}
			}
		}else if(msg.what == 1){
			AudioLog.v("AudioPlayer","render RENDER_START start");
			synchronized(mPlayer){
				Handler handler = mPlayer.mRenderhandler;
				if(handler != null){
					handler.sendEmptyMessage(2);
				}
			}
			AudioLog.v("AudioPlayer","render RENDER_START end");
		}else if(msg.what == 3){
			AudioLog.v("AudioPlayer","render RENDER_STOP start");
			synchronized(mPlayer){
				Handler handler = mPlayer.mRenderhandler;
				if(handler != null){
					// Removing pending writes ends the loop, because writes are only queued from
					// within this handler.
					handler.removeMessages(2);
				}
			}
			AudioLog.v("AudioPlayer","render RENDER_STOP end");
		}
		return true;
	}
}
