/*
 * Runs NetClient.uploadString for the given files on a background thread and posts its result to
 * the Handler as Message.obj.
 */
package com.baidu.music.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.utils.LogUtil;

import java.util.ArrayList;

class UploadThread
extends Thread {
	private final Context context;
	private final String url;
	private final ArrayList files;
	private final Handler handler;

	UploadThread(Context context, String url, ArrayList files, Handler handler) {
		this.context = context;
		this.url = url;
		this.files = files;
		this.handler = handler;
	}

	public void run() {
		String result = "";
		try {
			result = NetClient.uploadString(this.context, this.url, this.files);
		} catch (Exception e) {
			LogUtil.v("NetClient", e.getMessage());
		}
		// On an exception the result stays the empty string and the message is still sent, so the
		// handler hears back either way.
		Message message = this.handler.obtainMessage();
		message.obj = result;
		this.handler.sendMessage(message);
	}
}
