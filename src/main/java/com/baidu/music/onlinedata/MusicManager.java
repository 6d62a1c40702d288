/*
 * Looks up one online song's details by id, request type and optional bitrate, and separately
 * fetches lossless-experience info. The singleton keeps the first context and uses it for every
 * request. The async methods submit jobs holding this manager to the request thread pool.
 * getMusicInfo is the async lookup with TYPE_GET_BITRATE and no bitrate. Every request here passes
 * a validity time of 0.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Music;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

/**
 * 在线音乐相关的接口
 * 
 */
public class MusicManager {

	private Context mContext;
	
	/**
	 * Request types passed to MusicHelper.getMusicUrl, which picks the URL from the type and the
	 * HD flag.
	 */
	public static final int TYPE_LISTEN=1;
	public static final int TYPE_DOWNLOAD=2;
	public static final int TYPE_GET_BITRATE=3;

	private static volatile MusicManager instance;

	private MusicManager() {

	}

	private MusicManager(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * The debug log is written only when the fast check found no instance.
	 */
	public static MusicManager getInstance(Context mContext) {
		if (null != instance)
			return instance;
		synchronized (MusicManager.class) {
			if (null == instance) {
				instance = new MusicManager(mContext);
			}
		}
		LogUtil.d("MusicManager", "getInstance");
		return instance;
	}
	
	public void getMusicAsync(long songId, int type, String bitrate,
			MusicManager.MusicListener clbk) {
		DataRequestThreadPool.submit(new MusicSyncJob(this, songId, type, bitrate, clbk));
	}
	
	public void getMusicInfo(long songId,MusicManager.MusicListener clbk) {
		getMusicAsync(songId, TYPE_GET_BITRATE, null, clbk);
	}

	/**
	 * 同步获取歌曲信息
	 * 
	 * @param songId
	 * @param type
	 * @param bitrate
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Music getMusicSync(long songId, int type, String bitrate) {
		boolean HDType = false;
		// A non-empty bitrate must be a decimal integer, or Integer.parseInt throws; e.g. "320"
		// makes HDType true and "128" leaves it false.
		if (!TextUtil.isEmpty(bitrate) && Integer.parseInt(bitrate) >= 192) {
			HDType = true;
		}

		// The URL is built even for an invalid songId, but it is used only when songId is
		// positive.
		String url = MusicHelper.getMusicUrl(type, HDType);

		Music music = new Music();
		if (songId > 0) {

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("songid", String.valueOf(songId));

			if (!TextUtil.isEmpty(bitrate)) {
				params.put("bit", bitrate);
				// The requested bitrate is both sent as bit and preset on the result object.
				music.bitrate = bitrate;
			}

			DataAcquirer acquirer = new DataAcquirer();
			// HD requests use the acquire overload with the extra 3, like the lossless song
			// requests; both branches pass a validity of 0.
			if (HDType) {
				music = (Music) acquirer.acquire(mContext, url, params, music, 0L, 3);
			} else {
				music = (Music) acquirer.acquire(mContext, url, params, music, 0L);
			}
		} else {
			music.setErrorCode(-904);
		}

		return music;
	}

	@SuppressWarnings("unchecked")
	public Music getLosslessExpMusic(long songId) {
		Music music = new Music();
		// songId must be positive, otherwise -904 is returned without a request.
		if (songId > 0) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("songid", String.valueOf(songId));
			// app_key is the client id of the public client-credentials token obtained from
			// OAuthHelper.
			params.put("app_key", OAuthHelper.getToken(mContext,
					"public_client_credentials_token")
					.getClientId());
			params.put("type", "1");
			
			DataAcquirer acquirer = new DataAcquirer();
			String url = "http://openapi.baidu.com/rest/2.0/music/song/higherInfo?";
			music = (Music) acquirer.acquire(mContext, url, params, music, 0L);
		} else {
			music.setErrorCode(-904);
		}
		
		return music;
	}

	public void getLosslessExpMusicAsync(long songId, MusicManager.MusicListener clbk) {
		DataRequestThreadPool.submit(new LosslessExpMusicJob(this, songId, clbk));
	}

	public interface MusicListener {

		public void onGetMusic(Music music);
	}
}
