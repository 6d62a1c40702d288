/*
 * Parses a page of artists into Artist objects along with the server's total. The total is kept as
 * the raw "nums" text and converted only when getTotalCount is called. calculateMemSize adds four
 * for the total to the sum of each artist's estimate.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: Artist列表类
 */
public class ArtistList extends BaseObject {

    public String mNum;
    public List mItems;

    public void addItem(Artist object) {
        mItems.add(object);
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        // The 4 stands for the total; the string length of mNum itself is not added.
        memSize += 4;
        if (!CollectionUtil.isEmpty(mItems)) {
            for (Object object : mItems) {
                Artist artist = (Artist) object;
                if (artist != null) {
                    memSize += artist.calculateMemSize();
                }
            }
        }

        return memSize;
    }

    public List getItems() {
        return mItems;
    }

    // 总数为空或非数字时返回0
    public int getTotalCount() {
        int count = 0;
        if (!TextUtil.isEmpty(mNum)) {
            try {
                // Example: mNum "120" gives 120. "12a" throws NumberFormatException, which is
                // printed, and the count stays 0.
                count = Integer.parseInt(mNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    @Override
    protected void parse(JSONObject jsonObject) {
        mNum = jsonObject.optString("nums");
        // The array is taken only from the "artist" key; no other layout is searched.
        JSONArray jArray = jsonObject.optJSONArray("artist");
        List artistList = (List) new JSONHelper().parseJSONArray(jArray, new Artist());
        setItems(artistList);
    }

    public void setItems(List items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "ArtistList [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + ", mNum=" + mNum + ", mItems=" + mItems
                + "]";
    }
}
