/*
 * Models a themed album with its name, pictures, description, creation time, code and songs. parse
 * maps JSON keys to fields ("createTime", "pic", "pic_qq", "pic_s640", "desc" and others) and
 * hands the "list" array to JSONHelper with a Music template, replacing mItems. calculateMemSize
 * adds the lengths of the name, picture, description, creation time and code to each song's size.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Topic extends BaseObject {

	public String mName; // /< 专辑名称
	public String mPicture;// /< 图片
	public String mDescription;// /< 描述
	public String mCreateTime; // /< 创建时间
	public String mCode; // /< 专辑code
	public String mPicSmall;
	public String mPic640;
	public List mItems;// list

	public void addMusic(Music pItem) {
		// Needs mItems to hold a list first; it is null until parse or setItems runs.
		mItems.add(pItem);

	}

	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		int tmpSize = (mName == null) ? 0 : mName.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mPicture == null) ? 0 : mPicture.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mDescription == null) ? 0 : mDescription.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mCreateTime == null) ? 0 : mCreateTime.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mCode == null) ? 0 : mCode.length();
		mMemSize += (long) tmpSize;
		// For a name of "Hits" and a code of "h1", with the other strings empty, the strings add 4
		// + 2 = 6 before any songs are counted.
		if (CollectionUtil.isEmpty(mItems) == false) {
			for (Object item : mItems) {
				if (item != null) {
					mMemSize += ((Music) item).calculateMemSize();
				}
			}
		}
		return mMemSize;
	}

	public List getMusicList() {
		return mItems;
	}

	@Override
	protected void parse(JSONObject pJSONObject) {

		mCreateTime = pJSONObject.optString("createTime");
		mName = pJSONObject.optString("name");
		mPicture = pJSONObject.optString("pic");
		mCode = pJSONObject.optString("code");
		mDescription = pJSONObject.optString("desc");
		mPicSmall = pJSONObject.optString("pic_qq");
		mPic640 = pJSONObject.optString("pic_s640");
		
		JSONArray jsonArrays = pJSONObject.optJSONArray("list");

		// getMusicList returns whatever JSONHelper builds here.
		setItems(new JSONHelper().parseJSONArray(jsonArrays, new Music()));

	}

	public void setItems(List items) {
		mItems = items;
	}

	@Override
	public String toString() {
		return "Topic [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mAlbumName=" + mName + ", mAlbumPic="
				+ mPicture + ", mDesc=" + mDescription + ", mCreateTime="
				+ mCreateTime + ", mCode=" + mCode + ", mSongItems=" + mItems
				+ "]";
	}

}
