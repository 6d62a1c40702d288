/*
 * Holds one focus-image entry read from a JSON object: an image URL, its description, an integer
 * type and a code string. parse fills the fields, validate accepts only the three type constants,
 * and calculateMemSize estimates size as the total of the string lengths plus four for the int.
 */
package com.baidu.music.model;

import org.json.JSONObject;

public class FocusItem extends BaseObject {
    public final static int FOCUS_IMAGE_TYPE_ARTIST = 1;

    public final static int FOCUS_IMAGE_TYPE_ALBUM = 2;

    public final static int FOCUS_IMAGE_TYPE_TOPIC = 3;

    public String mImageUrl;// 焦点图

    public String mDescription;// 焦点图的描述

    public int mType;// 类型

    public String mCode;// 点击跳转节目的id

    @Override
    public long calculateMemSize() {
        long size = 0;
        // Counts characters, not bytes, and a null string counts as zero; e.g. a 20-char URL, a
        // 10-char description and a 6-char code give 20 + 10 + 4 + 6 = 40.
        size += (mImageUrl == null ? 0 : mImageUrl.length());
        size += (mDescription == null ? 0 : mDescription.length());
        size += 4;
        size += (mCode == null ? 0 : mCode.length());
        return size;
    }

    @Override
    protected void parse(JSONObject object) {
        mImageUrl = object.optString("randpic");
        mDescription = object.optString("randpic_desc");
        // optInt yields 0 when "type" is missing or not a number, and validate then rejects the
        // item.
        mType = object.optInt("type");
        mCode = object.optString("code");
        if (mCode != null) {
            // Trimming drops leading and trailing whitespace around the code.
            mCode = mCode.trim();
        }
    }

    public boolean validate() {
        // Type 0 (a missing type) or 4 fails; only 1 to 3 pass.
        if (mType < FOCUS_IMAGE_TYPE_ARTIST || mType > FOCUS_IMAGE_TYPE_TOPIC) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "FocusthisData [mImageUrl=" + mImageUrl + ", mDescription=" + mDescription + ", mType=" + mType + ", mCode=" + mCode + "]";
    }

}
