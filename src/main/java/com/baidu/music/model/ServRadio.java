/*
 * Reads a radio channel response: its status, channel name and short name, and its songs as Music
 * objects. parse first treats "result" as an object and takes songs from "songinfo" and then
 * "list". When getJSONObject fails, it reads "result" as the song array itself. calculateMemSize
 * sums the three string lengths and each song's size.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServRadio extends BaseObject {
	
	private String mStatus;
	private String mChName;
	private String mChSname;
	private List mItems;// list
	
	
	@Override
	public long calculateMemSize() {

		long mMemSize = 0;
		int tmpSize = (mStatus == null)? 0:mStatus.length();
		mMemSize += (long)tmpSize;
		
		tmpSize = (mChName == null)? 0:mChName.length();
		mMemSize += (long)tmpSize;
		
		tmpSize = (mChSname == null)? 0:mChSname.length();
		mMemSize += (long)tmpSize;
		
		
		if (!CollectionUtil.isEmpty(mItems)) {
			for (Object item : mItems) {
				if (item != null) {
					// Items are cast to Music, matching the template that every parse branch
					// passes to JSONHelper.
					mMemSize += ((Music) item).calculateMemSize();
				}
			}
		}
		return mMemSize;
	
	}

	public String getCh_name() {
		return mChName;
	}
	public String getCh_sname() {
		return mChSname;
	}

	public List getItems() {
		return mItems;
	}
	
	public String getStatus() {
		return mStatus;
	}
	
	@Override
	protected void parse(JSONObject pJSONObject) {
		try {
			// getJSONObject throws JSONException when "result" is missing or not an object, which
			// sends control to the catch block.
			JSONObject result = pJSONObject.getJSONObject("result");
			mStatus = result.optString("status");
			mChName= result.optString("ch_name");
			mChSname = result.optString("ch_sname");
			JSONArray m = result.optJSONArray("songinfo");
			if(m!= null)
				setItems(new JSONHelper().parseJSONArray(
					m, new Music()));
			// When both "songinfo" and "list" are present, this second call replaces the first, so
			// "list" wins; when neither is present, mItems keeps its earlier value.
			JSONArray m2 = result.optJSONArray("list");
			if(m2!= null)
				setItems(new JSONHelper().parseJSONArray(
					m2, new Music()));
		} catch (JSONException e) {
			// "result" is not an object: fall back to reading it as a song array
			e.printStackTrace();
			JSONArray result = pJSONObject.optJSONArray("result");
			if (result != null) {
				setItems(new JSONHelper()
						.parseJSONArray(result, new Music()));
			}
		}
		
	}

	public void setCh_name(String mChName) {
		this.mChName = mChName;
	}
	
	public void setCh_sname(String mChSname) {
		this.mChSname = mChSname;
	}
	
	public void setItems(List items) {
		mItems = items;
	}

	public void setStatus(String status) {
		mStatus = status;

	}
	
	@Override
	public String toString() {
		return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mStatus=" + mStatus + ", mChName="
				+ mChName + ", mChSname=" + mChSname + ", mItems=" + mItems
				+ "]";
	}

}
