/*
 * Turns the "desc" array of a response into TopListDescription objects via JSONHelper and reports
 * their combined size. parse replaces mItems on every call, including when "desc" is missing and
 * optJSONArray passes null to JSONHelper.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopListDescriptionList extends BaseObject {

	public List mItems;// items of TopListDescriptionList

    public void addItem(TopListDescription pItem) {
        // Needs a list already in mItems, set by parse or setItems.
        mItems.add(pItem);
    }

    @Override 
    public long calculateMemSize() {
        long mMemSize = 0;
        if (CollectionUtil.isEmpty(mItems) == false) {
            for (Object item : mItems) {
                if (item != null) {
                    // Each item must be a TopListDescription; its size is the length of its three
                    // strings.
                    mMemSize += ((TopListDescription) item).calculateMemSize();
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
    	
        JSONArray jsonArrays = pJSONObject.optJSONArray("desc");

        setItems(new JSONHelper().parseJSONArray(jsonArrays, new TopListDescription()));
    }

    public void setItems(List items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "TopListDescriptionList [mItems=" + mItems + "]";
    }


}
