/*
 * Stands in for a microphone AudioRecord by serving 16-bit PCM samples from a file. The
 * constructor opens the file, startRecording sets a time base, and read turns file bytes into
 * samples, optionally pacing itself. stop closes and clears the stream under the object lock,
 * after which getState reports uninitialized and read returns -1.
 */
package com.baidu.voicerecognition.android;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteOrder;

/**
 * 用来模拟AudioRecord对象。比如识别pcm文件。
 * 
 */
public class MockPcmRecord extends AudioRecord {

	private static final String TAG = "MockPcmRecord";

	private static final boolean DEBUG = false;

	private FileInputStream mFileInputStream = null;

	// 用来控制read的延时行为。
	private long mLastReadTime = 0;

	// 对于一次性非block工作，设置为false，
	private boolean isBlocked = false;

	private int mSampleRate = 0;
        public MockPcmRecord(String file, int sampleRate, int bufferSizeInBytes)
			throws FileNotFoundException {
		super(MediaRecorder.AudioSource.MIC, sampleRate,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes);
		mSampleRate = sampleRate;
		mFileInputStream = new FileInputStream(file);
	}

	@Override
	public int getSampleRate() {
		return mSampleRate;
	}

	@Override
	public int getState() {
		return mFileInputStream != null ? AudioRecord.STATE_INITIALIZED
				: AudioRecord.STATE_UNINITIALIZED;
	}

	@Override
	public int read(short[] buffer, int offset, final int length) {
		ByteOrder bo = ByteOrder.nativeOrder();
		byte[] bytes = new byte[length * 2];
		int size = -1;
		if (mFileInputStream == null) {
			return size;
		}
		try {
			// Playing time of the requested samples in milliseconds: at 16000 Hz there are 16
			// samples per ms, so 1600 samples give 100.
			final int block = length / (mSampleRate / 1000);
			long now = System.currentTimeMillis();
			if (this.isBlocked && now - mLastReadTime < block) {
			    Thread.sleep(mLastReadTime + block - now);
			}
			// The time base moves forward by one block even when no sleep happened, so pacing
			// follows a steady schedule that starts at startRecording.
			mLastReadTime += block;
			synchronized (this) {
				if (mFileInputStream != null) {
					// Asks for two bytes per sample; size is the number of bytes read, or -1 at
					// end of file.
					size = mFileInputStream.read(bytes, 0, length * 2);
				}
			}
		} catch (IOException e) {
		} catch (InterruptedException e) {
		}
		if (size > 0) {

			// 按本机字节序把字节组合成16位采样
			for (int i = 0; i < size / 2; i++) {
				if (bo.equals(ByteOrder.BIG_ENDIAN)) {
					buffer[offset + i] = (short) (((bytes[i * 2] & 0xff) << 8)
							| (bytes[i * 2 + 1] & 0xff));
				} else {
					buffer[offset + i] = (short) (((bytes[i * 2 + 1] & 0xff) << 8)
							| (bytes[i * 2] & 0xff));
				}
			}
			// Bytes become samples here, and an odd trailing byte is dropped.
			size = size / 2;
		} else {
			// 没有读到数据时填充静音，并返回请求的长度
			for (int i = 0; i < length; i++) {
				buffer[offset + i] = (short) 0;
			}
			// At end of file or after an I/O error, the caller still gets a full buffer of
			// silence.
			size = length;
		}
		return size;
	}

	@Override
	public void release() {
		stop();
		super.release();
	}

	@Override
	public void startRecording() {
		// Only resets the pacing clock; no real capture starts.
		mLastReadTime = System.currentTimeMillis();
	}

	@Override
	public void stop() {
	    synchronized (this) {
	        if (mFileInputStream != null) {
	            try {
	                mFileInputStream.close();
	            } catch (IOException e) {
	            }
	        }
	        // read and getState both check for null to treat the file as closed.
	        mFileInputStream = null;
        }
	}
	
}
