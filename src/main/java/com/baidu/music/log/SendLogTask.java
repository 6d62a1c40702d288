/*
 * A job that sends one log URL over HTTP. An empty URL is skipped. Otherwise a new client is
 * created, stored in LogHelper's static field and used for the send. Any exception is printed and
 * not passed on.
 */
package com.baidu.music.log;

import com.baidu.music.manager.Job;
import com.baidu.music.net.HttpHelper;
import com.baidu.utils.TextUtil;

class SendLogTask extends Job {
	final LogHelper helper;
	private final String url;

	SendLogTask(LogHelper helper, String url) {
		this.helper = helper;
		this.url = url;
	}

	@Override
	protected void run() {
		if (TextUtil.isEmpty(url)) {
			return;
		}
		try {
			LogHelper.mHttpClient = HttpHelper.createHttpClient();
			LogHelper.executeSend(LogHelper.mHttpClient, url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
