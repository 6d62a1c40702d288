package cn.dradaria.music;

import android.os.Bundle;

import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.TopicManager;
import com.baidu.music.onlinedata.TopicManager$TopicListener;

/**
 * Song list for a single topic, identified by its code.
 */
public class TopicActivity$TopicMusiclistFragment extends BaseMusiclistFragment {
    private String topicCode;
    private TopicManager topicManager;
    private TopicManager$TopicListener topicListener = new TopicCallback(this);

    public static TopicActivity$TopicMusiclistFragment newInstance(String code) {
        TopicActivity$TopicMusiclistFragment f = new TopicActivity$TopicMusiclistFragment();
        Bundle args = new Bundle();
        args.putString("code", code);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Create this fragment through newInstance. Otherwise getArguments() is null and this line
        // throws.
        Bundle args = this.getArguments();
        this.topicCode = args.getString("code");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // Once a load has succeeded, later calls fetch nothing. Every other state retries the
        // request.
        if(this.state != BaseMusiclistFragment$State.LOAD_OK) {
            if(this.topicManager == null) {
                // The manager is created once and kept, using the application context rather than
                // the activity.
                this.topicManager = OnlineManagerEngine.getInstance(this.mContext.getApplicationContext()).getTopicManager(this.mContext.getApplicationContext());
            }

            // The result arrives through topicListener.
            this.topicManager.getTopicAsync(this.mContext, this.topicCode, this.topicListener);
        }

    }
}
