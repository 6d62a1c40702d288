/*
 * Collects lyric, search, start and install events into query strings using the shared LogHelper's
 * fragment builders. A single instance from createInstance tracks one lyric action at a time.
 * beginLyricConnect, endLyricConnect and endLyricAction act only when their id matches the current
 * action's id, and endLyricAction stores the finished URL in a small map keyed by that id.
 * sendFirstLaunch either sends or stores the install event, and sendStartLog starts a
 * StartLogTask.
 */
package com.baidu.music.log;

import android.content.Context;

import com.baidu.utils.NetworkUtil;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

public class OnlineDataLog {

	public final static String TAG_SEARCH_RESULT = "hasresult";
	
	private static final String TAG = "OnlineDataLog";
	private static final String KEY = "AES_KEY_PLACEHOLDER";
	/**
	 * Limit on URLs held in mLyricActionUrls; once it is reached, endLyricAction stores nothing
	 * and keeps the current action.
	 */
	private static final int CACHE_LYRIC_NUM = 10;
	

	static Context mContext = null;
	static LogHelper log = null;
	boolean mIsBuildingCache;
	
	private static OnlineDataLog mLogController = null;
	/**
	 * Lyric action in progress; it is cleared only after its URL has been stored.
	 */
	private LyricAction mCurLyricAction = null;
	private HashMap mLyricActionUrls;
	
	private OnlineDataLog(Context context){
		mContext = context;
		log = LogHelper.createInstance(mContext);
	}
	
	/**
	 * Returns the shared instance, creating it on the first call; later contexts are ignored.
	 */
	public static synchronized OnlineDataLog createInstance(Context context){
		if(mLogController == null){
			mLogController = new OnlineDataLog(context);
		}
		return mLogController;
	}
	
	/**
	 * Every fragment starts with "&" so the result can be appended to getCommonUrl. LyricAction
	 * fields fill suid, svs, singer, title, album, ct and st, while s is always 1.
	 */
	private String getLyricParams(LyricAction actionRecord){
		if(actionRecord == null)
			return "";
		
		StringBuilder builder = new StringBuilder();
		builder.append(LogHelper.PARAM_SEP).append(log.getAction(LogHelper.ACTION_LYRIC_TYPE))
				.append(LogHelper.PARAM_SEP).append(log.getSongUid(Long.toString(actionRecord.reservedTime)))
				.append(LogHelper.PARAM_SEP).append(log.getSongVersion(actionRecord.reservedText))
				.append(LogHelper.PARAM_SEP).append(log.getSinger(actionRecord.reservedTextA))
				.append(LogHelper.PARAM_SEP).append(log.getTrackTitle(actionRecord.reservedTextB))
				.append(LogHelper.PARAM_SEP).append(log.getAlbum(actionRecord.reservedTextC))
				.append(LogHelper.PARAM_SEP).append(log.getSuccess(true))
				.append(LogHelper.PARAM_SEP).append(log.getConnectTime(actionRecord.lyricDuration))
				.append(LogHelper.PARAM_SEP).append(log.getFrom(actionRecord.reservedTextD))
				.append(LogHelper.PARAM_SEP).append(log.getFrom2(actionRecord.reservedTextE))
				.append(LogHelper.PARAM_SEP).append(log.getBeginTime(actionRecord.stateChangeTime));
		return builder.toString();
	}

	private String getSearchParam(boolean result){
		return LogHelper.PARAM_SEP + log.getAction(LogHelper.ACTION_SEARCH_TYPE)
				+ LogHelper.PARAM_SEP + getSearchResult(result);
		
	}
	
	private String getSearchResult(boolean result){
		StringBuilder builder = new StringBuilder();
		builder.append(TAG_SEARCH_RESULT).append(LogHelper.SEPARATE_DOT);
		if(result)
			builder.append(1);
		else
			builder.append(0);
		return builder.toString();
	}
	
    /**
     * Calls getFirstLauncher, which marks the first launch as done, so only the first build
     * reports fl=1.
     */
    final String getStartParams() {
	    return LogHelper.PARAM_SEP+ log.getAction(LogHelper.ACTION_START_TYPE) 
	    		+ LogHelper.PARAM_SEP + log.getSystemVersion() 
	    		+ LogHelper.PARAM_SEP + log.getCarrior()
	    		+ LogHelper.PARAM_SEP + log.getNetworkState()
	    		+ LogHelper.PARAM_SEP + log.getMarketChannel()
	    		+ LogHelper.PARAM_SEP + log.getFirstLauncher();
    }
    
    public void beginLyricConnect(long actionRecordId){
		if(mCurLyricAction != null && actionRecordId == mCurLyricAction.actionId){
			mCurLyricAction.beginConnect();
		}
	}
	
	public void endLyricAction(long actionRecordId, boolean result) {
		if(mCurLyricAction != null && actionRecordId == mCurLyricAction.actionId){
			mCurLyricAction.endLyric(result);
			if(mLyricActionUrls == null)
				mLyricActionUrls = new HashMap();
			if(mLyricActionUrls.size() < CACHE_LYRIC_NUM){
				String url = getLyricParams(mCurLyricAction);
				if(!TextUtil.isEmpty(url)){
					String commonUrl = log.getCommonUrl();
					mLyricActionUrls.put(actionRecordId, commonUrl+url);
					mCurLyricAction = null;
				}
			}
		}
	}
    
    public void endLyricConnect(long actionRecordId, boolean result){
		if(mCurLyricAction != null && actionRecordId == mCurLyricAction.actionId){
			mCurLyricAction.endConnect(result);
		}
	}
    
    /**
     * Sends at once when connected; otherwise it stores the event for sendStartLog to replay. The
     * marker is set either way, so later calls do nothing.
     */
    public void sendFirstLaunch(){
    	if(log.isFirstLauch()){
    		String url = log.getCommonUrl() + "&action=install";
    		if(NetworkUtil.isNetworkConnected(mContext))
    			log.sendLog(url, "install");
    		else
    			log.writeUrltoDb(LogHelper.ACTION_INSTALL_TYPE, url);
    		log.setFirstLaunch();
    	}
    }
	
	public void sendStartLog() {	
		new StartLogTask(this).start();
    }
	
	
}
