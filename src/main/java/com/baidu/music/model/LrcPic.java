/*
 * Holds one song's lyric and picture data read from a JSON object: song, album and artist IDs,
 * title, author, a lyric link, and cover and avatar image URLs at several pixel sizes. parse
 * copies each JSON key into a private field of the same meaning, the getters expose those fields,
 * and calculateMemSize totals their string lengths.
 */
package com.baidu.music.model;

import org.json.JSONObject;

public class LrcPic extends BaseObject {

    private String songID;

    private String title;

    private String author;

    private String lrclink;

    private String albumID;

    private String artistID;

    private String pic_s1000; // 1000x1000像素的图片  

    private String pic_s500; // 500x500像素的图片

    private String pic_s180; // 180x180像素的图片

    private String avatar_s500; // 比例 500x500

    private String avatar_s180; // 比例 180 x 180

    @Override
    public long calculateMemSize() {
        // Sums the character counts of all eleven fields, with null counting as zero; e.g. a
        // 5-char title and a 40-char lyric link with every other field empty give 45.
        long size = 0;
        size += (songID == null ? 0 : songID.length());
        size += (title == null ? 0 : title.length());
        size += (author == null ? 0 : author.length());
        size += (lrclink == null ? 0 : lrclink.length());
        size += (albumID == null ? 0 : albumID.length());
        size += (artistID == null ? 0 : artistID.length());
        size += (pic_s1000 == null ? 0 : pic_s1000.length());
        size += (pic_s500 == null ? 0 : pic_s500.length());
        size += (pic_s180 == null ? 0 : pic_s180.length());
        size += (avatar_s500 == null ? 0 : avatar_s500.length());
        size += (avatar_s180 == null ? 0 : avatar_s180.length());
        return size;
    }

    public String getAlbumID() {
        return albumID;
    }

    public String getArtistID() {
        return artistID;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * The avatar getters map "Big" to the 500 px field and "Small" to the 180 px field.
     */
    public String getAvatarBig() {
        return avatar_s500;
    }

    public String getAvatarSmall() {
        return avatar_s180;
    }

    public String getLrclink() {
        return lrclink;
    }

    /**
     * The picture getters map "Big" to 500 px, "Huge" to 1000 px and "Small" to 180 px.
     */
    public String getPicBig() {
        return pic_s500;
    }

    public String getPicHuge() {
        return pic_s1000;
    }

    public String getPicSmall() {
        return pic_s180;
    }

    public String getSongID() {
        return songID;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void parse(JSONObject object) {
        // optString returns an empty string for a missing key, so an absent field reads back as ""
        // rather than null.
        songID = object.optString("song_id");
        title = object.optString("title");
        author = object.optString("author");
        lrclink = object.optString("lrclink");
        albumID = object.optString("album_id");
        artistID = object.optString("artist_id");
        pic_s1000 = object.optString("pic_s1000"); // 1000x1000像素的图片  
        pic_s500 = object.optString("pic_s500"); // 500x500像素的图片
        pic_s180 = object.optString("pic_s180"); // 180x180像素的图片
        avatar_s500 = object.optString("avatar_s500"); // 比例 500x500
        avatar_s180 = object.optString("avatar_s180"); // 比例 180 x 180
    }

    @Override
    public String toString() {
        // mErrorCode and mErrorDescription come from BaseObject.
        return "Channel [mErrorCode=" + mErrorCode + ", mErrorDescription=" + mErrorDescription + ", songID=" + songID + ", title=" + title + ", author="
                + author + ", lrclink=" + lrclink + ", albumID=" + albumID + ", pic_s1000=" + pic_s1000 + ", pic_s500=" + pic_s500 + ", avatar_s500="
                + avatar_s500 + ", avatar_s180=" + avatar_s180 + ", pic_s180=" + pic_s180 + ", artistID=" + artistID + "]";
    }

}
