/*
 * Tracks the connect and download phases of one download for logging, as a small state machine
 * over the state field. beginConnect stamps the start time and enters state 1. endConnect either
 * moves to state 2, storing the connect time in whole seconds, or falls back to 0. endDownload
 * then moves state 2 to 3 once the download is finished. beginConnect has to run before
 * endConnect, or endConnect sees a zero start time and returns to idle.
 */
package com.baidu.music.log;

import com.baidu.utils.LogUtil;

class DownloadAction {
	// 状态: 0 空闲, 1 连接中, 2 下载中, 3 下载完成
	public int state;
	public boolean finished;

	public long stateChangeTime;
	public long connectStartTime;
	public long downloadDuration;

	public long reservedTime;
	public long reservedTimeA;
	public long reservedTimeB;

	public String reservedTextA;
	public String reservedTextB;
	public String reservedTextC;
	public String reservedTextD;
	public String reservedTextE;
	public String reservedText;

	public DownloadAction() {
		state = 0;
		finished = true;
		// -1 means the state has never changed; failed or invalid connects later set it to 0.
		stateChangeTime = -1;
		connectStartTime = 0;
		downloadDuration = 0;
		reservedTime = 0;
		reservedTextA = "";
		reservedTextB = "";
		reservedTextC = "";
		reservedTextD = "";
		reservedTextE = "";
	}

	public void endConnect(boolean isSuccess) {
		long currentTime = System.currentTimeMillis();
		if (isSuccess) {
			state = 2;
			// A start time of zero or below means beginConnect never ran. Otherwise the elapsed
			// time is truncated, so 4500 ms after beginConnect gives downloadDuration 4.
			if (connectStartTime <= 0) {
				state = 0;
				stateChangeTime = 0;

			} else if (currentTime >= connectStartTime) {
				downloadDuration = (currentTime - connectStartTime) / 1000;
				stateChangeTime = currentTime;
			} else {
				// 意外情况
				state = 0;
			}

		} else { // 连接失败
			state = 0;
			stateChangeTime = 0;
		}
	}

	public void beginConnect() {
		long currentTime = System.currentTimeMillis();
		state = 1;
		connectStartTime = currentTime;
		stateChangeTime = currentTime;
	}

	/**
	 * The finished flag is always stored, but only state 2 with finished true advances to 3; in
	 * every other case the call only logs.
	 */
	public void endDownload(boolean finished) {
		this.finished = finished;
		if (state == 2) {
			LogUtil.d("DownloadLog", "+++endDlAction," + "DL_STATE_DL");
			if (finished) {
				state = 3;
			}
		} else if (state == 1) {
			LogUtil.d("DownloadLog", "+++endDlAction," + "DL_STATE_CONNECT");
		} else {
			LogUtil.d("DownloadLog", "+++endDlAction," + "DL_STATE_NULL");
		}

	}
}
