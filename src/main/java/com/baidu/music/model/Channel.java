/*
 * Holds a channel's name, id, picture and song list. The reply may place the channel at the top
 * level, under "result", or under "channelinfo". parse(JSONObject) picks one source object, reads
 * the fields from it with fallback keys, and converts its "songlist" into Music objects through
 * JSONHelper. calculateMemSize adds the character lengths of the text fields to each song's
 * estimate and logs every song it visits.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 频道实体类
 */
public class Channel extends BaseObject {

    public String mName; //频道名称
    public String mMusicCount; //频道歌曲数目
    public String mChannelId;
    public String mArtistId;
    public String mThumb; //频道图片
    public List mItems; //频道下的歌曲列表

    public void addItem(Music music) {
        // The list is created on first use, so songs can be added before parse runs or without it.
        if (mItems == null) {
            mItems = new ArrayList();
        }
        mItems.add(music);
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        memSize += mName == null ? 0 : mName.length();
        memSize += mChannelId == null ? 0 : mChannelId.length();
        memSize += mArtistId == null ? 0 : mArtistId.length();
        memSize += mThumb == null ? 0 : mThumb.length();

        memSize += mMusicCount == null ? 0 : mMusicCount.length();

        if (!CollectionUtil.isEmpty(mItems)) {
            for (Object object : mItems) {
                Music music = (Music) object;
                // Logs every element on each call, null ones included, so a long list produces one
                // log line per song.
                LogUtil.d("caculateMemSize in Channel...music : " + music);
                if (music != null) {
                    memSize += music.calculateMemSize();
                }
            }
        }

        return memSize;
    }

    public List getItems() {
        return mItems;
    }

    @Override
    protected void parse(JSONObject jObject) {

        JSONObject jsonInfo = jObject;
        if (jObject.optJSONObject("result") != null) {
            jsonInfo = jObject.optJSONObject("result");
        }

        // This check comes after the one for "result", so when both keys hold objects,
        // "channelinfo" wins.
        if (jObject.optJSONObject("channelinfo") != null) {
            jsonInfo = jObject.optJSONObject("channelinfo");
        }
        mName = jsonInfo.optString("name");
        mArtistId = jsonInfo.optString("artistid");
        mThumb = jsonInfo.optString("thumb");
        // An empty "thumb" falls back to "avatar". In the same way, an empty "name" falls back to
        // "channel" further down.
        if (TextUtil.isEmpty(mThumb)) {
            mThumb = jsonInfo.optString("avatar");
        }
        mMusicCount = jsonInfo.optString("count");
        mChannelId = jsonInfo.optString("channelid");
        if (TextUtil.isEmpty(mName)) {
            mName = jsonInfo.optString("channel");
        }

        // Unlike Album, the song array is read from the chosen source object, not from the top
        // level. Without the key, mItems is left unchanged.
        if (jsonInfo.has("songlist")) {
            JSONArray jArray = jsonInfo.optJSONArray("songlist");
            List list = (List) new JSONHelper().parseJSONArray(jArray, new Music());
            setItems(list);
        }

    }

    public void setItems(List items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "Channel [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + ", mName=" + mName + ", mChannelId="
                + mChannelId
                + ", mArtistId=" + mArtistId + ", mThumb=" + mThumb
                + ", mCount=" + mMusicCount + ", mItems=" + mItems + "]";
    }

}
