/*
 * Holds one album's metadata and, optionally, its songs, filled from a server JSON reply by
 * parse(JSONObject), which BaseObject.parse(String) calls after it has read the shared error
 * fields. The album fields may sit under an "albumInfo" object or directly at the top level of the
 * reply. The song array is always looked up at the top level and turned into Music objects by
 * JSONHelper. calculateMemSize adds the text field lengths, four for the song count and each
 * song's own estimate to give a rough size figure.
 */
package com.baidu.music.model;

import com.baidu.music.helper.JSONHelper;
import com.baidu.utils.CollectionUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: 专辑模型，包含专辑属性和专辑歌曲
 */
public class Album extends BaseObject {

    public String mAlbumId;
    public String mArtistUid;
    public String mArtist;
    public String mTitle;
    public String mArtistId;
    public String mPicSmall;
    public String mPicBig;
    public String mDescription;
    public String mPublishTime;
    public String mPublisher;
    public int mMusicCount;

    public String mPic1000;

    /**
     * Raw list expected to hold Music objects, because calculateMemSize casts each element to
     * Music. It stays null until setItems runs, for example when the reply has no "songlist".
     */
    public List mItems;   //专辑歌曲列表

    public void addItem(Music music) {
        mItems.add(music);
    }

    @Override
    public long calculateMemSize() {
        long memSize = 0;
        memSize += mAlbumId == null ? 0 : mAlbumId.length();
        memSize += mArtistUid == null ? 0 : mArtistUid.length();
        memSize += mArtist == null ? 0 : mArtist.length();
        memSize += mTitle == null ? 0 : mTitle.length();
        memSize += mArtistId == null ? 0 : mArtistId.length();
        // The fixed 4 stands for the int mMusicCount. Every other term is a String.length() value,
        // so the total counts characters rather than encoded bytes.
        memSize += 4;
        memSize += mDescription == null ? 0 : mDescription.length();
        memSize += mPublishTime == null ? 0 : mPublishTime.length();
        memSize += mPicSmall == null ? 0 : mPicSmall.length();
        memSize += mPicBig == null ? 0 : mPicBig.length();
        memSize += mPublisher == null ? 0 : mPublisher.length();

        // An empty or null list adds nothing, and null entries inside the list are skipped.
        if (!CollectionUtil.isEmpty(mItems)) {
            for (Object object : mItems) {
                Music music = (Music) object;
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

    public int getTotalCount() {
        return mMusicCount;
    }

    @Override
    protected void parse(JSONObject jObject) {
        // Some replies wrap the album in "albumInfo". When that key is absent or does not hold an
        // object, the fields are read from the reply itself.
        JSONObject jsonAlbum = jObject.optJSONObject("albumInfo");
        if (jsonAlbum == null) {
            jsonAlbum = jObject;
        }
        // optString gives an empty string, not null, for a missing key, so an absent field becomes
        // "" here and counts 0 in calculateMemSize.
        mAlbumId = jsonAlbum.optString("album_id");
        if (mAlbumId != null) {
            mAlbumId = mAlbumId.trim();
        }
        mTitle = jsonAlbum.optString("title");
        mArtist = jsonAlbum.optString("author");
        // optInt gives 0 when "songs_total" is missing or not numeric, so getTotalCount then
        // reports 0.
        mMusicCount = jsonAlbum.optInt("songs_total");
        mPublishTime = jsonAlbum.optString("publishtime");
        mPicSmall = jsonAlbum.optString("pic_small");
        mPicBig = jsonAlbum.optString("pic_big");
        mDescription = jsonAlbum.optString("info");
        mPublisher = jsonAlbum.optString("publishcompany");
        mArtistUid = jsonAlbum.optString("artist_ting_uid");
        mArtistId = jsonAlbum.optString("artist_id");

        mPic1000 = jsonAlbum.optString("pic_s1000");

        // The song array is read from the top-level object even when the album fields came from
        // "albumInfo". Without this key, mItems keeps whatever value it already had.
        if (jObject.has("songlist")) {
            JSONArray jArray = jObject.optJSONArray("songlist");
            List list = new JSONHelper().parseJSONArray(jArray, new Music());
            setItems(list);
        }
    }

    public void setItems(List items) {
        mItems = items;
    }

    @Override
    public String toString() {
        return "Album [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + ", mAlbumId=" + mAlbumId
                + ", mArtistUid=" + mArtistUid + ", mArtist=" + mArtist
                + ", mTitle=" + mTitle + ", mArtistId=" + mArtistId
                + ", mMusicCount=" + mMusicCount + ", mDescription="
                + mDescription + ", mPublishTime=" + mPublishTime
                + ", mPicSmall=" + mPicSmall + ", mPicBig=" + mPicBig
                + ", mPublisher=" + mPublisher + ", mItems=" + mItems + "]";
    }
}
