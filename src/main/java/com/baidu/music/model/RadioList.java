/*
 * Wraps the "catalog" array of a response as a list of Radio objects and reports their combined
 * size. parse passes the array to JSONHelper with a Radio template and replaces mItems with the
 * result on each call.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadioList extends BaseObject {
	
	public List mItems;// items of RadioList

	public void addItem(Radio pItem) {
		mItems.add(pItem);
	}

	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		if (CollectionUtil.isEmpty(mItems) == false) {
			for (Object item : mItems) {
				if (item != null) {
					// Each item is cast to Radio; its size already includes its title, id and
					// channels.
					mMemSize += ((Radio) item).calculateMemSize();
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
		
		JSONArray jsonArrays = pJSONObject.optJSONArray("catalog");
		
		setItems(new JSONHelper().parseJSONArray(jsonArrays, new Radio()));
	}

	public void setItems(List items) {
		mItems = items;
	}

	@Override
	public String toString() {
		return "RadioList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mItems=" + mItems + "]";
	}

	
}
