/*
 * Keeps the strings of a "title" array as a tag list and sizes them by character count.
 */
package com.baidu.music.model;

import com.baidu.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagList extends BaseObject {

	private List mItems;// list

	public void addItem(String pItem) {
		// Needs mItems set first; it is null until parse finds a "title" array or setItems runs.
		mItems.add(pItem);
	}

	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		if (CollectionUtil.isEmpty(mItems) == false) {
			for (Object item : mItems) {
				int tmpSize = 0;
					if (item != null) {
						tmpSize = ((String) item).length();
					}
					mMemSize += (long) tmpSize;
			}
		}
		return mMemSize;
	}

	public List getItems() {
		return mItems;
	}

	@Override
	protected void parse(JSONObject pJSONObject) {
		JSONArray jsonArrays = pJSONObject.optJSONArray("title");
		// Without a "title" array, parse leaves mItems unchanged.
		if(jsonArrays != null){
			List tempItems = new ArrayList();
			for(int i = 0;i < jsonArrays.length();i++){
				// optString converts every element, so none is skipped and the list has the
				// array's length.
				tempItems.add(jsonArrays.optString(i));
			}
			setItems(tempItems);
		}
		
		
	}

	public void setItems(List items) {
		mItems = items;
	}

	@Override
	public String toString() {
		return "TagList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mItems=" + mItems + "]";
	}

}
