/*
 * Fetches the tag catalog and paged song lists for one tag from the remote open API. The async
 * methods submit jobs carrying the manager, Context, arguments and listener to
 * DataRequestThreadPool. The sync methods use the Context passed on each call, because the
 * constructor stores nothing. Results come back as a MusicList or a TagList, with error -904 set
 * on invalid song-list arguments.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.TagList;
import com.baidu.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 标签管理类
 * 
 */
public class TagManager {

	private static TagManager instance = null;

	protected TagManager(Context cxt) {
	}

	/**
	 * Double-checked lazy singleton. The Context goes to a constructor that keeps nothing, so
	 * every caller gets the same stateless instance.
	 */
	protected static TagManager getInstance(Context cxt) {
		if (instance != null) {
			return instance;
		}

		synchronized (TagManager.class) {
			if (instance == null) {
				instance = new TagManager(cxt);
			}
		}

		return instance;
	}

	/**
	 * 获取标签
	 * 
	 * @param cxt
	 * @param tagName
	 * @param atPage
	 * @param size
	 * @param listener
	 */
	public void getMusicListAsync(Context cxt, String tagName, int atPage,
			int size, TagManager.TagListener listener) {
		DataRequestThreadPool.submit(new TagMusicListJob(this, cxt, tagName, atPage,
				size, listener));
	}

	public MusicList getMusicListSync(Context cxt, String tagName, int atPage,
			int size) {
		MusicList musicList = new MusicList();
		// An empty tag name, a negative page or a non-positive size gives error -904 with no
		// request.
		if (TextUtil.isEmpty(tagName) || atPage < 0 || size <= 0) {
			musicList.setErrorCode(-904);
			return musicList;
		}

		DataAcquirer dataAcquirer = new DataAcquirer();
		Map params = new HashMap();
		params.put("tagname", String.valueOf(tagName));
		params.put("page_no", String.valueOf(atPage));
		// Unlike the other paged calls in these managers, size is sent as it is, without
		// MusicHelper.getPageSize.
		params.put("page_size", String.valueOf(size));
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/tag/songlist?";
		musicList = (MusicList) dataAcquirer.acquire(cxt, urlAddress, params,
				musicList);
		return musicList;
	}

	public void getTagListAsync(Context cxt, TagManager.TagListener listener) {
		DataRequestThreadPool.submit(new TagListJob(this, cxt, listener));
	}

	/**
	 * Catalog request with no parameters and no cache-time argument.
	 */
	public TagList getTagListSync(Context cxt) {
		TagList tagList = new TagList();

		DataAcquirer dataAcquirer = new DataAcquirer();
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/tag/catalog?";
		tagList = (TagList) dataAcquirer.acquire(cxt, urlAddress, null, tagList);
		return tagList;
	}

	public interface TagListener {
		public void onGetTagList(TagList tagList);

		public void onGetTagMusicList(MusicList musicList);
	}
}
