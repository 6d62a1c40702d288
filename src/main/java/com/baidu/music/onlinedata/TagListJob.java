/*
 * Fetches the tag list with getTagListSync using only a Context, and reports it through the
 * listener's onGetTagList.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.TagList;

class TagListJob extends Job {
    final TagManager tagManager;
    private final Context context;
    private final TagManager.TagListener listener;
    /**
     * Null until run assigns it; onPostRun skips the callback only when the listener is null.
     */
    TagList tagList;

    TagListJob(TagManager tagManager, Context context, TagManager.TagListener listener) {
        this.tagManager = tagManager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (this.listener != null) {
            this.listener.onGetTagList(this.tagList);
        }
    }

    @Override
    protected void run() {
        this.tagList = this.tagManager.getTagListSync(this.context);
    }
}
