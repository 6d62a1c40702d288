package com.baidu.music.model;

import com.baidu.utils.TextUtil;

import org.json.JSONObject;

/**
 * Summary of one playlist: id, counts, title, tag, picture links and two integer dimensions.
 */
public class PlaylistItems extends BaseObject {

	private String mListid;
	private int mListenum;
	private int mCollectnum;
	private String mTitle;
	private String mPic_300;
	private String mTag;
	private String mPic_w300;
	private int mWidth;
	private int mHeight;

	@Override
	public long calculateMemSize() {
		long size = 0;
		// The four ints (listenum, collectnum, width, height) count as 4 each; strings count their
		// length, and null counts 0.
		size += (mListid == null ? 0 : mListid.length()) + 4 + 4
				+ (mTitle == null ? 0 : mTitle.length())
				+ (mPic_300 == null ? 0 : mPic_300.length())
				+ (mTag == null ? 0 : mTag.length())
				+ (mPic_w300 == null ? 0 : mPic_w300.length()) + 4 + 4;
		return size;
	}

	/**
	 * @return mCollectnum
	 */
	public int getCollectnum() {
		return mCollectnum;
	}

	/**
	 * @return mHeight
	 */
	public int getHeight() {
		return mHeight;
	}

	/**
	 * @return mListenum
	 */
	public int getListenum() {
		return mListenum;
	}

	/**
	 * @return mListid
	 */
	public String getListid() {
		return mListid;
	}

	/**
	 * @return mPic_300
	 */
	public String getPic_300() {
		return mPic_300;
	}

	/**
	 * @return mPic_w300
	 */
	public String getPic_w300() {
		return mPic_w300;
	}

	/**
	 * @return mTag
	 */
	public String getTag() {
		return mTag;
	}

	/**
	 * @return mTitle
	 */
	public String getTitle() {
		return mTitle;
	}

	/**
	 * @return mWidth
	 */
	public int getWidth() {
		return mWidth;
	}

	@Override
	protected void parse(JSONObject root) {
		// String fields become "" when their key is missing.
		mListid = root.optString("listid");
		String num = root.optString("listenum");
		// Each numeric field is read twice; the second read returns the same text as num. Empty
		// gives 0.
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
		// A non-numeric value throws NumberFormatException out of parse, leaving later fields
		// unset.
		mWidth = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(root
				.optString("width"));
		num = root.optString("height");
		mHeight = TextUtil.isEmpty(num) ? 0 : Integer.parseInt(root
				.optString("height"));
	}

	/**
	 * @param mCollectnum the mCollectnum to set
	 */
	public void setCollectnum(int mCollectnum) {
		this.mCollectnum = mCollectnum;
	}

	/**
	 * @param mHeight the mHeight to set
	 */
	public void setHeight(int mHeight) {
		this.mHeight = mHeight;
	}

	/**
	 * @param mListenum the mListenum to set
	 */
	public void setListenum(int mListenum) {
		this.mListenum = mListenum;
	}

	/**
	 * @param mListid the mListid to set
	 */
	public void setListid(String mListid) {
		this.mListid = mListid;
	}

	/**
	 * @param mPic_300 the mPic_300 to set
	 */
	public void setPic_300(String mPic_300) {
		this.mPic_300 = mPic_300;
	}

	/**
	 * @param mPic_w300 the mPic_w300 to set
	 */
	public void setPic_w300(String mPic_w300) {
		this.mPic_w300 = mPic_w300;
	}

	/**
	 * @param mTag the mTag to set
	 */
	public void setTag(String mTag) {
		this.mTag = mTag;
	}

	/**
	 * @param mTitle the mTitle to set
	 */
	public void setTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	/**
	 * @param mWidth the mWidth to set
	 */
	public void setWidth(int mWidth) {
		this.mWidth = mWidth;
	}

	public String toString() {
		return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mListid=" + mListid + ", mListenum="
				+ mListenum + ", mCollectnum=" + mCollectnum + ", mTitle="
				+ mTitle + ", mPic_300=" + mPic_300 + ", mTag=" + mTag
				+ ", mPic_w300=" + mPic_w300 + ", mWidth=" + mWidth
				+ ", mHeight=" + mHeight + "]";
	}
}
