/*
 * Parses the "songinfo" array found under a required "result" object into a list of LrcPic
 * entries. When "result" is absent, the JSONException is printed and the item list is left as it
 * was. calculateMemSize reports 0.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LrcPicList extends BaseObject {

    private List mItems;

    @Override
    public long calculateMemSize() {
        return 0;
    }

    public List getItems() {
        return this.mItems;
    }

    @Override
    protected void parse(JSONObject object) {
        JSONArray array;
        try {
            // getJSONObject throws when "result" is missing or is not an object, while
            // optJSONArray yields null for a missing "songinfo".
            array = object.getJSONObject("result").optJSONArray("songinfo");
            JSONHelper helper = new JSONHelper();
            setItems(helper.parseJSONArray(array, new LrcPic()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void setItems(List items) {
        this.mItems = items;
    }

}
