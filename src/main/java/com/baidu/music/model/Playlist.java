/*
 * Holds one page of playlists parsed from a result object: a total, a havemore value and
 * PlaylistItems entries from its content array.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Playlist extends BaseObject {
	private List mItems;
	private int mTotal;
	private int mHavemore;

	@Override
	public long calculateMemSize() {
		long size = 0;
		// Four bytes each for the two ints mTotal and mHavemore.
		size += 4 + 4;
		if (!CollectionUtil.isEmpty(mItems)) {
			for (Object obj : mItems) {
				// Elements must be PlaylistItems or the cast throws.
				PlaylistItems item = (PlaylistItems) obj;
				if (item != null) {
					size += item.calculateMemSize();
				}
			}
		}
		return size;
	}

	/**
	 * @return the mHavemore
	 */
	public int getHavemore() {
		return mHavemore;
	}

	/**
	 * @return the mItems
	 */
	public List getItems() {
		return mItems;
	}

	/**
	 * @return the mTotal
	 */
	public int getTotal() {
		return mTotal;
	}

	@Override
	protected void parse(JSONObject root) {
		try {
			JSONObject jobj;
			// Without a result object the JSONException is caught and no field changes; a
			// non-numeric total or havemore throws NumberFormatException, which this catch does
			// not cover.
			jobj = root.getJSONObject("result");
			String num = jobj.optString("total");
			mTotal = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(num);
			num = jobj.optString("havemore");
			mHavemore = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(num);
			JSONArray jsonArray = jobj.optJSONArray("content");
			List list = new JSONHelper()
					.parseJSONArray(jsonArray, new PlaylistItems());
			this.setItems(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param mHavemore
	 *            the mHavemore to set
	 */
	public void setHavemore(int mHavemore) {
		this.mHavemore = mHavemore;
	}

	/**
	 * @param items
	 *            the mItems to set
	 */
	public void setItems(List items) {
		mItems = items;
	}

	/**
	 * @param mTotal
	 *            the mTotal to set
	 */
	public void setTotal(int mTotal) {
		this.mTotal = mTotal;
	}

	public String toString() {
		// Output is labelled MusicList, and mTotal and mHavemore follow without a comma separator.
		return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription + "mTotal="
				+ mTotal + "mHavemore=" + mHavemore+ ", mItems=" + mItems
				+ "]";
	}
}
