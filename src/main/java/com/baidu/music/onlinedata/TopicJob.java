/*
 * Background job behind TopicManager.getTopicAsync. run() fetches the topic by code through
 * getTopicSync and stores it in topic. onPostRun() passes that field to onGetTopic, and skips
 * delivery when no listener was given.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Topic;

// 获取主题
class TopicJob extends Job {
	final TopicManager manager;
	private final String topicCode;
	private final Context context;
	private final TopicManager.TopicListener listener;
	Topic topic;

	TopicJob(TopicManager manager, Context context,
			String code, TopicManager.TopicListener listener) {
		this.manager = manager;
		this.context = context;
		this.topicCode = code;
		this.listener = listener;
	}

	@Override
	protected void onPostRun() {
		if (this.listener != null)
			this.listener.onGetTopic(this.topic);
	}

	@Override
	protected void run() {
		this.topic = this.manager.getTopicSync(this.context,
				this.topicCode);
	}
}
