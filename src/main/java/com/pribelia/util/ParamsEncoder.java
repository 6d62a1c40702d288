/*
 * Parses a JSON object string into a HashMap of its top-level keys and values; invalid JSON makes
 * the JSONObject constructor throw JSONException.
 */
package com.pribelia.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamsEncoder {
    public static Map toMap(String jsonStr) throws JSONException {
        Map<String, Object> rtnMap = new HashMap<String, Object>();

        JSONObject jsonObj = new JSONObject(jsonStr);
        Iterator<String> itor = jsonObj.keys();
        while (itor.hasNext()) {
            String key = itor.next();
            // Any value that is not a string, such as 1 in {"a":1}, makes this cast throw
            // ClassCastException, so only all-string objects convert.
            String value = (String) jsonObj.get(key);
            rtnMap.put(key, value);
        }

        return rtnMap;
    }
}
