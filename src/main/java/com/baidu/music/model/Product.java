package com.baidu.music.model;

import org.json.JSONObject;

/**
 * One entry of a product's "detail" list; name, type and desc are the product's own, filled in
 * by ProductList and FirmProductList.
 */
public class Product extends BaseObject {

    public String name;
    public String type;
    public String desc;
    public String month;

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        memSize += name == null ? 0 : name.length();
        memSize += type == null ? 0 : type.length();
        memSize += desc == null ? 0 : desc.length();
        memSize += month == null ? 0 : month.length();
        return memSize;
    }

    @Override
    protected void parse(JSONObject jObject) {
        month = jObject.optString("month");
        if (jObject.has("name")) {
            name = jObject.optString("name");
        }
        if (jObject.has("type")) {
            type = jObject.optString("type");
        }
        if (jObject.has("desc")) {
            desc = jObject.optString("desc");
        }
    }
}
