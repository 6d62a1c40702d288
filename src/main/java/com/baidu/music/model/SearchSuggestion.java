/*
 * Gathers suggestion strings from the "suggestion_list" array and sizes them by character count.
 * parse appends to the existing mItems through addItem instead of replacing it, so repeated calls
 * accumulate entries.
 */
package com.baidu.music.model;

import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchSuggestion extends BaseObject {
	public ArrayList mItems = new ArrayList();// list

	public void addItem(String pItem) {
		mItems.add(pItem);
	}

	@Override
	public long calculateMemSize() {
		long mMemSize = 0;
		if (CollectionUtil.isEmpty(mItems) == false) {
			for (Object item : mItems) {
				int tmpSize = 0;
					if (item != null) {
						// Items must be Strings; each adds its length, so ["ab", "cde"] totals 5.
						tmpSize = ((String) item).length();
					} 
				mMemSize += (long) tmpSize;
			}
		}
		return mMemSize;
	}

	public ArrayList getItems() {
		return mItems;
	}

	@Override 
	protected void parse(JSONObject pJSONObject) {
		if (pJSONObject != null && pJSONObject.has("suggestion_list")) {
			JSONArray array = pJSONObject.optJSONArray("suggestion_list");
			if (array != null) {
				String suggestion = null;
				int size = array.length();
				for (int i = 0; i < size; i++) {
					// JSON null entries are skipped before getString runs.
					if (array.isNull(i)) {
						continue;
					}
					try {
						suggestion = (String) array.getString(i);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Only values that TextUtil.isEmpty rejects are left out.
					if (!TextUtil.isEmpty(suggestion))
						addItem(suggestion);
				}
			}
		}

	}
}
