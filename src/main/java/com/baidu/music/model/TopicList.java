/*
 * Holds a page of topics from "albumList", each built by JSONHelper with a Topic template, along
 * with the total count kept as text from "total". calculateMemSize adds the count string's length
 * to every topic's size.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicList extends BaseObject {

	public String mCount;// /< 总数量
	public List mItems;// list
	
	public void addItem(Topic pItem) {
		mItems.add(pItem);
	}
	
	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		int tmpSize = (mCount == null) ? 0 : mCount.length();
		mMemSize += (long) tmpSize;

		if (CollectionUtil.isEmpty(mItems) == false) {
			for (Object item : mItems) {
				if (item != null) {
					// Items are cast to Topic, so each song of each topic is counted too.
					mMemSize += ((Topic) item).calculateMemSize();
				}
			}
		}
		return mMemSize;
	}
	
	public int getCount() {
		// Converts the stored text on demand: "42" gives 42, a value that TextUtil.isEmpty reports
		// as empty gives 0, and non-numeric text makes Integer.parseInt throw
		// NumberFormatException.
		return TextUtil.isEmpty(mCount) ? 0 : Integer.parseInt(mCount);
	}

	public List getItems() {
		return mItems;
	}

	@Override
	protected void parse(JSONObject pJSONObject) {
		
		JSONArray jsonArrays = pJSONObject.optJSONArray("albumList");
		
		setItems(new JSONHelper().parseJSONArray(jsonArrays, new Topic()));

		mCount = pJSONObject.optString("total");

	}

	public void setItems(List items) {
		mItems = items;
	}

	@Override
	public String toString() {
		return "TopicList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mTotalCount=" + mCount + ", mItems="
				+ mItems + "]";
	}

}
