/*
 * Parses a list of songs from JSON responses whose song array can sit under any of several keys,
 * storing the resulting Music objects and a song count. parse tries each location in a fixed order
 * and stops at the first that yields an array, except that a taginfo object overrides earlier
 * results; the count then falls back to the number of parsed songs.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicList extends BaseObject {

	public int mCount;
	public List mItems;
	private String mType;

	/**
	 * mItems is null until parse or setItems sets it, so one of them must run first.
	 */
	public void addItem(Music item) {
		mItems.add(item);
	}

	@Override
	public long calculateMemSize() {
		long size = 0;
		// The 4 stands for the int mCount.
		size += (mType == null ? 0 : mType.length()) + 4;
		if (!CollectionUtil.isEmpty(mItems)) {
			for (Object obj : mItems) {
				Music item = (Music) obj;
				if (item != null) {
					size += item.calculateMemSize();
				}
			}
		}
		return size;
	}

	public int getCount() {
		return mCount;
	}

	public List getItems() {
		return mItems;
	}

	/**
	 * getType(获得音乐对象的类型)
	 * 
	 * @return 类型
	 */
	public String getType() {
		return mType;
	}

	@Override
	protected void parse(JSONObject root) {
		// A non-numeric songnums or total makes Integer.parseInt throw, which is caught below and
		// ends parsing with mItems unchanged.
		try {
			String num = root.optString("songnums");
			mCount = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(num);
			JSONArray jsonArray = root.optJSONArray("songlist");
			if (jsonArray == null) {
				jsonArray = root.optJSONArray("result");
			}
			if (jsonArray == null) {
				jsonArray = root.optJSONArray("song_list");
			}
			// taginfo wins even if an array was already found: root, mCount and jsonArray all
			// switch to its contents.
			if (root.has("taginfo")) {
				// the remaining lookups continue inside "taginfo"
				root = root.optJSONObject("taginfo");
				mCount = root.optInt("count");
				jsonArray = root.optJSONArray("songlist");
			}
			if (jsonArray == null) {
				JSONObject subJsonObject = null;
				// Each key containing billboard overwrites subJsonObject, so with several such
				// keys the last one iterated is used.
				Iterator<String> keySet = root.keys();
				while (keySet.hasNext()) {
					String sKey = keySet.next();
					if (!TextUtil.isEmpty(sKey) && sKey.contains("billboard")) {
						subJsonObject = root.optJSONObject(sKey);
					}
				}
				if (subJsonObject != null) {
					jsonArray = subJsonObject.optJSONArray("song_list");
				}
			}
			if (jsonArray == null) {
				// getJSONObject and getJSONArray throw JSONException when a key is absent; it is
				// caught so the next fallback can run.
				try {
					JSONObject jobj = root.getJSONObject("result");
					jsonArray = jobj.getJSONArray("songlist");
					String total = root.optString("total");
					mCount = TextUtil.isEmpty(total) ? 0 : Integer.parseInt(total);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (jsonArray == null) {
				try {
					JSONObject jobj = root.getJSONObject("result");
					jsonArray = jobj.getJSONArray("play_list");
					String total = root.optString("total");
					mCount = TextUtil.isEmpty(total) ? 0 : Integer.parseInt(total);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			List list = new JSONHelper().parseJSONArray(jsonArray, new Music());
			// Example: songnums "0" with 5 parsed songs gives mCount 5; a positive count from the
			// response is kept as is.
			if (mCount <= 0 && !CollectionUtil.isEmpty(list)) {
				mCount = list.size();
			}
			this.setItems(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setItems(List items) {
		mItems = items;
	}
	
	/**
	 * setType(设置音乐对象的类型)
	 * 
	 * @param type 类型
	 */
	public void setType(String type) {
		this.mType = type;
	}

	public String toString() {
		return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription
				+ ", mItems=" + mItems + "]";
	}
}
