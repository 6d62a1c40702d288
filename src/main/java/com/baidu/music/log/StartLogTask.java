/*
 * A thread that appends the start parameters to the common log URL and sends the result as a
 * "start" log.
 */
package com.baidu.music.log;

class StartLogTask extends Thread {
	final OnlineDataLog dataLog;

	StartLogTask(OnlineDataLog dataLog) {
		this.dataLog = dataLog;
	}

	@Override
	public void run() {
		String url = OnlineDataLog.log.getCommonUrl() + dataLog.getStartParams();
		OnlineDataLog.log.sendLog(url, "start");
	}
}
