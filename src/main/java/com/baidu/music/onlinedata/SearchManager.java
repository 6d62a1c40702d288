/*
 * Runs music searches against the remote open API: songs by keyword, search suggestions, artist
 * and album pictures, lyric links and lyric pictures. Each ...Async method submits a job with its
 * arguments and listener to DataRequestThreadPool. The sync methods perform the request through
 * DataAcquirer, using the Context stored by the first getInstance call. Queries that combine two
 * fields join them with dollar-sign separators, and the number of dollar signs differs by call.
 * searchLyricSync builds on searchMusic and takes the lyric link of the first hit.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Avatar;
import com.baidu.music.model.LrcPicList;
import com.baidu.music.model.Music;
import com.baidu.music.model.SearchResult;
import com.baidu.music.model.SearchSuggestion;
import com.baidu.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 百度mp3搜索管理类
 * 
 */
public class SearchManager {

	/**
	 * volatile so that the unlocked first check in getInstance sees a fully constructed instance.
	 */
	private static volatile SearchManager instance = null;
	/**
	 * Passed only by searchMusic; the other requests here use the acquire overload without a cache
	 * time. The value is 30*60*1000 = 1,800,000 ms.
	 */
	private static final long VALID_TIME = 30 * 60 * 1000;// 缓存生效时间
	private Context mContext;

	private SearchManager() {

	}

	private SearchManager(Context cxt) {
		this.mContext = cxt;
	}

	/**
	 * Double-checked lazy singleton; only the first caller's Context is stored and used for all
	 * later requests.
	 */
	protected static SearchManager getInstance(Context cxt) {
		if (instance != null) {
			return instance;
		}

		synchronized (SearchManager.class) {
			if (instance == null) {
				instance = new SearchManager(cxt);
			}
		}

		return instance;
	}

	/**
	 * 搜索歌手头像
	 * 
	 * @param artist
	 * @param listener
	 */
	public void searchArtistAvatarAsync(String artist, SearchManager.SearchListener listener) {
		DataRequestThreadPool.submit(new ArtistAvatarSearchJob(this, artist, listener));
	}

	/**
	 * Returns null without a request for an empty artist. Otherwise it returns the mUrl of the
	 * parsed Avatar, or null if acquire returns null.
	 */
	public String searchArtistAvatar(String artist) {
		String result = null;

		if (TextUtil.isEmpty(artist)) {
			return result;
		}
		DataAcquirer dataAcquirer = new DataAcquirer();
		Avatar avatar = new Avatar();
		String query = artist;

		Map params = new HashMap();
		params.put("query", query);
		// The same photo endpoint serves searchAlbumPictureSync, which sends type 1 instead of 0.
		params.put("type", "0");
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/search/photo?";
		avatar = (Avatar) dataAcquirer.acquire(mContext, urlAddress, params,
				avatar);

		if (avatar != null) {
			result = avatar.mUrl;
		}
		return result;
	}

	public void searchAlbumPictureAsync(String artist, String album,
			SearchManager.SearchListener listener) {
		DataRequestThreadPool.submit(new AlbumPictureSearchJob(this, artist, album,listener));
	}

	public String searchAlbumPictureSync(String artist, String album) {
		String result = null;

		// A request is made if either name is present; only when both are empty does it return
		// null.
		if (TextUtil.isEmpty(artist) && TextUtil.isEmpty(album)) {
			return result;
		}

		DataAcquirer dataAcquirer = new DataAcquirer();
		Avatar avatar = new Avatar();
		// Nulls become empty strings around a $$ separator: artist A with album null gives A$$,
		// and album B alone gives $$B.
		String query = (artist == null ? "" : artist) + "$$" + (album == null ? "" : album);

		Map params = new HashMap();
		params.put("query", query);
		params.put("type", "1");
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/search/photo?";
		avatar = (Avatar) dataAcquirer.acquire(mContext, urlAddress, params,
				avatar);

		if (avatar != null) {
			result = avatar.mUrl;
		}
		return result;
	}

	/**
	 * 搜索歌词
	 * 
	 * @param songName
	 * @param artistName
	 * @param listener
	 */
	public void searchLyricAsync(String songName, String artistName,
			SearchManager.SearchListener listener) {
		DataRequestThreadPool.submit(new LyricSearchJob(this, songName, artistName,listener));
	}

	public String searchLyricSync(String songName, String artistName) {
		String result = null;
		// Without a song name it returns null at once; the artist is optional.
		if (TextUtil.isEmpty(songName)) {
			return result;
		}

		String keyword = songName;

		if (!TextUtil.isEmpty(artistName)) {
			// Three dollar signs here, unlike the two in the picture queries: song Song with
			// artist Singer gives the keyword Song$$$Singer.
			keyword += "$$$" + artistName;
		}

		// Requests page 1 with count 10 and keeps only the first item; a null result or an empty
		// item list leaves the result null.
		SearchResult searchResult = searchMusic(keyword, 1, 10);

		if (searchResult != null && searchResult.mItems != null
				&& searchResult.mItems.size() != 0) {
			Music music = (Music) searchResult.mItems.get(0);
			result = music.mLrcLink;
		}
		return result;
	}

	public LrcPicList getLyricPic(Context cxt, String songName, String artistName) {
		String key = songName;
		LrcPicList result = null;

		// There is no empty check on songName. With no artist the key is songName alone, and with
		// songName null and artist X, string concatenation gives null$$X.
		if (!TextUtil.isEmpty(artistName)) {
			key = key + "$$" + artistName;
		}

		DataAcquirer dataAcquirer = new DataAcquirer();
		Map params = new HashMap();
		params.put("query", key);
		params.put("type", "2");

		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/search/lrcpic?";
		result = new LrcPicList();
		result = (LrcPicList) dataAcquirer.acquire(mContext, urlAddress, params,
				result);

		return result;
	}

	public void getLyricPicAsync(Context cxt, String songName,
			String artistName, SearchManager.LrcPicSearchListener listener) {
		DataRequestThreadPool.submit(new LyricPicSearchJob(this, cxt, songName,
				artistName, listener));
	}


	/**
	 * 搜索推荐
	 * 
	 * @param keyword
	 * @param listener
	 */
	public void getSearchSuggestionAsync(String keyword,
			SearchManager.SearchListener listener) {
		DataRequestThreadPool.submit(new SearchSuggestionJob(this, keyword,listener));
	}

	public SearchSuggestion getSearchSuggestion(String keyword) {
		SearchSuggestion result = new SearchSuggestion();
		// An empty keyword returns a SearchSuggestion with error -904 and no request.
		if (TextUtil.isEmpty(keyword)) {
			result.setErrorCode(-904);
			return result;
		}

		Map params = new HashMap();
		params.put("query", keyword);
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/search/suggestion?";
		DataAcquirer dataAcquirer = new DataAcquirer();
		result = (SearchSuggestion) dataAcquirer.acquire(mContext, urlAddress,
				params, result);

		return result;
	}

	/**
	 * 搜索音乐
	 * 
	 * @param keyword
	 * @param atPage
	 * @param count
	 * @param listener
	 */
	public void searchMusicAsync(String keyword, int atPage, int count,
			SearchManager.SearchListener listener) {
		DataRequestThreadPool.submit(new MusicSearchJob(this, keyword, atPage, count,
				listener));
	}
	public SearchResult searchMusic(String keyword, int atPage, int count) {
		SearchResult result = new SearchResult();
		// Rejects an empty keyword, a negative page or a non-positive count with error -904; page
		// 0 passes.
		if (TextUtil.isEmpty(keyword) || atPage < 0 || count <= 0) {
			result.setErrorCode(-904);
			return result;
		}

		// page_size is the value returned by MusicHelper.getPageSize, not count itself.
		int pageSize = MusicHelper.getPageSize(count);

		DataAcquirer dataAcquirer = new DataAcquirer();
		Map params = new HashMap();
		params.put("query", keyword);
		params.put("page_no", String.valueOf(atPage));
		params.put("page_size", String.valueOf(pageSize));

		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/search/common?";

		result = (SearchResult) dataAcquirer.acquire(mContext, urlAddress,
				params, result, VALID_TIME);
		return result;
	}

	public interface SearchListener {
		public void onSearchMusic(SearchResult result);

		public void onGetSearchSuggestion(SearchSuggestion suggestion);

		public void onSearchArtistAvatar(String url);

		public void onSearchAlbumPicture(String url);

		public void onSearchLyric(String url);
	}

	/**
	 * A separate listener because getLyricPicAsync delivers a LrcPicList, which none of the
	 * SearchListener methods take.
	 */
	public interface LrcPicSearchListener {
		public void onGetLrcPicList(LrcPicList lrcPicList);
	}
}
