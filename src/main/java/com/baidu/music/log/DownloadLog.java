/*
 * Collects statistics for each song download and turns every download that finishes in time into a
 * log URL, which is sent later through LogHelper. A caller starts a record with beginDlAction,
 * which keys a DownloadAction by music id. beginDlConnect and endDlConnect mark the connection
 * phase. endDlAction then works out the total seconds and builds the URL from the common URL plus
 * the query parameters, and sendDlLog sends that URL and drops it. Records in progress and URLs
 * ready to send live in two maps on one shared instance, returned by createInstance.
 */
package com.baidu.music.log;

import android.content.Context;

import com.baidu.music.download.DownloadEntry;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

public class DownloadLog {
	
	private static final String TAG = "DownloadLog";
	
	private static LogHelper log;
	static Context mContext;
	private static DownloadLog mLogController; 
	/**
	 * Holds log URLs that are ready to send, keyed by music id. endDlAction stops adding to it
	 * once it holds CACHE_DL_NUM entries, and sendDlLog removes each one as it is sent.
	 */
	private HashMap mDlActionUrls;
	private static final int CACHE_DL_NUM = 10;								
	
    public static final long MAX_CONNECT_TIME = 30000;
    
    public static final String PARAM_SEP = "&";
    public static final String TAG_SONG_UID = "suid";
    public static final String TAG_SONG_FROM = "from";
    public static final String TAG_SONG_FROM2 = "from2";
    public static final String TAG_CONNECT_TIME = "ct";
    public static final String TAG_BEGIN_TIME = "st";
    public static final String TAG_SONG_VERSION = "svs";
    public static final String TAG_TRACK_TITLE = "title";
    public static final String TAG_SINGER = "singer";
    public static final String TAG_ALBUM = "album";
    
    /**
     * Holds open download records keyed by the boxed music id. A second beginDlAction for the same
     * id replaces the earlier record.
     */
    private HashMap mDownloadActions = new HashMap();

	/**
     * download begin time
     */
    public long mDownLoadConnectBegin = 0;

    /**
     * download connect Duration
     */
    public long mDownLoadConnectDuration = 0;    
    
    public long mDownloadCostTime = 0;    
    
    
    boolean mIsBuildingCache;
	
	/**
	 * control Constructor
	 * @param context
	 */
	private DownloadLog(Context context) {
		// The static context and log are set only here, so they come from the first caller's
		// context.
		mContext = context;
		log = LogHelper.createInstance(mContext);
		mDlActionUrls = new HashMap();
	}
	
	/**
	 * The instance is created lazily, and the context passed on later calls is ignored because
	 * only the first call constructs anything.
	 */
	public static synchronized DownloadLog createInstance(Context context){
		if (mLogController == null) {
			mLogController = new DownloadLog(context);
		}
		return mLogController;
	}	
	
	
	
    /**
     * 获取下载统计参数
     * @param action
     * @return
     */
    private String getDlParams(DownloadAction action){
    	// A null action gives an empty string, which endDlAction treats as nothing to cache.
    	if (action == null) {
    		return "";
    	}
        // 拼接URL
        StringBuffer paramsSb = new StringBuffer();

        //通用参数
        paramsSb.append(PARAM_SEP).append(log.getAction(2));

        // Each field starts with PARAM_SEP, so the whole string begins with "&" and can be
        // appended straight onto the common URL.
        paramsSb.append(PARAM_SEP).append(log.getSongUid(Long.toString(action.reservedTime)));
        paramsSb.append(PARAM_SEP).append(log.getSongVersion(action.reservedText));
		paramsSb.append(PARAM_SEP).append(log.getSinger(action.reservedTextA));
		paramsSb.append(PARAM_SEP).append(log.getTrackTitle(action.reservedTextB));
		paramsSb.append(PARAM_SEP).append(log.getAlbum(action.reservedTextC));
		paramsSb.append(PARAM_SEP).append(log.getDuration(action.reservedTimeB));
        paramsSb.append(PARAM_SEP).append(log.getSuccess(action.finished));
        paramsSb.append(PARAM_SEP).append(log.getFrom(action.reservedTextD));
        paramsSb.append(PARAM_SEP).append(log.getFrom2(action.reservedTextE));
        paramsSb.append(PARAM_SEP).append(log.getConnectTime(action.downloadDuration));
        paramsSb.append(PARAM_SEP).append(log.getBeginTime(action.stateChangeTime));
        paramsSb.append(PARAM_SEP).append(log.isLossless(false));
        paramsSb.append(PARAM_SEP).append(log.getFactory());
        paramsSb.append(PARAM_SEP).append(log.getSdkVersion());

        return paramsSb.toString();
    }    
	
	/**
     * 开始一次下载
     * @param downloadEntry
     */
    public long beginDlAction(DownloadEntry downloadEntry) {
    	// A null entry records nothing and returns -1.
    	if(downloadEntry == null){
    		return -1;
    	}
    	DownloadAction action = new DownloadAction();
    	action.reservedTime = downloadEntry.getMusicId();
    	action.reservedText = downloadEntry.getMusicVersion();
   	
    	action.reservedTextA = downloadEntry.getArtist();

    	action.reservedTextC = downloadEntry.getAlbum();
		
    	action.reservedTextB = downloadEntry.getTrackTitle();
    	
    	// This is the start time in milliseconds, which endDlAction subtracts to get the total
    	// duration.
    	action.reservedTimeA = System.currentTimeMillis();

        mDownloadActions.put(action.reservedTime, action);
    	// The music id returned here is the uid that every other method expects.
    	return  action.reservedTime;
    }	
	
	public void beginDlConnect(long uid){
		// The long uid is autoboxed to Long, which matches the keys stored by beginDlAction.
		DownloadAction action = (DownloadAction) mDownloadActions.get(uid);
		if(action == null){
			return;
		}
		action.beginConnect();
	}	
	
	
    /**
     * 结束一次下载
     * @param uid
     * @param success
     */
    public void endDlAction(long uid, boolean success){
    	DownloadAction action = (DownloadAction) mDownloadActions.get(uid);
		if(action == null){
			return;
		}
    	action.endDownload(success);
    	if(mDlActionUrls == null){
    		mDlActionUrls = new HashMap();
    	}
    	
    	if(mDlActionUrls != null){
	    	// If 10 URLs are already waiting, the action is still ended but no URL is built, and
	    	// its record stays in mDownloadActions, so sendDlLog sends nothing for that uid.
	    	if(mDlActionUrls.size() < CACHE_DL_NUM){
	            // 结束本次下载
	            action.reservedTimeB = (System.currentTimeMillis() - action.reservedTimeA) / 1000;
	            String params = getDlParams(action);
	            if(!TextUtil.isEmpty(params)){
	            	String logUrl = log.getCommonUrl() + params;
	            	mDlActionUrls.put(uid, logUrl);
	                // The record is dropped only after its URL is cached.
	                mDownloadActions.remove(uid);
	            }
	    	}
    	}
    }
    
    public void endDlConnect(long uid, boolean success){
		DownloadAction action = (DownloadAction) mDownloadActions.get(uid);
		if(action == null){
			return;
		}
		action.endConnect(success);
	}
	
	
	
	public void sendDlLog(long uid){
		String url = (String) mDlActionUrls.get(uid);
		if(!TextUtil.isEmpty(url)){
			// The URL is removed before sending, so this method sends each URL at most once.
			mDlActionUrls.remove(uid);
			LogUtil.d(TAG, "++++sendDlLog, songId;"+ uid + " url = " + url);
			log.sendLog(url, "download");
		}
	}	
	
	
	
	

}
