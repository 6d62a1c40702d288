/*
 * Parses a lyric search response: the query string, the paging totals from a nested "pages"
 * object, and a list of LyricLink entries built by JSONHelper from "lrcys_list". calculateMemSize
 * adds the lengths of the three strings to the estimate of each non-null item.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LyricLinkList extends BaseObject {

    public String mQuery;// 根据此关键字进行查询

    public String mTotal;// 总数量

    public String mRnNum;// 返回每个结果的歌词数量

    /**
     * Starts null, so addItem needs parse or setItems to run first or it throws
     * NullPointerException.
     */
    public List mItems;

    public void addItem(LyricLink item) {
        mItems.add(item);

    }

    @Override
    public long calculateMemSize() {
        long size = 0;
        size += (mQuery == null ? 0 : mQuery.length());
        size += (mTotal == null ? 0 : mTotal.length());
        size += (mRnNum == null ? 0 : mRnNum.length());

        if (CollectionUtil.isEmpty(mItems)) {
            return size;
        }

        // Unchecked cast: a non-LyricLink element would throw ClassCastException here.
        for (LyricLink a : (List<LyricLink>) mItems) {
            if (a != null) {
                size += a.calculateMemSize();
            }
        }
        return size;
    }

    public List getItems() {
        return this.mItems;
    }

    @Override
    protected void parse(JSONObject object) {
        mQuery = object.optString("query");
        // 页码信息
        JSONObject tempObject = object.optJSONObject("pages");
        // Without "pages", mTotal and mRnNum keep their earlier values.
        if (tempObject != null) {
            mTotal = tempObject.optString("total");
            mRnNum = tempObject.optString("rn_num");
        }

        // 歌词列表信息
        final JSONArray arr = object.optJSONArray("lrcys_list");
        JSONHelper helper = new JSONHelper();
        // The parsed list replaces any items added earlier.
        setItems(helper.parseJSONArray(arr, new LyricLink()));
    }

    public void setItems(List items) {
        this.mItems = items;
    }
}
