/*
 * Fetches one page of music for a tag name. run passes the tag name, offset and limit to
 * getMusicListSync, and onPostRun hands the MusicList to onGetTagMusicList.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

class TagMusicListJob extends Job {
    final TagManager tagManager;
    private final Context context;
    private final String tagName;
    private final int offset;
    private final int limit;
    /**
     * TagListJob takes the same TagListener type, and each job invokes a different callback on it.
     */
    private final TagManager.TagListener listener;
    /**
     * Null until run sets it.
     */
    MusicList musicList;

    TagMusicListJob(TagManager tagManager, Context context, String tagName, int offset, int limit, TagManager.TagListener listener) {
        this.tagManager = tagManager;
        this.context = context;
        this.tagName = tagName;
        this.offset = offset;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetTagMusicList(this.musicList);
        }
    }

    @Override
    protected void run() {
        this.musicList = this.tagManager.getMusicListSync(this.context, this.tagName, this.offset, this.limit);
    }
}
