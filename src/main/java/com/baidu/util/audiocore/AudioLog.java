/*
 * Thin wrapper over android.util.Log that skips empty messages: each level method forwards tag and
 * message only when the message has characters.
 */
package com.baidu.util.audiocore;

import android.util.Log;

class AudioLog {
	
	private AudioLog(){}

	public static void d(String tag, String msg) {
		// A null message throws NullPointerException here rather than being skipped.
		if (msg.length() > 0) {
			Log.d(tag, msg);
		}
	}
	
	public static void e(String tag, String msg) {
		if (msg.length() > 0) {
			Log.e(tag, msg);
		}
	}
	
	public static void i(String tag, String msg) {
		if (msg.length() > 0) {
			Log.i(tag, msg);
		}
	}
	
	public static void v(String tag, String msg) {
		if (msg.length() > 0) {
			Log.v(tag, msg);
		}
	}
	
	public static void w(String tag, String msg) {
		if (msg.length() > 0) {
			Log.w(tag, msg);
		}
	}

}
