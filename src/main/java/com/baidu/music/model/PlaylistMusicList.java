/*
 * Holds one playlist with its descriptive fields and the Music entries it contains, all read by
 * parse from the response's result object. calculateMemSize combines fixed sizes for the four int
 * fields with string lengths and each song's own estimate; getters and setters expose the fields
 * directly, with no setter for mDesc.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistMusicList extends BaseObject {

	private String mListid;
	private int mListenum;
	private int mCollectnum;
	private String mTitle;
	private String mPic_300;
	private String mTag;
	private String mPic_w300;
	private int mWidth;
	private String mUrl;
	private List mItems;
	private int mHeight;
	private String mDesc;
	

	@Override
	public long calculateMemSize() {
		long size = 0;

		// Ints count as 4 each; every string field counts its character length, null as 0.
		size += 4 + // mCollectnum
				4 + // mHeight
				4 + // mListenum
				4 + // mWidth
				(mTitle == null ? 0 : mTitle.length()) +
				(mListid == null ? 0 : mListid.length()) +
				(mPic_300 == null ? 0 : mPic_300.length()) +
				(mTag == null ? 0 : mTag.length()) +
				(mPic_w300 == null ? 0 : mPic_w300.length()) +
				(mUrl == null ? 0 : mUrl.length()) +
				(mDesc == null ? 0 : mDesc.length());

		if (!CollectionUtil.isEmpty(mItems)) {
			for (Object obj : mItems) {
				// mItems must hold only Music objects or this cast throws.
				Music item = (Music) obj;
				if (item != null) {
					size += item.calculateMemSize();
				}
			}
		}
		return size;
	}
	
	public int getCollectnum() {
		return mCollectnum;
	}
	public String getDesc() {
		return mDesc;
	}
	public int getHeight() {
		return mHeight;
	}
	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List getItems() {
		return mItems;
	}
	public int getListenum() {
		return mListenum;
	}
	public String getListid() {
		return mListid;
	}
	public String getPic_300() {
		return mPic_300;
	}
	public String getPic_w300() {
		return mPic_w300;
	}
	public String getTag() {
		return mTag;
	}
	public String getTitle() {
		return mTitle;
	}
	public String getUrl() {
		return mUrl;
	}
	public int getWidth() {
		return mWidth;
	}
	@Override
	protected void parse(JSONObject json) {
		JSONObject root;
		try {
			// A missing result object throws JSONException before any field is written, so the
			// object keeps its prior state.
			root = json.getJSONObject("result");
			mListid = root.optString("listid");
			String num = root.optString("listenum");
			// The emptiness check uses num, then the same key is read again for parsing; a
			// non-numeric value throws NumberFormatException, which the JSONException catch does
			// not cover.
			mListenum = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(root
					.optString("listenum"));
			num = root.optString("collectnum");
			mCollectnum = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(root
					.optString("collectnum"));
			mTitle = root.optString("title");
			mPic_300 = root.optString("pic_300");
			mTag = root.optString("tag");
			mPic_w300 = root.optString("pic_w300");
			num = root.optString("width");
			mWidth = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(root
					.optString("width"));
			num = root.optString("height");
			mHeight = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(root
					.optString("height"));
			mUrl = root.optString("url");
			mDesc = root.optString("desc");
			// Each entry of content is turned into a Music through JSONHelper, which is passed a
			// fresh Music.
			JSONArray jsonArray = root.optJSONArray("content");
			List list = new JSONHelper()
					.parseJSONArray(jsonArray, new Music());
			this.setItems(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public void setCollectnum(int mCollectnum) {
		this.mCollectnum = mCollectnum;
	}
	public void setHeight(int mHeight) {
		this.mHeight = mHeight;
	}
	/**
	 * Replaces the list reference; getItems and calculateMemSize then use the caller's list.
	 */
	public void setItems(List items) {
		mItems = items;
	}
	public void setListenum(int mListenum) {
		this.mListenum = mListenum;
	}
	public void setListid(String mListid) {
		this.mListid = mListid;
	}
	public void setPic_300(String mPic_300) {
		this.mPic_300 = mPic_300;
	}
	public void setPic_w300(String mPic_w300) {
		this.mPic_w300 = mPic_w300;
	}
	public void setTag(String mTag) {
		this.mTag = mTag;
	}
	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}
	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}
	public void setWidth(int mWidth) {
		this.mWidth = mWidth;
	}

	public String toString() {
		// Output is labelled MusicList.
		return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mListid=" + mListid + ", mListenum="
				+ mListenum + ", mCollectnum=" + mCollectnum + ", mTitle="
				+ mTitle + ", mPic_300=" + mPic_300 + ", mTag=" + mTag
				+ ", mPic_w300=" + mPic_w300 + ", mWidth=" + mWidth
				+ ", mUrl=" + mUrl + ", mItems=" + mItems + ", mHeight="
				+ mHeight+ ", mDesc="+mDesc+"]";
	}
}
