/*
 * Holds one int state for a LyricManager; it reads -1 until setState is called.
 */
package com.baidu.music.onlinedata;

class LyricState {
	private int mState;
	
	final LyricManager manager;
	
	LyricState(LyricManager manager) {
		this.manager = manager;
		mState = -1;
	}
	
	public int getState() {
		return mState;
	}
	
	public void setState(int state) {
		mState = state;
	}
}
