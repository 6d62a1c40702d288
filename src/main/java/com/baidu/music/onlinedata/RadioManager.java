/*
 * Fetches online radio data from the remote open API: the public channel catalog, paged public and
 * artist channel song lists, and token-protected private radio (current server radio, favorite
 * songs, play actions). Each ...Async method submits a job to DataRequestThreadPool, carrying the
 * manager, its arguments and the listener; the matching sync methods perform the request through
 * DataAcquirer. The singleton keeps the Context from its first getInstance call and uses it for
 * every request. The private-radio methods first check the user token with isValid, and on failure
 * return a ServRadio with error -1000 without contacting the server.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.SDKEngine;
import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Channel;
import com.baidu.music.model.RadioList;
import com.baidu.music.model.ServRadio;
import com.baidu.music.oauth.OAuthHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * online radio data manager
 * 
 */
public class RadioManager {

	/**
	 * Passed as the cache-time argument by every request here that gives one; getRadioListSync
	 * uses the shorter acquire overload, which takes no cache time.
	 */
	private static final long CACHE_TIME_ONE_SECOND = 1000;
	public static final String RADIO_PLAYACTION_PLAY_NEXT = "2";
	public static final String RADIO_PLAYACTION_ADDFAVORIVATE = "4";
	public static final String RADIO_PLAYACTION_CANCELFAVORIVATE = "5";
	/**
	 * volatile so that the unlocked first check in getInstance sees a fully constructed instance.
	 */
	private static volatile RadioManager instance = null;
	private static final long CACHE_VAILD_TIME = 30 * 60 * 1000;// 缓存生效时间
	private Context mContext;
	private final String SERV_NAME="private";

	private RadioManager() {

	}

	private RadioManager(Context cxt) {
		this.mContext = cxt;
	}

	/**
	 * get favorivate radio
	 * 
	 * @param context
	 * @param listener
	 */
	public void getFavorivateRadioAsync(Context context,
			RadioManager.ServRadioListener listener) {
		DataRequestThreadPool.submit(new FavorivateRadioJob(this, context, listener));
	}

	/**
	 * The token check runs before any network work. The cxt argument is used only for that check;
	 * the request itself goes through the stored mContext.
	 */
	final ServRadio getFavorivateRadio(Context cxt) {
		ServRadio servRadio = new ServRadio();
		if (!isValid(cxt)) {
			servRadio.setErrorCode(-1000);
			return servRadio;
		}

		DataAcquirer dataAcquirer = new DataAcquirer();
		long cacheVaildTime = CACHE_TIME_ONE_SECOND;

		String urlAddress = "https://openapi.baidu.com/rest/2.0/music/radio/getFavoriteSong?";
		servRadio = (ServRadio) dataAcquirer.acquire(mContext, urlAddress,
				null, servRadio, cacheVaildTime,
				3);
		return servRadio;
	}

	/**
	 * 获取频道服务器当前的音乐和可以进行的操作
	 * 
	 * @param context
	 * @param listener
	 */
	public void getServRadioAsync(Context context,
			RadioManager.ServRadioListener listener) {
		DataRequestThreadPool.submit(new ServRadioJob(this, context, listener));
	}

	/**
	 * Same flow as getFavorivateRadio, against the serv endpoint and with no extra parameters.
	 */
	final ServRadio getServRadio(Context cxt) {
		ServRadio servRadio = new ServRadio();

		if (!isValid(cxt)) {
			servRadio.setErrorCode(-1000);
			return servRadio;
		}

		DataAcquirer dataAcquirer = new DataAcquirer();
		long cacheVaildTime = CACHE_TIME_ONE_SECOND;

		String urlAddress = "https://openapi.baidu.com/rest/2.0/music/radio/serv?";
		servRadio = (ServRadio) dataAcquirer.acquire(mContext, urlAddress,
				null, servRadio, cacheVaildTime,
				3);
		return servRadio;
	}

	/**
	 * 进行相应的操作，radioActionType为服务端指定的数值
	 * 
	 * @param context
	 * @param itemId
	 * @param radioActionType
	 * @param listener
	 */
	public void radioPlayAction(Context context, String itemId,
			String radioActionType, RadioManager.ServRadioListener listener) {
		DataRequestThreadPool.submit(new RadioActionJob(this, context, itemId,
				radioActionType, listener));
	}

	final ServRadio radioAction(Context cxt, String itemId,
			String radioActionType) {
		ServRadio servRadio = new ServRadio();

		if (!isValid(cxt)) {
			servRadio.setErrorCode(-1000);
			return servRadio;
		}

		DataAcquirer dataAcquirer = new DataAcquirer();
		long cacheVaildTime = CACHE_TIME_ONE_SECOND;
		// The channel name is fixed to SERV_NAME, and the item and action come from the caller;
		// for example, passing RADIO_PLAYACTION_PLAY_NEXT sends action_no=2.
		Map params = new HashMap();
		params.put("ch_name", SERV_NAME);
		params.put("item_id", itemId);
		params.put("action_no", radioActionType);

		String urlAddress = "https://openapi.baidu.com/rest/2.0/music/radio/playAction?";

		servRadio = (ServRadio) dataAcquirer.acquire(mContext, urlAddress,
				params, servRadio, cacheVaildTime,
				3);
		return servRadio;
	}

	/**
	 * 获取频道列表
	 * 
	 * @param listener
	 */
	public void getRadioListAsync(RadioManager.RadioListener listener) {
		DataRequestThreadPool.submit(new RadioListJob(this, listener));
	}

	/**
	 * No token check and no argument checks. The catalog is requested with no parameters and no
	 * cache-time argument.
	 */
	public RadioList getRadioListSync() {
		RadioList result = new RadioList();
		DataAcquirer dataAcquirer = new DataAcquirer();
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/radio/catalog?";

		result = (RadioList) dataAcquirer.acquire(mContext, urlAddress, null,
				result);
		return result;
	}

	/**
	 * 获取频道音乐列表
	 * 
	 * @param channelId
	 * @param size
	 * @param atPage
	 * @param listener
	 */
	public void getPublicChannelAsync(long channelId, int size, int atPage,
			RadioManager.RadioListener listener) {
		DataRequestThreadPool.submit(new PublicChannelJob(this, channelId, size, atPage,
				listener));
	}

	public Channel getPublicChannelSync(long channelId, int size, int atPage) {
		Channel result = new Channel();

		// A negative page or a non-positive size is rejected before any request: atPage -1 or size
		// 0 returns a Channel with error -904, while page 0 is accepted.
		if (atPage < 0 || size <= 0) {
			// Start from 0
			result.setErrorCode(-904);
			return result;
		}

		// The caller's size is mapped through MusicHelper.getPageSize, and that value, not size
		// itself, is sent as page_size.
		int serverSize = MusicHelper.getPageSize(size);

		DataAcquirer dataAcquirer = new DataAcquirer();
		long cacheVaildTime =CACHE_TIME_ONE_SECOND;

		Map params = new HashMap();
		params.put("channelid",String.valueOf(channelId));
		params.put("page_no", String.valueOf(atPage));
		params.put("page_size", String.valueOf(serverSize));
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/radio/songlist?";
		result = (Channel) dataAcquirer.acquire(mContext, urlAddress, params,
				result, cacheVaildTime);

		return result;
	}

	/**
	 * 获取艺人频道音乐列表
	 * 
	 * @param artistId
	 * @param size
	 * @param atPage
	 * @param listener
	 */
	public void getArtistChannelAsync(long artistId, int size, int atPage,
			RadioManager.RadioListener listener) {
		DataRequestThreadPool.submit(new ArtistChannelJob(this, artistId, size, atPage,
				listener));
	}

	/**
	 * Same validation and page-size mapping as getPublicChannelSync, keyed by artist_id instead of
	 * channelid.
	 */
	public Channel getArtistChannelSync(long artistId, int size, int atPage) {
		Channel result = new Channel();

		if (atPage < 0 || size <= 0) {
			// Start from 0
			result.setErrorCode(-904);
			return result;
		}

		int serverSize = MusicHelper.getPageSize(size);

		DataAcquirer dataAcquirer = new DataAcquirer();
		long cacheVaildTime = CACHE_TIME_ONE_SECOND;

		Map params = new HashMap();
		params.put("artist_id", String.valueOf(artistId));
		params.put("page_no", String.valueOf(atPage));
		params.put("page_size", String.valueOf(serverSize));
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/radio/artistsonglist?";
		result = (Channel) dataAcquirer.acquire(mContext, urlAddress, params,
				result, cacheVaildTime);

		return result;
	}

	/**
	 * Double-checked lazy singleton. Only the Context of the first call is stored as mContext;
	 * later calls return the existing instance and their Context is not kept.
	 */
	protected static RadioManager getInstance(Context cxt) {
		if (instance != null) {
			return instance;
		}

		synchronized (RadioManager.class) {
			if (instance == null) {
				instance = new RadioManager(cxt);
			}
		}

		return instance;
	}

	/**
	 * A validate result of zero or below counts as an invalid user token. In that case the SDK
	 * interface is also told through onAccountTokenInvalid, so callers get both that callback and
	 * the -1000 result.
	 */
	private boolean isValid(Context cxt) {
		boolean result = true;
		long value = OAuthHelper.validate(cxt,
				"user_implicit_grant_token");
		if (value <= 0) {
			result = false;
			SDKEngine.getInstance().getInterface().onAccountTokenInvalid();
		}
		return result;
	}

	/**
	 * Listener for the public calls, none of which check a user token.
	 */
	public interface RadioListener {
		public void onGetRadioList(RadioList radioList);

		public void onGetPublicChannel(Channel channel);

		public void onGetArtistChannel(Channel channel);
	}

	/**
	 * Private radio callbacks; they need the user token.
	 */
	public interface ServRadioListener {
		public void onGetServRadio(ServRadio servRadio);

		public void onGetFavorivateRadio(ServRadio servRadio);

		public void onRadioAction(ServRadio servRadio);
	}
}
