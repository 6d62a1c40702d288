/*
 * Collects chart entries from the "bill_list" array as TopList objects built by JSONHelper, and
 * sums their sizes. parse replaces mItems on each call.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopLists extends BaseObject {

    public List mItems;// items of TopLists

    public void addItem(TopList pItem) {
        // Silently drops the item while mItems is null, so adding before parse or setItems has no
        // effect.
        if (mItems != null) {
            mItems.add(pItem);
        }
    }

    @Override
    public long calculateMemSize() {
        long mMemSize = 0;
        if (CollectionUtil.isEmpty(mItems) == false) {
            for (Object item : mItems) {
                if (item != null) {
                    // Each entry is a TopList whose size is the length of its four strings; null
                    // entries add nothing.
                    mMemSize += ((TopList) item).calculateMemSize();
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
        
    	JSONArray jsonArrays = pJSONObject.optJSONArray("bill_list");
    	
        setItems(new JSONHelper().parseJSONArray(jsonArrays, new TopList()));
    }

    public void setItems(List items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "TopLists [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + ", mItems=" + mItems + "]";
    }

}
