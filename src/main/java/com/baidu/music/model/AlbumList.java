/*
 * Parses a page of albums from several reply layouts into a list of Album objects plus a total
 * count. parse(JSONObject) first settles the count, then searches the known locations for the
 * album array and hands it to JSONHelper. If no positive total was sent, it falls back to the list
 * size. calculateMemSize adds four for the count to the sum of each album's estimate.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;
import com.baidu.utils.TextUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 专辑列表类
 */
public class AlbumList extends BaseObject {

    private int mCount;
    private List mItems;

    public void addItem(Album item) {
        mItems.add(item);
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        // The 4 covers the int mCount.
        memSize += 4;
        if (!CollectionUtil.isEmpty(mItems)) {
            for (Object object : mItems) {
                Album album = (Album) object;
                if (album != null) {
                    memSize += album.calculateMemSize();
                }
            }
        }

        return memSize;
    }

    public int getCount() {
        return mCount;
    }

    public List getItems() {
        return mItems;
    }

    @Override
    protected void parse(JSONObject jsonObject) {

        // TODO 不同接口返回的专辑总数不一，暂时通过这种方式来解析
        String num = jsonObject.optString("nums");
        // An empty or missing "nums" falls through to "albumnums". If both are empty, the count
        // starts at 0.
        if (TextUtil.isEmpty(num)) {
            num = jsonObject.optString("albumnums");
        }
        setCount(TextUtil.isEmpty(num) ? 0 : Integer.parseInt(num));

        JSONArray jArray = jsonObject.optJSONArray("albumList");
        if (jArray == null) {
            jArray = jsonObject.optJSONArray("albumlist");
        }
        // When neither flat key holds an array, the reply is walked through optional wrappers in
        // this fixed order, and each one is applied only if its key is present. For example,
        // {"plaze_album_list":{"RM":{"album_list":{"list":[...]}}}} descends three levels and then
        // reads "list". A reply with none of the wrappers reads "list" directly.
        if (jArray == null) {

            if (jsonObject.has("plaze_album_list")) {
                jsonObject = jsonObject.optJSONObject("plaze_album_list");
            }

            if (jsonObject.has("RM")) {
                jsonObject = jsonObject.optJSONObject("RM");
            }

            if (jsonObject.has("album_list")) {
                jsonObject = jsonObject.optJSONObject("album_list");
            }

            jArray = jsonObject.optJSONArray("list");
        }

        List albumList =
                (List) new JSONHelper().parseJSONArray(jArray, new Album());
        setItems(albumList);

        // 接口没有返回专辑总数时，以列表长度作为总数
        if (getCount() <= 0 && albumList != null) {
            // Example: with no count key and 12 parsed albums, mCount becomes 12. A positive
            // server total such as 340 is kept even when only 20 albums arrive on this page.
            setCount(albumList.size());
        }
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setItems(List items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "AlbumList [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + ", mCount=" + mCount + ", mItems="
                + mItems + "]";
    }
}
