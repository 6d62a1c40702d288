/*
 * Builds the key=value query strings for analytics hits, then either sends them over HTTP or
 * stores them AES-encrypted in a local log table for later. A single shared instance from
 * createInstance holds the context, device helper and HTTP client that the getters use. Each
 * getter returns one "key=value" fragment; callers join the fragments with "&" after the base
 * address from getCommonUrl. writeUrltoDb caps the stored rows with a lazily counted pending size,
 * and sendStartLog replays and clears those rows through sendLog, which queues a SendLogTask on
 * MinPriorityThreadPool; executeSend performs the GET itself.
 */
package com.baidu.music.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.format.DateFormat;

import com.baidu.algorithm.aes.AES;
import com.baidu.music.Config;
import com.baidu.music.manager.MinPriorityThreadPool;
import com.baidu.music.net.HttpHelper;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.utils.DeviceUtil;
import com.baidu.utils.FileUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/** 
 * 与数据打点有关的工具类
 *
 */
public class LogHelper{
    /**
     * Numeric event types accepted by getAction and writeUrltoDb; each maps to one of the short
     * action codes below, and any other value yields "action=" with no value.
     */
    public final static int ACTION_START_TYPE = 0;
    public final static int ACTION_PLAY_TYPE = 1;
    public final static int ACTION_DOWNLOAD_TYPE = 2;
    public final static int ACTION_LYRIC_TYPE = 3;
    public final static int ACTION_IMAGE_TYPE = 4;
    public final static int ACTION_ADD_FAV_TYPE = 5;
    public final static int ACTION_CANCEL_FAV_TYPE = 6;
    public static final int ACTION_SETTINGS_TYPE = 7;
    public static final int ACTION_SEARCH_TYPE = 8;
    public static final int ACTION_SHARE_TYPE = 9;
    public static final int ACTION_INSTALL_TYPE = 10;
    /**
     * Ceiling in milliseconds (30*1000 = 30000) that getConnectTime clamps the connect time to.
     */
    public static final long MAX_CONNECT_TIME = 30*1000;
    /**
     * Twenty minutes in milliseconds: 20*60*1000 = 1,200,000.
     */
    public final static long MAX_PLAY_TIME = 20*60*1000;
    
    private static final String TAG = "LogHelper";
    /**
     * Name of the marker file whose absence means a first launch; see isFirstLauch, setFirstLaunch
     * and getFirstLauncher.
     */
    private static final String FILE = "first_launch";
    public static final String ACTION_SEARCH = "search";
    public static final String ACTION_SHARE = "share";
    private static final String ACTION_START = "start";
    private static final String ACTION_PLAY = "play";
    private static final String ACTION_DOWNLOAD = "dl";
    private static final String ACTION_LYRIC ="lrc";
    private static final String ACTION_IMAGE ="img";
    private static final String ACTION_ADD_FAV ="af";
    private static final String ACTION_CANCEL_FAV ="cf";
    private static final String ACTION_SETTINGS = "setting";
    private static final String ACTION_INSTALL = "install";
    private static final String DEVICE_ANDROID ="android";
    
    private static final String PRODUCT_TING = "7";
    private static final String FROM_SDK = "SDK";
    private static final String PARAM_IMEI = "IMEI";
    private static final String PARAM_MEID = "MEID";
    /**
     * Key given to AES when encrypting stored rows and the mcs value; sendStartLog decrypts with
     * the same key, so both sides must match.
     */
    private static final String KEY = "AES_KEY_PLACEHOLDER";
    /**
     * Prefix of every URL built by getCommonUrl; the query parameters follow the "?".
     */
    private static final String BASE_URL = "http://stats.example/v.gif?";
    /**
     * Joins parameters, while SEPARATE_DOT joins a key to its value, as in "pid=121&type=7".
     */
    public static final String PARAM_SEP = "&";
    public static final String SEPARATE_DOT = "=";
    
    /**
     * Query keys; each getter below emits one of them followed by "=" and its value.
     */
    public static final String TAG_PRODUCT = "type";
    public static final String TAG_MODEL_TYPE = "mt";
    public static final String TAG_DEVICE = "mod";
    public static final String TAG_ACTION = "action";
    public static final String TAG_CARRIOR = "carrier";
    public static final String TAG_FACTORY = "fac";
    public static final String TAG_SYSTEM_VERSION = "sv";
    public static final String TAG_SDK_VERSION = "v";
    public static final String TAG_UID = "uid";
    public static final String TAG_SUCCESS = "s";
    public static final String TAG_NETWORK_STATE = "ns";
    public static final String TAG_MARKET_CHANNEL = "mc";
    public static final String TAG_DEVICE_MODEL = "dm";
    public static final String TAG_RUNNING_DURATION = "rd";
    public static final String TAG_LAUNCHER_TIME = "lt";
    public static final String TAG_PID = "pid";
    public static final String TAG_PLAYED_TIME = "pt";
    public static final String TAG_BEGIN_TIME = "st";
    public static final String TAG_TOTAL_TIME = "tt";
    public static final String TAG_CONNECT_TIME = "ct";
    public static final String TAG_SINGER = "singer";
    public static final String TAG_ALBUM = "album";
    public static final String TAG_TRACK_TITLE = "title";
    public static final String TAG_SONG_UID = "suid";
    public static final String TAG_SONG_VERSION = "svs";
    public static final String TAG_SONG_FROM = "from";
    public static final String TAG_SONG_FROM2 = "from2";
    public static final String TAG_FIRST_LAUNCHER = "fl";
    public static final String TAG_SONG_IS_LOSSLESS = "ndq";
    public static final String TAG_SONG_IN_LIST = "list";
    public static final String TAG_MARKET_CHANNEL_ENCODE = "mcs";
    
    /**
     * Most rows writeUrltoDb lets accumulate in the log table before it refuses new ones.
     */
    private static final int MAX_CACHE_COUNT = 20;
    /**
     * Values reported for the ns parameter by getNetworkState.
     */
    private static final int NETWORK_STATE_UNKNOWN = 0;
    private static final int NETWORK_STATE_CELL = 1;
    private static final int NETWORK_STATE_WIFI = 2;
    /**
     * Number of rows in the log table; -1 means not counted yet, so writeUrltoDb queries the table
     * once on first use, and sendStartLog sets it to 0 after clearing.
     */
    private int mPendingSize = -1;
    
    
    
    /**
     * Static, so it is shared by all code in the class; getters use it for system services, the
     * files directory and tokens.
     */
    private static Context mContext = null;
    
    /**
     * Reported as the pid parameter by getPid.
     */
    private int mDefaultPid = 121;
    /**
     * Device id with its "[IMEI]" or "[MEID]" prefix, built on the first getDeviceUID call and
     * reused afterwards.
     */
    private String mUid = "";
    private DeviceUtil mDeviceInfo = null;
    private String mDeviceModel = "";
    public int mFirstLauncher = -1;
    
    /**
     * The single shared instance handed out by createInstance.
     */
    private static LogHelper mLogUtils = null;
    private String mSongInList = "";
    /**
     * Static client created in the constructor and shared by all instances.
     */
    static DefaultHttpClient mHttpClient;
    
    private LogHelper(Context context){
    	mContext = context;
    	mDeviceInfo = new DeviceUtil(context);
    	mHttpClient = HttpHelper.createHttpClient();
    }
    
    /**
     * Returns the shared instance, creating it on the first call only, so a context passed on
     * later calls is ignored. Synchronized so two threads cannot both create it.
     */
    public static synchronized LogHelper createInstance(Context context){
    	if(mLogUtils == null)
    		mLogUtils = new LogHelper(context);
    	return mLogUtils;
    }
    
    /**
     * Stores an encrypted parameter string with its action fragment for later sending. It returns
     * false only when MAX_CACHE_COUNT rows are already pending, and true when it stores the row or
     * params is empty. Example: with 20 rows pending, a further call returns false and inserts
     * nothing.
     */
    public boolean writeUrltoDb(int type, String params){
    	boolean result = true;
    	if(!TextUtil.isEmpty(params)){
    		String action = getAction(type);
    		if(TextUtil.isEmpty(action))
    			return result;
    		LogUtil.d(TAG, "+++writeUrltoDb..");
    		// The table is counted only once; after that the count is kept in step by incrementing
    		// it after each insert.
    		if(mPendingSize < 0){
    			Cursor c = LogDatabaseHelper.queryAllLog(mContext);
    			mPendingSize = c != null ? c.getCount() : 0;
    			if(c != null)
    				c.close();
    		}
    		if(mPendingSize >= MAX_CACHE_COUNT){
    			result = false;
    		}else{	    
    			ContentValues values = new ContentValues();
    			// If encryption throws, the row is still inserted, but with only the action
    			// column.
    			try {
    				values.put("log_data", AES.encrypt(KEY, params));
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    			// The stored value is the whole fragment from getAction, for example
    			// "action=install".
    			values.put(TAG_ACTION, action);
    			LogDatabaseHelper.insertLog(mContext, values);
    			mPendingSize++;
    		}
    	}
		return result;
    }
    
    /**
     * Queues a SendLogTask carrying params on the low-priority pool, so the caller's thread does
     * not wait on the network.
     */
    public void sendLog(String params, final String action) {
    	MinPriorityThreadPool.submit(new SendLogTask(this, params));
    }
    
    /**
     * Replays every stored row: column 1 is decrypted back into a URL and passed to sendLog. The
     * whole table is then cleared and the pending count reset. Sending is asynchronous, so rows
     * are removed whether or not their sends later succeed.
     */
    public void sendStartLog(Context context){

		if(context != null ){
			Cursor cursor = LogDatabaseHelper.queryAllLog(context);
			if(cursor != null){
				LogUtil.d(TAG, "+++send start log , count is >>>" +cursor.getCount());
				try {
					while (cursor.moveToNext()) {
						// A row that fails to decrypt is skipped, and the loop moves on to the
						// next one.
						try {
						String url = cursor.getString(1);
						url = AES.decrypt(KEY, url);
						sendLog(url, ACTION_START);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				}catch(Exception e){
					e.printStackTrace();
				}finally{
					if(cursor != null){
						cursor.close();
					}
				}
				// Reached only when a cursor was obtained; a null cursor leaves both the table and
				// the count unchanged.
				LogDatabaseHelper.clearLog(context);
				mPendingSize = 0;
			}
		}
    	
    }
    
    /**
     * Issues a GET and returns true once any HTTP response arrives, whatever its status code. It
     * returns false on any exception, after aborting the request. An empty url returns true and
     * sends nothing.
     */
    public static boolean executeSend(DefaultHttpClient httpclient, String url) {
		if(!TextUtil.isEmpty(url)){
			// Spaces are escaped by hand because building a URI from a raw space throws; for
			// example "title=a b" becomes "title=a%20b".
			HttpGet httpget = new HttpGet(url.replace(" ", "%20"));
	    	HttpResponse response;
			try
			{
				response = httpclient.execute(httpget);
				int statusCode = response.getStatusLine().getStatusCode();
	            LogUtil.d(TAG, "+++sendUrl,statuscode:"+statusCode + ",url:" + url);
		        return true;
			}catch (java.lang.IllegalArgumentException e){
				LogUtil.d(TAG, "+++Arg exception trying to execute request for "+" : " + e);
	        	httpget.abort();
				return false;
			}catch (IOException e){
				LogUtil.d(TAG, "IOException trying to execute request for "+ e);
	        	httpget.abort();
				return false;
			}catch(Exception e){
				LogUtil.d(TAG, "Exception trying to execute request for "+ e);
	        	httpget.abort();
	        	return false;
			}
		}
		return true;
    }
    
    /**
     * Maps an event type to an "action=code" fragment, for example 1 gives "action=play" and 10
     * gives "action=install"; an unknown type gives "action=".
     */
    public String getAction(int type){
    	String action = "";
		if(type == ACTION_START_TYPE){
			action = ACTION_START;
		}else if(type == ACTION_PLAY_TYPE){
			action = ACTION_PLAY;
		}else if(type == ACTION_DOWNLOAD_TYPE){
			action = ACTION_DOWNLOAD;
		}else if(type == ACTION_LYRIC_TYPE){
			action = ACTION_LYRIC;
		}else if(type == ACTION_IMAGE_TYPE){
			action = ACTION_IMAGE;
		}else if(type == ACTION_ADD_FAV_TYPE){
			action = ACTION_ADD_FAV;
		}else if(type == ACTION_CANCEL_FAV_TYPE){
			action = ACTION_CANCEL_FAV;
		}else if(ACTION_SETTINGS_TYPE == type){
			action = ACTION_SETTINGS;
		}else if(ACTION_SEARCH_TYPE == type){
			action = ACTION_SEARCH;
		}else if(ACTION_SHARE_TYPE == type){
			action = ACTION_SHARE;
		}else if(ACTION_INSTALL_TYPE == type){
			action = ACTION_INSTALL;
		}
		return getKeyAndValue(TAG_ACTION, action);
    }
    
    /**
     * Combines type, mc and mcs into one fragment. If getMCEncode returns null, string
     * concatenation puts the text "null" at the end.
     */
    public String getProduct(){
    	return getKeyAndValue(TAG_PRODUCT, PRODUCT_TING) + PARAM_SEP +
    			getMarketChannel() + PARAM_SEP + getMCEncode();
    }
    
    public String getDevice(){
    	return getKeyAndValue(TAG_DEVICE, DEVICE_ANDROID);
    }
    
    /**
     * Always emits "carrier=" with no value.
     */
    public String getCarrior(){
    	return getKeyAndValue(TAG_CARRIOR, "");
    }
    
    public String getFactory(){
    	return getKeyAndValue(TAG_FACTORY, Build.MANUFACTURER);
    }
    
    public String getSystemVersion(){
    	return getKeyAndValue(TAG_SYSTEM_VERSION, DeviceUtil.getSdkVersion());
    }
    
    public String getSdkVersion(){
    	// Reports a fixed SDK version string as the v parameter.
    	return getKeyAndValue(TAG_SDK_VERSION, "1.2.1");
    }
    
    /**
     * Builds the uid once and caches it. GSM phones get "[IMEI]" before the device id, CDMA phones
     * get "[MEID]", and other types get the bare id. For example, a GSM device gives "uid=[IMEI]"
     * followed by its id.
     */
    public String getDeviceUID(){
    	if(TextUtil.isEmpty(mUid)){
	    	String phoneType = mDeviceInfo.getPhoneType();
			String uid = mDeviceInfo.getDeviceId();
			StringBuilder builder = new StringBuilder();
			if(phoneType.equalsIgnoreCase("GSM")){
				builder.append("[").append(PARAM_IMEI).append("]");
			}else if(phoneType.equalsIgnoreCase("CDMA")){
				builder.append("[").append(PARAM_MEID).append("]");
			}
			builder.append(uid);
			mUid = builder.toString();
    	}
		return getKeyAndValue(TAG_UID, mUid);
    }
    
    public String getSuccess(boolean success){
    	return  getKeyAndValue(TAG_SUCCESS, success);
    }
    
    /**
     * Base address followed by the pid, product, mod, uid, dm and ns fragments, joined by "&".
     * Callers append "&" and their event-specific fragments.
     */
    public String getCommonUrl(){
    	return  BASE_URL+ getPid() +PARAM_SEP+ getProduct() + PARAM_SEP
    			+ getDevice() + PARAM_SEP + getDeviceUID() +PARAM_SEP
    			+ getDeviceModel()+ PARAM_SEP + getNetworkState();
    		
    }
    
    /**
     * Reports ns=2 for Wi-Fi and ns=1 for mobile. It reports ns=0 when there is no active network
     * or the network is of another type.
     */
    public String getNetworkState(){
    	int state = NETWORK_STATE_UNKNOWN;
		ConnectivityManager cmanager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo active_net = cmanager.getActiveNetworkInfo();
		if(active_net != null){
			if("wifi".equalsIgnoreCase(active_net.getTypeName()))
				state = NETWORK_STATE_WIFI;
			else if("mobile".equalsIgnoreCase(active_net.getTypeName())){
				state = NETWORK_STATE_CELL;
			}
		}
    	return TAG_NETWORK_STATE + SEPARATE_DOT + state;
    }
    
    /**
     * Looked up only while the cached model is null or empty, then reused.
     */
    public String getDeviceModel(){
    	if(mDeviceModel == null || mDeviceModel.length() == 0){
    		mDeviceModel = DeviceUtil.getPhoneVersion();
    	}
    	return getKeyAndValue(TAG_DEVICE_MODEL, mDeviceModel);
    }
    
    public String getPid(){
    	return getKeyAndValue(TAG_PID, mDefaultPid);
    }
    
    /**
     * Uses the client id of the token stored under "public_client_credentials_token" as the market
     * channel; it is read again on every call.
     */
    public String getMarketChannel(){
    	String marketChannel = OAuthHelper.getToken(mContext, "public_client_credentials_token").getClientId();
    	return getKeyAndValue(TAG_MARKET_CHANNEL, marketChannel);
    }
    
    /**
     * Appends a timestamped record to a file on external storage, but only in debug mode;
     * otherwise it returns before touching storage. Each record puts the time and action on one
     * line and the content on the next.
     */
    private static void writeToSdcard(String file, String content, String action){
    	if (LogUtil.isDebugMode()) {
    		LogUtil.d(TAG, "writeToSdcard: action " + action + " url:>>" + content);
 		} else {
 			return;
 		}
    	String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		String filename = root + File.separator + file;
		File logFile = new File(filename);
		FileUtil.checkDir(logFile.getParent());
		
		FileOutputStream bos = null;
		try {
			if(!logFile.exists()){
				logFile.createNewFile();
			}
			// Opening with true appends, so earlier records are kept.
			bos = new FileOutputStream(logFile,true);
			CharSequence timeStamp = DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis());
			bos.write(timeStamp.toString().getBytes());
			bos.write(("  "+ action).getBytes());
			bos.write(("\n").getBytes());
			bos.write(content.getBytes());
			bos.write(("\n").getBytes());
		} catch (IOException e) {
			LogUtil.d(TAG, "writeToSdcard,IOException");
		} catch (NumberFormatException e) {
			LogUtil.d(TAG, "writeToSdcard,NumberFormatException");
		} finally{
			if(bos != null){
				try {
					bos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    }
    
    /**
     * True while the marker file under the app's files directory does not exist.
     */
    public boolean isFirstLauch(){
    	String path = mContext.getFilesDir() + FILE;
    	return !new File(path).exists();
    }
    
    /**
     * Creates the marker, so later isFirstLauch calls return false.
     */
    public void setFirstLaunch(){
    	String path = mContext.getFilesDir() + FILE;
    	File fc = new File(path);
		if(!fc.exists()){
			try {
				fc.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
    }
    
	/**
	 * Emits "fl=1" on the first call and creates the marker as a side effect, so every later call
	 * emits "fl=0". Call it once per launch report.
	 */
	public String getFirstLauncher(){
		StringBuilder builder = new StringBuilder();
		builder.append(TAG_FIRST_LAUNCHER).append(SEPARATE_DOT);
		if(isFirstLauch()){
			builder.append(1);
			try {
				String path = mContext.getFilesDir() + FILE;
				new File(path).createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			builder.append(0);
		}
		return builder.toString();
	}
	
	/**
	 * Appends the value only when it is non-empty, so null or "" gives "key=".
	 */
	public String getKeyAndValue(String key,String value){
		StringBuilder builder = new StringBuilder();
		builder.append(key).append(SEPARATE_DOT); 
		if(!TextUtil.isEmpty(value))
			builder.append(value);
		return builder.toString();
	}
	
	/**
	 * Encodes the flag as 1 or 0, for example "s=1".
	 */
	public String getKeyAndValue(String key,boolean value){
		StringBuilder builder = new StringBuilder();
		builder.append(key).append(SEPARATE_DOT);
		if(value)
			builder.append(1);
		else
			builder.append(0);
		return builder.toString();
	}
	
	/**
	 * Drops negative values, so -1 gives "st=". getPid and isLossless pass ints, which widen to
	 * this overload.
	 */
	public String getKeyAndValue(String key,long value){
		StringBuilder builder = new StringBuilder();
		builder.append(key).append(SEPARATE_DOT); 
		if(value >= 0)
			builder.append(value);
		return builder.toString();
	}
	
	/**
	 * URL-encodes the name with Config.ENCODING so that characters such as "&" or "=" cannot split
	 * the query. It returns null if that encoding is unsupported.
	 */
	public String getSinger(String value){
		try{
			if(TextUtil.isEmpty(value))
				return getKeyAndValue(TAG_SINGER, "");
			else
				return getKeyAndValue(TAG_SINGER, URLEncoder.encode(value, Config.ENCODING));
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same encoding and null rule as getSinger, under the album key.
	 */
	public String getAlbum(String value){
		try{
			if(TextUtil.isEmpty(value))
				return getKeyAndValue(TAG_ALBUM, "");
			else
				return getKeyAndValue(TAG_ALBUM, URLEncoder.encode(value, Config.ENCODING));
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same encoding and null rule as getSinger, under the title key.
	 */
	public String getTrackTitle(String value){
		try{
			if(TextUtil.isEmpty(value))
				return getKeyAndValue(TAG_TRACK_TITLE, "");
			else
				return getKeyAndValue(TAG_TRACK_TITLE, URLEncoder.encode(value, Config.ENCODING));
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		return null;
	}
	
	public String getSongInList(){
		return getKeyAndValue(TAG_SONG_IN_LIST, mSongInList);
	}
	
	public String getSongUid(String value){
		if(TextUtil.isEmpty(value))
			return getKeyAndValue(TAG_SONG_UID, "");
		else
			return getKeyAndValue(TAG_SONG_UID, value);
	}
	
	public String getSongVersion(String value){
		if(TextUtil.isEmpty(value))
			return getKeyAndValue(TAG_SONG_VERSION, "");
		else
			return getKeyAndValue(TAG_SONG_VERSION, value);
	}
	
	/**
	 * Falls back to "SDK" when value is empty; otherwise it emits the value unencoded.
	 */
	public String getSongFrom(String value){
		StringBuilder builder = new StringBuilder();
		builder.append(TAG_SONG_FROM).append(SEPARATE_DOT);
		if(TextUtil.isEmpty(value))
			builder.append(FROM_SDK);
		else
			builder.append(value);
		return builder.toString();
	}
	
	/**
	 * Produces "from=SDK" whatever value is passed.
	 */
	public String getFrom(String value){
		if(TextUtil.isEmpty(value))
			return getKeyAndValue(TAG_SONG_FROM, FROM_SDK);
		else
			return getKeyAndValue(TAG_SONG_FROM, FROM_SDK);
	}
	
	public String getFrom2(String value){
		if(TextUtil.isEmpty(value))
			return getKeyAndValue(TAG_SONG_FROM2, FROM_SDK);
		else
			return getKeyAndValue(TAG_SONG_FROM2, FROM_SDK);
	}
	
	public String getBeginTime(long value){
		return getKeyAndValue(TAG_BEGIN_TIME, value);
	}
	
	public String getTotalTime(long value){
		return getKeyAndValue(TAG_TOTAL_TIME, value);
	}
	
	/**
	 * Clamps the value to 0..30000 ms before formatting; for example 45000 becomes "ct=30000" and
	 * -5 becomes "ct=0".
	 */
	public String getConnectTime(long value){
		if(value < 0)
			value = 0;
		else if(value > MAX_CONNECT_TIME)
			value = MAX_CONNECT_TIME;
		return getKeyAndValue(TAG_CONNECT_TIME, value);
	}
	
	public String getDuration(long value){
		return getKeyAndValue(TAG_PLAYED_TIME, value);
	}
	
	/**
	 * Goes through the String overload, so unlike getDuration it keeps negative values; for
	 * example -1 gives "pt=-1".
	 */
	public String getPlayTime(long value){
		return getKeyAndValue(TAG_PLAYED_TIME, "" + value);
	}
	
	/**
	 * Gives ndq=1 for lossless and ndq=0 otherwise, through the long overload.
	 */
	public String isLossless(boolean value){
		return getKeyAndValue(TAG_SONG_IS_LOSSLESS, value?1:0);
	}
	
	/**
	 * Encrypts the client id with KEY for the mcs parameter; returns null when encryption throws.
	 */
	private String getMCEncode(){
		String mCode = OAuthHelper.getToken(mContext, "public_client_credentials_token").getClientId();
		String mcs = null;
		try {
			mcs = getKeyAndValue(TAG_MARKET_CHANNEL_ENCODE, AES.encrypt(KEY, mCode));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mcs;
	}
	
	/**
	 * Returns true as soon as any network reports CONNECTED. It returns false when none does or
	 * when the connectivity manager is missing.
	 */
	public static boolean isNetworkAvailable(Context activity) {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            LogUtil.d(TAG, "+++couldn't get connectivity manager");
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        LogUtil.d(TAG, "+++network is available");
                        return true;
                    }
                }
            }
        }
        return false;
     }
}
