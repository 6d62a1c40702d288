/*
 * Handles topic type messages on this handler's looper, using the codes PlaylistCategoryListener
 * sends. Message 0 passes its obj as a PlaylistTag to setTags, message 1 calls onError, and other
 * codes are ignored.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

import com.baidu.music.model.PlaylistTag;

class TopicTypeHandler extends Handler {
    final TopicTypeActivity activity;

    TopicTypeHandler(TopicTypeActivity topicTypeActivity) {
        this.activity = topicTypeActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.activity.setTags((PlaylistTag) msg.obj);
                return;
            case 1:
                this.activity.onError();
                return;
            default:
                return;
        }
    }
}
