/*
 * A lyric entry parsed from one JSON object, with a size estimate for caching.
 */
package com.baidu.music.model;

import org.json.JSONObject;

/**
 * One entry of "lrcys_list": a song and the link of its lyric file.
 */
public class LyricLink extends BaseObject {

    public String mSongId;
    public String mTitle;
    public String mAuthor;
    public String mLrcLink;

    @Override
    public long calculateMemSize() {
        // The size is the sum of the fields' character counts, with a null field counting 0: id
        // "12" plus title "Hi" gives 4.
        long size = 0;
        size += (mSongId == null ? 0 : mSongId.length());
        size += (mTitle == null ? 0 : mTitle.length());
        size += (mAuthor == null ? 0 : mAuthor.length());
        size += (mLrcLink == null ? 0 : mLrcLink.length());
        return size;
    }

    @Override
    protected void parse(JSONObject object) {
        // optString gives "" for a missing key, so parsed fields are never null.
        mSongId = object.optString("song_id");
        mTitle = object.optString("title");
        mAuthor = object.optString("author");
        mLrcLink = object.optString("lrclink");
    }
}
