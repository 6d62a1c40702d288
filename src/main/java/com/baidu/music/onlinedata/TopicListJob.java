/*
 * Fetches a page of topics from TopicManager.getTopicListSync and reports it to an optional
 * listener. run() fills topicList, which onPostRun() reads. Although onPostRun() is declared
 * first, it still depends on run() having assigned the field.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.TopicList;
import com.baidu.music.onlinedata.TopicManager.TopicListener;

class TopicListJob extends Job {
    final TopicManager topicManager;
    private final Context context;
    private final int offset;
    private final int size;
    private final TopicListener listener;
    /**
     * Null until run() assigns it; passed to the listener as is.
     */
    TopicList topicList;

    TopicListJob(TopicManager topicManager, Context context, int offset, int size, TopicListener listener) {
        this.topicManager = topicManager;
        this.context = context;
        this.offset = offset;
        this.size = size;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        if (listener != null)
            listener.onGetTopicList(topicList);
    }

    @Override
    protected void run() {
        topicList = topicManager.getTopicListSync(context, offset, size);
    }
}
