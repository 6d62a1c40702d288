/*
 * Models a radio category with a title, an id taken from "cid", and its channels from
 * "channellist". parse fills all three, handing the array to JSONHelper with a Channel template,
 * and calculateMemSize adds the two string lengths to each channel's own size.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Radio extends BaseObject {

	public String mTitle;// /< 名字
	public String mId;// /< id
	public List mItems;// list

	public void addItem(Channel pItem) {
		// Needs mItems already set by parse or setItems, since the field starts null.
		mItems.add(pItem);
	}

	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		int tmpSize = (mTitle == null) ? 0 : mTitle.length();
		mMemSize += (long) tmpSize;

		tmpSize = (mId != null) ? mId.length() : 0;
		mMemSize += (long) tmpSize;

		if (CollectionUtil.isEmpty(mItems) == false) {
			for (Object item : mItems) {
				if (item != null) {
					// Items are cast to Channel, so the list must hold only Channel objects.
					mMemSize += ((Channel) item).calculateMemSize();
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
		mTitle = pJSONObject.optString("title");
		mId = pJSONObject.optString("cid");
		JSONArray jsonArrays = pJSONObject.optJSONArray("channellist");

		setItems(new JSONHelper().parseJSONArray(jsonArrays, new Channel()));
	}

	public void setItems(List items) {
		mItems = items;
	}

	@Override
	public String toString() {
		return "Radio [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mTitle=" + mTitle + ", mType=" + mId
				+ ", mItems=" + mItems + "]";
	}

}
