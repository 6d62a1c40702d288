/*
 * Tracks one download action through the states 0 to 3: markConnecting stamps the start time,
 * endConnect moves connecting to downloading, and finishAction records the outcome.
 */
package cn.dradaria.music.download;

import com.baidu.utils.LogUtil;

class DownloadState
{

	// 状态: 0 空, 1 连接中, 2 下载中, 3 成功
	public int mState = 0;
	public String mUrl;
	public boolean mSuccess = true;
	public long mTotalBytes;
	public long mDownloadedBytes;
	/**
	 * Stays -1 until markConnecting sets it.
	 */
	public long mStartTime = -1;
	public long mLastUpdateTime = 0;
    public long mSpeed = 0L;
    public long mElapsed = 0L;
    public String mTitle = "";
    public String mArtist = "";
    public String mAlbum = "";
    public String mCoverUrl = "";
    public String mLyricUrl = "";

	public DownloadState()
	{
		mState = 0;
	}

	public void markConnecting()
	{
		long currentTime = System.currentTimeMillis();
		mState = 1;
		mLastUpdateTime = currentTime;
		mStartTime = currentTime;
	}

	/**
	 * The server's answer ends connecting: the connect time is counted in whole seconds and the
	 * action moves on to downloading.
	 */
	public void endConnect()
	{
		if (mState == 1)
		{
			mState = 2;
			mSpeed = (System.currentTimeMillis() - mStartTime) / 1000;
		}
	}

	public void finishAction(boolean success)
	{
		mSuccess = success;
		// Only a successful finish from state 2 reaches state 3; a failure, or a finish from state
		// 0 or 1, leaves mState unchanged and is kept in mSuccess alone.
		if (mState == 2)
		{
			LogUtil.d("DownloadLog", "+++endDlAction,DL_STATE_DL");
			if (success)
			{
				mState = 3;
			}
		}
		else if (mState == 1)
		{
			LogUtil.d("DownloadLog", "+++endDlAction,DL_STATE_CONNECT");
		}
		else
		{
			LogUtil.d("DownloadLog", "+++endDlAction,DL_STATE_NULL");
		}
	}
}
