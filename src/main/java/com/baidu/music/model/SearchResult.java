/*
 * Collects one search response: the query, related-query words, a song list, a total count, and an
 * optional artist and album. In parse, the query and related words are always overwritten, while
 * the songs, count, artist and album keep their earlier values when their keys are absent.
 * calculateMemSize adds the string lengths to the nested objects' sizes.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResult extends BaseObject {
	public String mQuery;// /< 查询关键字
	public String mRsWords;// /< 相关查询
	/**
	 * Starts as an empty list so addItem works before any parse.
	 */
	public List mItems = new ArrayList();// list
	public Artist mArtist;
	public Album mAlbum;
	public String mCount;

	public void addItem(Music pItem) {

		mItems.add(pItem);
	}

	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		int tmpSize = (mQuery == null) ? 0 : mQuery.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mRsWords == null) ? 0 : mRsWords.length();
		mMemSize += (long) tmpSize;

		mMemSize += (mArtist == null) ? 0 : mArtist.calculateMemSize();

		mMemSize += (mAlbum == null) ? 0 : mAlbum.calculateMemSize();

		tmpSize = (mCount == null) ? 0 : mCount.length();
		mMemSize += (long) tmpSize;
		if (CollectionUtil.isEmpty(mItems) == false) {
			for (Object item : mItems) {
				if (item != null) {
					mMemSize += ((Music) item).calculateMemSize();
				}
			}
		}
		return mMemSize;
	}

	public List getItems() {
		return mItems;
	}

	@Override
	protected void parse(JSONObject pJSONObject) {
		mQuery = pJSONObject.optString("query");
		mRsWords = pJSONObject.optString("rs_words");
		if (pJSONObject.has("song_list")) {
			JSONArray jsonArrays = pJSONObject.optJSONArray("song_list");
			// Replaces the initial list, so songs added through addItem before parse are dropped.
			mItems = new JSONHelper().parseJSONArray(jsonArrays, new Music());
		}
		
		JSONObject pageObject = pJSONObject.optJSONObject("pages");
		if(pageObject != null) {
			mCount = pageObject.optString("total");
		}
		
		if (pJSONObject.optJSONObject("artist") != null) {
			mArtist = new Artist();
			// The artist is passed as its JSON text, while the album below is passed as the object
			// itself.
			mArtist.parse(pJSONObject.optJSONObject("artist").toString());
		}

		if (pJSONObject.optJSONObject("album") != null) {
			mAlbum = new Album();
			mAlbum.parse(pJSONObject.optJSONObject("album"));
		}

	}

}
