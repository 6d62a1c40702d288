/*
 * Fetches the high-quality song list from a remote open API, either whole or page by page, each as
 * a blocking call or as a job submitted to the request thread pool. Both sync methods use the
 * context captured when the singleton was first built, so a context given on a later getInstance
 * call has no effect. Each async method hands the pool a job holding this manager and the
 * listener.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.MusicList;

import java.util.HashMap;

/**
 * 
 * 高清音质相关接口
 * 
 */
public class HDMusicManager {

	/**
	 * One hour (60 × 60 × 1000 ms), the validity time passed to every acquire call here.
	 */
	private static final long VALID_TIME = 60 * 60 * 1000;

	private Context mContext;

	private static volatile HDMusicManager instance;

	private HDMusicManager() {

	}

	private HDMusicManager(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * The volatile field lets the unsynchronized fast read see a fully built object; the lock
	 * guards first creation.
	 */
	protected static HDMusicManager getInstance(Context mContext) {
		if (null != instance)
			return instance;
		synchronized (HDMusicManager.class) {
			if (null == instance) {
				instance = new HDMusicManager(mContext);
			}
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	public void getHDMusicListAsync(HDMusicManager.HDMusicListener clbk) {
		DataRequestThreadPool.submit(new HDMusicListJob(this, clbk));
	}

	@SuppressWarnings("unchecked")
	public void getHDMusicListAsync(int pageNo, int pageSize, HDMusicManager.HDMusicListener clbk) {
		DataRequestThreadPool.submit(new HDMusicListPageJob(this, pageNo, pageSize, clbk));
	}

	@SuppressWarnings("unchecked")
	public MusicList getHDMusicListSync() {

		MusicList list = new MusicList();
		DataAcquirer acquirer = new DataAcquirer();// new data acquirer
		String url = "http://openapi.baidu.com/rest/2.0/music/hot/highsonglist?";

		// Passes null instead of a parameter map, so no paging parameters are sent.
		list = (MusicList) acquirer.acquire(mContext, url, null, list, VALID_TIME);
		return list;
	}

	@SuppressWarnings("unchecked")
	public MusicList getHDMusicListSync(int pageNo, int pageSize) {

		MusicList list = new MusicList();
		// Unlike FreshMusicManager, zero is rejected too: page number and size must both be at
		// least 1, otherwise -904 is returned without a request.
		if (pageNo <= 0 || pageSize <= 0) {
			list.setErrorCode(-904);// invalid parameter
		} else {
			DataAcquirer acquirer = new DataAcquirer();// new data acquirer

			String url = "http://openapi.baidu.com/rest/2.0/music/hot/highsonglist?";

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("page_no", String.valueOf(pageNo));
			params.put("page_size", String.valueOf(pageSize));
			// The paged call also sends ver=2, which the unpaged call does not.
			params.put("ver", "2");

			list = (MusicList) acquirer.acquire(mContext, url, params, list, VALID_TIME);
		}
		return list;
	}

	public interface HDMusicListener {
		public void onGetHDMusic(MusicList musicList);
	}
}
