/*
 * Fetches billboard song lists and their descriptions from the remote open API. The EXTRA_TYPE_*
 * constants are board codes that can be passed as listType; for example, EXTRA_TYPE_HOT_SONGS
 * sends type 2. The async methods submit jobs with the manager, Context, arguments and listener to
 * DataRequestThreadPool. The sync methods validate the input, then request through DataAcquirer
 * with the Context of each call.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.TopListDescriptionList;
import com.baidu.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * online top list data manager
 * 
 */
public class TopListManager {

	/**
	 * String codes sent as the type parameter; the numbers have gaps and are not declared in
	 * order, so look values up rather than count them.
	 */
	public static final String EXTRA_TYPE_NEW_SONGS = "1";
	public static final String EXTRA_TYPE_HOT_SONGS = "2";

	public static final String EXTRA_TYPE_HEGEMONY_SONGS = "7";
	public static final String EXTRA_TYPE_KTV_SONGS = "6";
	public static final String EXTRA_TYPE_ROCK_SONGS = "11";
	public static final String EXTRA_TYPE_JAZ_SONGS = "12";
	public static final String EXTRA_TYPE_BALLADRY_SONGS = "13";
	public static final String EXTRA_TYPE_FILM_SONGS = "14";
	public static final String EXTRA_TYPE_BILLBOARD_SONGS = "8";

	public static final String EXTRA_TYPE_UP_FAST_CHINESE_SONGS = "16";
	public static final String EXTRA_TYPE_UP_FAST_WESTEN_SONGS = "17";
	public static final String EXTRA_TYPE_HITTO_CHINESE_SONGS = "18";

	private static TopListManager instance = null;

	protected TopListManager(Context cxt) {

	}

	/**
	 * Double-checked lazy singleton; the constructor ignores the Context, so the instance holds no
	 * state.
	 */
	protected static TopListManager getInstance(Context cxt) {
		if (instance != null) {
			return instance;
		}

		synchronized (TopListManager.class) {
			if (instance == null) {
				instance = new TopListManager(cxt);
			}
		}

		return instance;
	}

	public void getTopListAsync(Context cxt, String listType, int atPage,
			int size, TopListManager.TopListListener listener) {
		DataRequestThreadPool.submit(new TopListJob(this, cxt, listType, atPage,
				size, listener));
	}

	public MusicList getTopListSync(Context cxt, String listType,
			int atPage, int size) {
		MusicList musicList = new MusicList();
		// The type is set before validation, so even an error result carries the requested list
		// type: listType 2 with size 0 returns a MusicList of type 2 with error -904.
		musicList.setType(listType);
		if (TextUtil.isEmpty(listType) || atPage < 0 || size <= 0) {
			musicList.setErrorCode(-904);
			return musicList;
		}

		// page_size is the value returned by MusicHelper.getPageSize, not size itself.
		int serverSize = MusicHelper.getPageSize(size);

		DataAcquirer dataAcquirer = new DataAcquirer();

		Map params = new HashMap();
		params.put("type", listType);
		params.put("page_no", String.valueOf(atPage));
		params.put("page_size", String.valueOf(serverSize));
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/billboard/billlist?";
		musicList = (MusicList) dataAcquirer.acquire(cxt, urlAddress, params,
				musicList);
		return musicList;
	}

	/**
	 * 获取榜单描述
	 * 
	 * @param listener
	 */

	public void getTopListDescAsync(Context cxt, TopListManager.TopListListener listener) {
		DataRequestThreadPool.submit(new TopListDescriptionJob(this, cxt, listener));
	}

	/**
	 * Description request with no parameters and no cache-time argument.
	 */
	public TopListDescriptionList getTopListDescSync(Context cxt) {
		TopListDescriptionList result = new TopListDescriptionList();

		DataAcquirer dataAcquirer = new DataAcquirer();
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/plaza/columnDesc?";
		result = (TopListDescriptionList) dataAcquirer.acquire(cxt, urlAddress, null,
				result);
		return result;
	}

	/**
	 * Both async calls in this class take this one listener type.
	 */
	public abstract interface TopListListener
	{
		public abstract void onGetTopList(MusicList musicList);
		public abstract void onGetDescriptionList(TopListDescriptionList topListDescriptionList);
	}
}
