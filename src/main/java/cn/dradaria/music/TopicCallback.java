package cn.dradaria.music;

import com.baidu.music.model.Topic;
import com.baidu.music.model.TopicList;
import com.baidu.music.onlinedata.TopicManager;

/**
 * Only the single-topic result is handled; the topic list callback does nothing.
 */
class TopicCallback implements TopicManager.TopicListener {
    final TopicActivity.TopicMusiclistFragment fragment;

    TopicCallback(TopicActivity.TopicMusiclistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetTopic(Topic topic) {
        // 50000 passes the topic's songs and their number; any other code goes to onError with
        // its description.
        if (topic.getErrorCode() == 50000) {
            int size = topic.getMusicList() == null ? 0 : topic.getMusicList().size();
            this.fragment.onLoadComplete(topic.getMusicList(), size);
        } else {
            this.fragment.onError(topic.getErrorCode(), topic.getErrorDescription());
        }
    }

    @Override
    public void onGetTopicList(TopicList topicList) {
    }
}
