/*
 * Fetches a page of one top list, chosen by the topType string, and hands it to an optional
 * listener. run() passes topType, offset and size to TopListManager.getTopListSync and keeps the
 * result in musicList. onPostRun() forwards that field, so it depends on run() having finished.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.TopListManager.TopListListener;

class TopListJob extends Job {
    final TopListManager topListManager;

    MusicList musicList;
    private final Context context;
    private final String topType;
    private final int offset;
    private final int size;
    private final TopListListener listener;

    TopListJob(TopListManager topListManager, Context context, String topType, int offset, int size, TopListListener listener) {
        this.topListManager = topListManager;
        this.context = context;
        this.topType = topType;
        this.offset = offset;
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected void run() {
        musicList = topListManager.getTopListSync(context, topType, offset, size);
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetTopList(musicList);
    }
}
