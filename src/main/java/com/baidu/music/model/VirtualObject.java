package com.baidu.music.model;

import org.json.JSONObject;

/**
 * Reply of the calls that only answer a status or one value: the cloud writes
 * (favorite/addList gives the new list's "id"; favorite/isFavorite gives "result", 1 when the
 * song is a favourite) and pay/trade ("order_info", the order for the pay app).
 */
public class VirtualObject extends BaseObject {

    public String id;
    public int isFavSong = 0;
    public String songListId;
    public String orderInfo;

    @Override
    public long calculateMemSize() {
        long memSize = 4;
        memSize += id == null ? 0 : id.length();
        memSize += songListId == null ? 0 : songListId.length();
        memSize += orderInfo == null ? 0 : orderInfo.length();
        return memSize;
    }

    @Override
    protected void parse(JSONObject jObject) {
        if (jObject.has("id")) {
            songListId = jObject.optString("id").trim();
        }
        if (jObject.has("result")) {
            isFavSong = jObject.optInt("result", isFavSong);
        }
        if (jObject.has("order_info")) {
            orderInfo = jObject.optString("order_info");
        }
    }
}
