/*
 * Runs NetClient.downloadString on a background thread and hands the resulting string to the given
 * Handler as Message.obj, so the Handler's thread receives the outcome.
 */
package com.baidu.music.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.utils.LogUtil;

class DownloadThread
extends Thread {
	private final Context context;
	private final String url;
	private final String filePath;
	private final Handler handler;

	DownloadThread(Context context, String url, String filePath, Handler handler) {
		this.context = context;
		this.url = url;
		this.filePath = filePath;
		this.handler = handler;
	}

	public void run() {
		String result = "";
		try {
			result = NetClient.downloadString(this.context, this.url, this.filePath);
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
