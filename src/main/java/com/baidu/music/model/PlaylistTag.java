/*
 * Holds the strings of a response's "result" array as a tag list and sizes them by character
 * count. parse hands the array to parseJSONArray, which copies each string element, and setItems
 * stores the list that getItems and calculateMemSize later read.
 */
package com.baidu.music.model;

import com.baidu.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistTag extends BaseObject {

	private List mItems;// list

	@Override
	public long calculateMemSize() {
		// Sums String.length() of each non-null item, so ["pop", "rock"] gives 3 + 4 = 7; a null
		// or empty list gives 0.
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

	@SuppressWarnings("unchecked")
	private List parseJSONArray(JSONArray pJSONArray) {
		// Returns null rather than an empty list when the array is absent or empty, so mItems can
		// be null after parse.
		if (pJSONArray == null || pJSONArray.length() == 0) {
			return null;
		}

		List result = new ArrayList();
		int count = pJSONArray.length();
		for (int i = 0; i < count; i++) {
			try {
				String object = pJSONArray.getString(i);
				if (object != null) {
					result.add(object);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return result;
	}

	public List getItems() {
		return mItems;
	}

    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    protected void parse(JSONObject pJSONObject) {
        setItems(parseJSONArray(pJSONObject.optJSONArray("result")));
    }

	public void setItems(List items) {
		mItems = items;
	}

	@Override
	public String toString() {
		return "MusicList [mErrorCode=" + mErrorCode + ", mErrorDescription="
				+ mErrorDescription + ", mItems=" + mItems + "]";
	}

}
