/*
 * Holds one chart entry read from "bill_id", "name", "in_cata" and "is_artist", all kept as
 * strings.
 */
package com.baidu.music.model;

import org.json.JSONObject;

public class TopList extends BaseObject {

	public String mBillId;// /< 排行榜类型id
	public String mName;// /< 排行名
	public String mInCata;// /< 是否在目录里
	public String mIsArtist;// /< 是否是歌手榜

	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		// The size is the summed length of the four strings, with null counting as 0: a bill id of
		// "1" and a name of "Hot", with the others empty, give 1 + 3 = 4.
		int tmpSize = (mBillId == null) ? 0 : mBillId.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mName == null) ? 0 : mName.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mInCata == null) ? 0 : mInCata.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mIsArtist == null) ? 0 : mIsArtist.length();
		mMemSize += (long) tmpSize;
		return mMemSize;
	}

	@Override
	protected void parse(JSONObject pJSONObject) {
		// optString gives an empty string rather than null for a missing key.
		mBillId = pJSONObject.optString("bill_id");
		mName = pJSONObject.optString("name");
		mInCata = pJSONObject.optString("in_cata");
		mIsArtist = pJSONObject.optString("is_artist");
	}

	@Override
	public String toString() {
		return "TopList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mBillId=" + mBillId + ", mName="
				+ mName + ", mInCata=" + mInCata + ", mIsArtist=" + mIsArtist
				+ "]";
	}

}
