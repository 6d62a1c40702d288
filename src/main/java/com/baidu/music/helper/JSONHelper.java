/*
 * Turns a JSON array into a list of model objects by passing each element's text to
 * BaseObject.parse.
 */
package com.baidu.music.helper;

import com.baidu.music.model.BaseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONHelper {

    public List parseJSONArray(JSONArray jsonArray,
                               BaseObject temp) {
        // Returns null, not an empty list, for a null or empty array.
        List list = null;
        BaseObject obj = null;
        if (jsonArray == null || jsonArray.length() == 0) {
            return list;
        }
        list = new ArrayList();
        int arraySize = jsonArray.length();
        JSONObject jsonObj = null;
        // Element 0 is parsed into temp itself, so the caller's object is changed and becomes the
        // first list entry; later elements go into clones of temp.
        obj = temp;
        for (int i = 0; i < arraySize; i++) {
            jsonObj = jsonArray.optJSONObject(i);
            if (jsonObj != null) {
                obj.parse(jsonObj.toString());
            }
            if (obj != null) {
                list.add(obj);
            }
            obj = temp.clone();
        }
        return list;
    }
}
