/*
 * Fetches a paged list of topics, and the songs of one topic identified by code, from the remote
 * open API. The async methods submit TopicListJob or TopicJob to DataRequestThreadPool with the
 * manager, Context, arguments and listener. The sync methods use the Context of each call, since
 * the constructor keeps nothing. Invalid arguments produce a result with error -904 and no
 * request.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.Topic;
import com.baidu.music.model.TopicList;
import com.baidu.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 主题管理类
 * 
 */
public class TopicManager {

	private static TopicManager instance = null;

	protected TopicManager(Context cxt) {

	}

	/**
	 * Double-checked lazy singleton; every caller gets the same stateless instance.
	 */
	protected static TopicManager getInstance(Context cxt) {
		if (instance != null) {
			return instance;
		}

		synchronized (TopicManager.class) {
			if (instance == null) {
				instance = new TopicManager(cxt);
			}
		}

		return instance;
	}

	public void getTopicListAsync(Context cxt, int atPage, int size,
			TopicManager.TopicListener listener) {
		DataRequestThreadPool.submit(new TopicListJob(this, cxt, atPage, size,listener));
	}

	public TopicList getTopicListSync(Context cxt, int atPage, int size) {
		TopicList resultList = new TopicList();
		// A negative page or a non-positive size returns error -904; page 0 is accepted.
		if (atPage < 0 || size <= 0) {
			resultList.setErrorCode(-904);
			return resultList;
		}
		// page_size is the value returned by MusicHelper.getPageSize, not size itself.
		int serverSize = MusicHelper.getPageSize(size);

		DataAcquirer dataAcquirer = new DataAcquirer();

		Map params = new HashMap();
		params.put("page_no", String.valueOf(atPage));
		params.put("page_size", String.valueOf(serverSize));
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/officialdiy/diylist?";
		resultList = (TopicList) dataAcquirer.acquire(cxt, urlAddress, params,
				resultList);
		return resultList;
	}

	public void getTopicAsync(Context cxt, String code, TopicManager.TopicListener listener) {
		DataRequestThreadPool.submit(new TopicJob(this, cxt, code,listener));
	}

	public Topic getTopicSync(Context cxt, String code) {
		Topic resultTopic = new Topic();
		// An empty code returns a Topic with error -904 and no request.
		if (TextUtil.isEmpty(code)) {
			resultTopic.setErrorCode(-904);
			return resultTopic;
		}

		DataAcquirer dataAcquirer = new DataAcquirer();

		Map params = new HashMap();
		params.put("code", code);
		String urlAddress = "http://openapi.baidu.com/rest/2.0/music/officialdiy/songlist?";
		resultTopic = (Topic) dataAcquirer.acquire(cxt, urlAddress, params,
				resultTopic);
		return resultTopic;
	}

	public interface TopicListener {
		public void onGetTopic(Topic topic);

		public void onGetTopicList(TopicList topicList);
	}
}
