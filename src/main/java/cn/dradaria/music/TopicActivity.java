/*
 * Shows the songs of one topic. The activity reads the topic name and code from the launching
 * intent, puts the name in the action bar and hosts a nested list fragment in
 * R.id.topic_music_list. The fragment keeps the code in its arguments and asks a TopicManager for
 * the topic asynchronously, with results going to a TopicCallback. The Up button closes the
 * activity.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import cn.dradaria.music.base.BaseFragmentActivity;

import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.TopicManager;

/**
 * 主题歌曲列表
 */
public class TopicActivity extends BaseFragmentActivity {
    private String topicName;
    private String topicCode;

    /**
     * Reads topicName, so onCreate has to call it after the extras are read.
     */
    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setTitle(topicName);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_activity);
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, so a null name or code is passed on
        // unchanged.
        topicName = intent.getStringExtra("name");
        topicCode = intent.getStringExtra("code");

        setupActionBar();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment. A new one is created and added only when none exists, so the list is not added
        // twice.
        Fragment fragment = fm.findFragmentById(R.id.topic_music_list);
        if (fragment == null) {
            fragment = TopicMusiclistFragment.newInstance(topicCode);
            ft.add(R.id.topic_music_list, fragment);
            ft.commit();
        } else {
            ft.attach(fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRet = true;
        switch (item.getItemId()) {
            // The Up/home arrow simply closes this screen instead of navigating to a parent
            // activity.
            case android.R.id.home:
                finish();
                break;

            default:
                bRet = super.onOptionsItemSelected(item);
                break;
        }
        return bRet;
    }

    public static class TopicMusiclistFragment extends BaseMusiclistFragment {
        private String topicCode;
        private TopicManager topicManager;
        private TopicManager.TopicListener topicListener = new TopicCallback(this);

        /**
         * The code is put in the arguments bundle rather than a field, because the system
         * recreates fragments through the no-argument constructor and only restores the arguments.
         */
        public static TopicMusiclistFragment newInstance(String code) {
            TopicMusiclistFragment f = new TopicMusiclistFragment();
            Bundle args = new Bundle();
            args.putString("code", code);
            f.setArguments(args);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            Bundle args = this.getArguments();
            // topicCode is read before super.onCreate, so it is already set when the base class's
            // onCreate runs.
            this.topicCode = args.getString("code");
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void loadData() {
            // Once state is LOAD_OK, nothing is requested again. The manager is created lazily,
            // once, from the application context.
            if(this.state != State.LOAD_OK) {
                if(this.topicManager == null) {
                    this.topicManager = OnlineManagerEngine.getInstance(this.mContext.getApplicationContext()).getTopicManager(this.mContext.getApplicationContext());
                }

                this.topicManager.getTopicAsync(this.mContext, this.topicCode, this.topicListener);
            }

        }
    }
}
