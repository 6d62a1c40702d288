/*
 * Static logging front end that writes to android.util.Log only while a process-wide debug switch
 * is on and the message passes TextUtil.isEmpty. The single-argument overloads log under the fixed
 * tag LogUtil.
 */
package com.baidu.utils;

import android.util.Log;

public class LogUtil {
	/**
	 * Static, so setDebugMode affects every caller in the process; logging is on until it is
	 * turned off.
	 */
	private static boolean DEBUG_MODE = true;
	public static final String TAG = "LogUtil";
	public static void setDebugMode(boolean activeMode){
		DEBUG_MODE = activeMode;
	}
	
	public static boolean isDebugMode(){
		return DEBUG_MODE;
	}
	
	public static void d(String msg) {
		d(TAG, msg);
	}
	
	public static void d(String tag, String msg) {
		// Logs only when debug mode is on and TextUtil.isEmpty reports false for the message.
		if (DEBUG_MODE && !TextUtil.isEmpty(msg)) {
			Log.d(tag, msg);
		}
	}
	
	public static void e(String msg) {
		e(TAG, msg);
	}
	
	public static void e(String tag, String msg) {
		if (DEBUG_MODE && !TextUtil.isEmpty(msg)) {
			Log.e(tag, msg);
		}
	}
	
	public static void i(String msg) {
		i(TAG, msg);
	}
	
	public static void i(String tag, String msg) {
		if (DEBUG_MODE && !TextUtil.isEmpty(msg)) {
			Log.i(tag, msg);
		}
	}
	
	public static void v(String msg) {
		v(TAG, msg);
	}
	
	public static void v(String tag, String msg) {
		if (DEBUG_MODE && !TextUtil.isEmpty(msg)) {
			Log.v(tag, msg);
		}
	}
	
	public static void w(String msg) {
		w(TAG, msg);
	}
	
	public static void w(String tag, String msg) {
		if (DEBUG_MODE && !TextUtil.isEmpty(msg)) {
			Log.w(tag, msg);
		}
	}
}
