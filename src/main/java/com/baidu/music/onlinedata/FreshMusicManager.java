/*
 * Fetches the newest-release music list from a remote open API, either as a blocking call or by
 * submitting a FreshMusicListJob to the shared request thread pool. Both paths use one lazily
 * created instance. The sync method builds the request and returns the acquirer's result. The
 * async method only submits a job that carries this manager, the arguments and the listener.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.MusicList;

import java.util.HashMap;

/**
 * 最新发布音乐的接口
 */
public class FreshMusicManager {

	/**
	 * 30 × 60 × 1000 = 1,800,000 ms, i.e. 30 minutes, passed to DataAcquirer.acquire as the
	 * validity time of the response.
	 */
	private static final long VALID_TIME = 30 * 60 * 1000;

	private static FreshMusicManager instance;

	/**
	 * Double-checked lazy creation; the constructor ignores the context, so every call gets the
	 * same instance whatever context it passes.
	 */
	protected static FreshMusicManager getInstance(Context mContext) {

		if (null == instance) {
			synchronized (FreshMusicManager.class) {

				if (null == instance) {
					instance = new FreshMusicManager(mContext);
				}
			}
		}
		return instance;
	}

	protected FreshMusicManager(Context mContext) {

	}

	@SuppressWarnings("unchecked")
	public void getFreshMusicListAsync(Context context, int pageSize,
			FreshMusicManager.FreshMusicListener clbk) {
		DataRequestThreadPool.submit(new FreshMusicListJob(this, context, pageSize, clbk));
	}

	@SuppressWarnings("unchecked")
	public MusicList getFreshMusicListSync(Context context, int pageSize) {

		MusicList list = new MusicList();
		// Only negative sizes are rejected with -904 and no request; zero goes on to
		// MusicHelper.getPageSize.
		if (pageSize < 0) {
			list.setErrorCode(-904);// invalid parameter
		} else {
			DataAcquirer acquirer = new DataAcquirer();// new data acquirer
			String url = "http://openapi.baidu.com/rest/2.0/music/plaza/newarrival?";
			int size = MusicHelper.getPageSize(pageSize);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("page_size", String.valueOf(size));

			// The acquirer fills the list it is given, and its result replaces the local one.
			list = (MusicList) acquirer.acquire(context, url, params, list, VALID_TIME);
		}
		return list;
	}

	public interface FreshMusicListener {
		public void onGetFreshMusic(MusicList musicList);
	}
}
