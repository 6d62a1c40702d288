/*
 * Records one song play for the play log: connect timing, play time accumulated in seconds across
 * begin and end spans, and song fields that StreamPlayerLog fills in. Each instance gets a
 * sequential playId from a static counter, starting at 1.
 */
package com.baidu.music.log;

class PlayAction {
	static private long instanceCount = 0;
	// 状态: 0 空闲, 1 连接中, 2 播放中
	public int state;
	public boolean failed;
	public long playStartTime;
	public long playDuration;
	public long connectStartTime;
	public long connectDuration;
	public long mTotalTime;

	public String songUid;
	public String songVersion;
	public String singer;
	public String trackTitle;
	public String album;
	public String from;
	public String from2;
	public long pauseTime; // 暂停时间,毫秒
	public boolean mIsLossless;

	long playId;

	public PlayAction() {
		instanceCount++;
		playId = instanceCount;
		state = 0;
		// -1 marks play not yet begun; endPlay only counts time while this is positive and then
		// zeroes it, so a second endPlay adds nothing.
		playStartTime = -1;
		playDuration = 0;
		connectStartTime = 0;
		connectDuration = 0;
		mTotalTime = 0;

		singer = "";
		trackTitle = "";
		album = "";
		from = "";
		from2 = "";
		pauseTime = 0; // 暂停时间
	}

	public void endPlay() {
		if (playStartTime > 0) {
			long currentTime = System.currentTimeMillis();
			if (currentTime > playStartTime) {
				// The time is added rather than assigned, so several beginPlay/endPlay spans are
				// summed, each one truncated (1.9 s adds 1).
				playDuration += (currentTime - playStartTime) / 1000;
			}
			playStartTime = 0;
		}
	}

	public void beginConnect() {
		state = 1;
		connectStartTime = System.currentTimeMillis();
	}

	public void beginPlay() {
		playStartTime = System.currentTimeMillis();
	}

	public void endConnect(boolean isSuccess) {
		if (isSuccess) {
			state = 2;
		}

		if (connectStartTime > 0) {
			long currentTime = System.currentTimeMillis();
			if (currentTime > connectStartTime) {
				// Adding 500 rounds to the nearest second: 1500 ms gives 2, and 1499 ms gives 1.
				connectDuration = (currentTime - connectStartTime + 500) / 1000;
			} else {
				// exception now
				state = 0;
			}

			// The failed flag is only updated when a connect start time exists.
			failed = isSuccess ? false : true;

		}
	}
}
