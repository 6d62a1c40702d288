/*
 * Reads one photo's URL, author and pixel size from the first entry of a "photolist" array in the
 * reply. The height and width stay as text. calculateMemSize adds up the character lengths of the
 * four fields.
 */
package com.baidu.music.model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 返回头像图片的实体类
 */
public class Avatar extends BaseObject {

    public String mUrl;
    public String mAuthor; //图片的作者
    public String mHeight; //图片的高度
    public String mWidth; //图片的宽度

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        memSize += mUrl == null ? 0 : mUrl.length();
        memSize += mAuthor == null ? 0 : mAuthor.length();
        memSize += mHeight == null ? 0 : mHeight.length();
        memSize += mWidth == null ? 0 : mWidth.length();
        return memSize;
    }

    @Override
    protected void parse(JSONObject jObject) {

        JSONArray jArray = jObject.optJSONArray("photolist");

        // If the array is missing, or its first entry is not an object, all four fields keep their
        // previous values, which are null on a fresh instance. Entries after the first are never
        // read.
        if (jArray != null) {
            JSONObject jsonInfo = jArray.optJSONObject(0);
            if (jsonInfo != null) {
                mAuthor = jsonInfo.optString("author");
                mUrl = jsonInfo.optString("pic");
                mWidth = jsonInfo.optString("sizew");
                mHeight = jsonInfo.optString("sizeh");
            }
        }
    }

    @Override
    public String toString() {
        return "Avatar [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + ", mUrl=" + mUrl
                + ", mAuthor=" + mAuthor + ", mHeight=" + mHeight +
                ", mWidth=" + mWidth + "]";
    }
}
