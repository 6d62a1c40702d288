/*
 * Serves lossless-quality content: public song lists (whole or paged), the play info of one song,
 * and the user's own song list. The list methods work like the other managers: a blocking acquire,
 * or a job on the request thread pool. The async entry points for one song and for the user list
 * first check the user implicit-grant token through isValid. With an invalid token they call the
 * engine's onAccountTokenInvalid instead of submitting, so the listener is never called. The song
 * and user-list requests go over https and pass an extra acquire argument of 3.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.SDKEngine;
import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.utils.LogUtil;

import java.util.HashMap;

/**
 * 无损音质相关接口 该类功能为无损音质下载接口, 只能通过token下载, 因此请确保token有效性再使用其接口。
 */
public class LosslessManager {

	/**
	 * One minute (1 × 60 × 1000 ms), much shorter than the HD and fresh-music validity times.
	 */
	private static final long VALID_TIME = 1 * 60 * 1000;

	private static LosslessManager instance;

	private LosslessManager(Context context) {

	}

	/**
	 * The context is ignored. The debug log is reached only when the first check found no
	 * instance, so it is skipped on the fast path.
	 */
	protected static LosslessManager getInstance(Context context) {

		if (null != instance)
			return instance;
		synchronized (LosslessManager.class) {
			if (null == instance) {
				instance = new LosslessManager(context);
			}
		}
		LogUtil.d("LosslessManager", "getInstance");
		return instance;
	}

	@SuppressWarnings("unchecked")
	public void getLossLessMusicListAsync(Context context,
			LosslessManager.LossLessMusicListener clbk) {
		DataRequestThreadPool.submit(new LossLessMusicListJob(this, context, clbk));
	}

	@SuppressWarnings("unchecked")
	public void getLossLessMusicListAsync(Context context, int pageNo,
			int pageSize, LosslessManager.LossLessMusicListener clbk) {
		DataRequestThreadPool.submit(new PagedLossLessMusicListJob(this, context, pageNo, pageSize, clbk));
	}

	@SuppressWarnings("unchecked")
	public MusicList getLossLessMusicList(Context context) {
		MusicList list = new MusicList();
		DataAcquirer acquirer = new DataAcquirer();
		String url = "http://openapi.baidu.com/rest/2.0/music/hot/highsong?";
		list = (MusicList) acquirer.acquire(context, url, null, list, VALID_TIME);
		return list;
	}

	@SuppressWarnings("unchecked")
	public MusicList getLossLessMusicList(Context context, int pageNo,
			int pageSize) {

		MusicList list = new MusicList();
		// Page number and size must both be at least 1; otherwise -904 is returned and no request
		// is made.
		if (pageNo <= 0 || pageSize <= 0) {
			list.setErrorCode(-904);// invalid parameter
		} else {
			DataAcquirer acquirer = new DataAcquirer();// new data acquirer

			String url = "http://openapi.baidu.com/rest/2.0/music/hot/highsong?";

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("page_no", String.valueOf(pageNo));
			params.put("page_size", String.valueOf(pageSize));
			params.put("ver", "2");

			list = (MusicList) acquirer.acquire(context, url, params, list, VALID_TIME);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	private Music getLosslessMusicImp(Context context, long songId) {

		Music music = new Music();// new music

		DataAcquirer acquirer = new DataAcquirer();// new data acquirer
		String url = "https://openapi.baidu.com/rest/2.0/music/lossless/playinfo?";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("song_id", String.valueOf(songId));
		// The bitrate is preset on the object before acquire fills it.
		music.bitrate = "1000";

		// Same acquire call as the lists plus the trailing 3; the user-list request uses it too.
		music = (Music) acquirer.acquire(context, url, params, music, VALID_TIME, 3);

		return music;
	}

	public Music getLosslessMusic(Context context, long songId) {
		// Blocking call with no token check; only the listener-based variant checks the token.
		return getLosslessMusicImp(context, songId);
	}

	public void getLosslessMusicSync(Context context, long songId,
			LosslessManager.LosslessListener clbk) {
		// Returns at once; the token is checked on the calling thread before anything is
		// submitted.
		if (isValid(context)) {
			DataRequestThreadPool.submit(new LosslessMusicJob(this, context, songId, clbk));
		}
	}

	@SuppressWarnings("unchecked")
	final MusicList getUserSongListImp(Context context, int pageNO, int pageSize) {
		MusicList list = new MusicList();
		DataAcquirer acquirer = new DataAcquirer();
		String url = "https://openapi.baidu.com/rest/2.0/music/lossless/usersonglist?";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_no", String.valueOf(pageNO));
		params.put("page_size", String.valueOf(pageSize));
		// pageNO and pageSize are sent unchecked, so zero or negative values go out in the
		// request.
		list = (MusicList) acquirer.acquire(context, url, params, list, VALID_TIME, 3);
		return list;
	}

	public MusicList getUserSongList(Context context, int pageNO, int pageSize) {
		return getUserSongListImp(context, pageNO, pageSize);
	}

	public void getUserSongListSync(Context context, int pageNO, int pageSize,
			LosslessManager.LosslessListener clbk) {
		if (isValid(context)) {
			DataRequestThreadPool.submit(new UserSongListJob(this, context, pageNO, pageSize, clbk));
		}
	}

	private boolean isValid(Context context) {
		// validate returns a long, and anything at or below zero counts as invalid; e.g. 0
		// triggers onAccountTokenInvalid and a false result.
		long vaild = OAuthHelper.validate(context, "user_implicit_grant_token");
		if (vaild <= 0) {
			SDKEngine.getInstance().getInterface().onAccountTokenInvalid();

			return false;
		}
		return true;
	}

	/**
	 * Shared by the song request and the user-list request, so an implementer must provide both
	 * callbacks.
	 */
	public interface LosslessListener {
		public void onGetLosslessMusic(Music music);

		public void onGetUserSongList(MusicList musicList);
	}

	public interface LossLessMusicListener {
		public void onGetLossLessMusicList(MusicList musicList);
	}
}
