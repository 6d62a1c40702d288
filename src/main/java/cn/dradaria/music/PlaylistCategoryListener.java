/*
 * Sends the playlist category result to the topic type activity's handler as a message, so the
 * activity handles it on that handler's thread. Message 0 carries the tag on success and message 1
 * signals failure.
 */
package cn.dradaria.music;

import android.os.Message;

import com.baidu.music.model.PlaylistTag;
import com.baidu.music.onlinedata.PlaylistManager;

class PlaylistCategoryListener implements PlaylistManager.PlayListInterface.onGetPlayListCatagoryListener {
    final TopicTypeActivity activity;

    PlaylistCategoryListener(TopicTypeActivity topicTypeActivity) {
        this.activity = topicTypeActivity;
    }

    @Override
    public void onGetPlayListCatagory(PlaylistTag tag) {
        // A null tag and any error code other than 50000 both send message 1 with no payload.
        if (tag != null) {
            switch (tag.getErrorCode()) {
                case 50000:
                    Message msg = this.activity.mHandler.obtainMessage(0);
                    msg.obj = tag;
                    this.activity.mHandler.sendMessage(msg);
                    break;
                default:
                    this.activity.mHandler.sendEmptyMessage(1);
                    break;
            }
            return;
        }
        this.activity.mHandler.sendEmptyMessage(1);
    }
}
