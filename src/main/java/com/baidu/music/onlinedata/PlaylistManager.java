/*
 * Queries curated playlists: a paged list filtered by tag, the tag categories, and the songs of
 * one playlist. Each is available as a blocking call or as a job on the request thread pool. Every
 * request here passes a one-second validity time. Collecting a playlist is built on the async info
 * fetch. The info listener passed to it is a PlaylistCollectListener that also holds this manager,
 * the context and the caller's collect listener.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Playlist;
import com.baidu.music.model.PlaylistMusicList;
import com.baidu.music.model.PlaylistTag;
import com.baidu.utils.TextUtil;

import java.util.HashMap;

/**
 * 歌单接口类
 */
public class PlaylistManager {
	
	/**
	 * One second (1000 ms), the validity time passed to every acquire call in this class.
	 */
	private static final long CACHE_TIME_ONE_SECOND = 1000;

	// 设置缓存有效期 30分钟
	private static final long CACHE_VAILD_TIME = 30 * 60 * 1000;

	private static PlaylistManager instance;

	public PlaylistManager(Context mContext) {

	}

	protected static PlaylistManager getInstance(Context mContext) {
		if (null != instance)
			return instance;

		// The lock is RadioManager's class object, so creation here shares a monitor with any
		// other code that locks that class.
		synchronized (RadioManager.class) {
			if (null == instance) {
				instance = new PlaylistManager(mContext);
			}
		}
		return instance;
	}

		/**
		 * Returns at once; the PlayListJob receives the same arguments and the listener.
		 */
		@SuppressWarnings("unchecked")
		public void getPlayList(final Context context, final int pageNO, final int pageSize, final String sortType, final PlaylistManager.PlayListInterface.onGetPlayListListener clbk){
			DataRequestThreadPool.submit(new PlayListJob(this, context, pageNO, pageSize, sortType, clbk));
		}
		
		@SuppressWarnings("unchecked")
		public Playlist getPlayList(final Context context, final int pageNO, final int pageSize, String sortType){
			Playlist playlist = new Playlist();
			// pageNO may be 0, but pageSize must be at least 1; otherwise -904 is returned and no
			// request is made.
			if(pageNO >= 0 && pageSize > 0){
				// The requested size is mapped through MusicHelper.getPageSize before it is sent.
				int size = MusicHelper.getPageSize(pageSize);
				DataAcquirer acquirer = new DataAcquirer();
				String url = "http://openapi.baidu.com/rest/2.0/music/officialdiy/getGeDanList?";
				HashMap<String, String> params = new HashMap<String, String>();
				// sortType must not be null, since equals is called on it. The value "全部" (all)
				// sends no tag filter; any other value is sent as the tag.
				if(!sortType.equals("全部")){
					params.put("tag",sortType);
				}
				
				params.put("page_no", String.valueOf(pageNO));
				params.put("page_size", String.valueOf(size));
				playlist = (Playlist) acquirer.acquire(context, url, params, playlist, CACHE_TIME_ONE_SECOND);
			}else{
				playlist.setErrorCode(-904);// invalid parameter
			}
			
			return playlist;
	}
	

	@SuppressWarnings("unchecked")
	public void getPlayListTag(final Context context, final String tagNo, final PlaylistManager.PlayListInterface.onGetPlayListCatagoryListener clbk){
		DataRequestThreadPool.submit(new PlaylistTagJob(this, context, tagNo, clbk));
	}
	
	@SuppressWarnings("unchecked")
	public PlaylistTag getPlayListTag( final Context context, final String tagNo){
		PlaylistTag tag = new PlaylistTag();
		DataAcquirer acquirer = new DataAcquirer();// new data acquirer
		String url = "http://openapi.baidu.com/rest/2.0/music/officialdiy/getGeDanCategory?";
		HashMap<String, String> params = new HashMap<String, String>();
		// With an empty tagNo no num parameter is added, but the empty map is still passed to
		// acquire.
		if(!TextUtil.isEmpty(tagNo)){
			params.put("num", tagNo);
		}
	
		tag = (PlaylistTag) acquirer.acquire(context, url, params, tag, CACHE_TIME_ONE_SECOND);
		return tag;
	}
	
	@SuppressWarnings("unchecked")
	public void getPlayListInfo(final Context context, final String listid, final PlaylistManager.PlayListInterface.onGetPlayListInfoListener clbk){
		DataRequestThreadPool.submit(new PlayListInfoJob(this, context, listid, clbk));
	}
	
	@SuppressWarnings("unchecked")
	public PlaylistMusicList getPlayListInfo(final Context context, final String listID){
		PlaylistMusicList playlist = new PlaylistMusicList();
		// An empty list id gives -904 without a request.
		if(TextUtil.isEmpty(listID)){
			playlist.setErrorCode(-904);// invalid parameter
		}else{
			DataAcquirer acquirer = new DataAcquirer();// new data acquirer
			String url = "http://openapi.baidu.com/rest/2.0/music/officialdiy/getGeDanInfo?";
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("listid",listID);
			playlist = (PlaylistMusicList) acquirer.acquire(context, url, params, playlist, CACHE_TIME_ONE_SECOND);
		}
		
		return playlist;
	}
	
	public void collectPlayList(final Context context, String listid, final PlaylistManager.PlayListInterface.onCollectPlayLisListenert clbk){
		// The caller's collect listener is wrapped so that the playlist info fetched by the async
		// call reaches PlaylistCollectListener, which also holds this manager and the context.
		PlaylistManager.PlayListInterface.onGetPlayListInfoListener clbk2 = new PlaylistCollectListener(this, context, clbk);
		getPlayListInfo(context, listid, clbk2);
	}

	/**
	 * Groups the callback interfaces used by the async methods above.
	 */
	public interface PlayListInterface {

		public interface onGetPlayListListener {
			public void onGetPlayList(Playlist playlist);
		}

		public interface onGetPlayListCatagoryListener {
			public void onGetPlayListCatagory(PlaylistTag playlistTag);
		}

		public interface onGetPlayListInfoListener {
			public void onGetPlayListInfo(PlaylistMusicList playlistMusicList);
		}

		public interface onCollectPlayLisListenert {
			public void onCollectPlayList(int status);
		}
	}
}
