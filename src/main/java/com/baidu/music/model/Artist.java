/*
 * Holds one singer's profile, filled from a flat JSON object by parse(JSONObject).
 * BaseObject.parse(String) calls that method after it has read the shared error fields. A bare
 * instance also serves as the template that ArtistList and ArtistInArea pass to JSONHelper when
 * they parse artist arrays. Every field is kept as a String, including counts, height and weight,
 * so callers convert them themselves. calculateMemSize adds up the character lengths of the text
 * fields to give a size estimate.
 */
package com.baidu.music.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Description: 歌手信息实体类
 */
public class Artist extends BaseObject {

    public String mUid; //歌手的ting uid
    public String mName;
    /**
     * Holds the raw text of "songs_total" and is never converted to a number in this class.
     */
    public String mMusicCount;
    public String mAlbumCount;
    public String mAvatarBig;
    public String mAvatarMiddle;
    public String mAvatarSmall;
    public String mAvatarMini;
    public String mArtistId;
    public String mArea;
    public String mCountry;
    public String mCompany; //所属公司
    public String mConstellation; //星座
    public String mBirthday;
    public String mIntro; //歌手简介
    public String mHeight; //身高
    public String mWeight; //体重
    public String mBloodType;

    /**
     * URL of the large picture. It is read from "pic_s1000", or from "avatar_s1000" when the first
     * key yields nothing.
     */
    public String mPic1000;

    @Override
    public long calculateMemSize() {
        // Each non-null field adds its String.length() and each null field adds 0. Example: with
        // mUid "12", mName "Li" and every other field null, the result is 4.
        long memSize = 0;
        memSize += mUid == null ? 0 : mUid.length();
        memSize += mName == null ? 0 : mName.length();
        memSize += mArea == null ? 0 : mArea.length();
        memSize += mCountry == null ? 0 : mCountry.length();
        memSize += mArtistId == null ? 0 : mArtistId.length();
        memSize += mAvatarBig == null ? 0 : mAvatarBig.length();
        memSize += mAvatarMiddle == null ? 0 : mAvatarMiddle.length();
        memSize += mAvatarSmall == null ? 0 : mAvatarSmall.length();
        memSize += mAvatarMini == null ? 0 : mAvatarMini.length();
        memSize += mCompany == null ? 0 : mCompany.length();
        memSize += mAlbumCount == null ? 0 : mAlbumCount.length();
        memSize += mMusicCount == null ? 0 : mMusicCount.length();
        memSize += mBirthday == null ? 0 : mBirthday.length();
        memSize += mConstellation == null ? 0 : mConstellation.length();
        memSize += mIntro == null ? 0 : mIntro.length();
        memSize += mHeight == null ? 0 : mHeight.length();
        memSize += mWeight == null ? 0 : mWeight.length();
        memSize += mBloodType == null ? 0 : mBloodType.length();

        return memSize;
    }

    @Override
    protected void parse(JSONObject jObject) {
        // optString returns an empty string for a missing key. After parse these fields are
        // therefore "" rather than null, and calculateMemSize counts them as 0.
        mUid = jObject.optString("ting_uid");
        mName = jObject.optString("name");
        mMusicCount = jObject.optString("songs_total");
        mAlbumCount = jObject.optString("albums_total");
        mAvatarBig = jObject.optString("avatar_big");
        mAvatarMiddle = jObject.optString("avatar_middle");
        mAvatarSmall = jObject.optString("avatar_small");
        mAvatarMini = jObject.optString("avatar_mini");
        mArtistId = jObject.optString("artist_id");
        mArea = jObject.optString("area");
        mCountry = jObject.optString("country");
        mCompany = jObject.optString("company");
        mAlbumCount = jObject.optString("albums_total");
        mConstellation = jObject.optString("constellation");
        mBirthday = jObject.optString("birth");
        mIntro = jObject.optString("intro");
        mHeight = jObject.optString("stature");
        mWeight = jObject.optString("weight");
        mBloodType = jObject.optString("bloodtype");

        mPic1000 = jObject.optString("pic_s1000");
        // TextUtils.isEmpty treats both null and "" as empty. An absent "pic_s1000", which
        // optString turns into "", therefore triggers the fallback key.
        if (TextUtils.isEmpty(mPic1000)) {
            mPic1000 = jObject.optString("avatar_s1000");
        }
    }

    @Override
    public String toString() {
        return "Artist [mErrorCode=" + mErrorCode + ", mErrorDescription="
                + mErrorDescription + ", mUid=" + mUid + ", mName=" + mName
                + ", mArea=" + mArea + ", mCountry=" + mCountry
                + ", mAvatarBig=" + mAvatarBig + ", mAvatarMiddle="
                + mAvatarMiddle + ", mAvatarSmall=" + mAvatarSmall
                + ", mAvatarMini=" + mAvatarMini + ", mCompany=" + mCompany
                + ", mAlbumCount=" + mAlbumCount + ", mMusicCount="
                + mMusicCount + ", mBirth=" + mBirthday + ", mConstellation="
                + mConstellation + ", mIntro=" + mIntro + ", mHeight="
                + mHeight + ", mWeight=" + mWeight + ", mBloodType="
                + mBloodType + ", mArtistId=" + mArtistId + "]";
    }

}
