package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import cn.dradaria.music.base.BaseFragmentActivity;

/**
 * 主题歌曲列表
 */
public class TopicActivity extends BaseFragmentActivity {
    private String topicName;
    private String topicCode;

    /**
     * The action bar title is the topic name from the intent, with the Up arrow shown and no logo.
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
        // Both extras come from the launching intent. getStringExtra returns null when an extra is
        // absent, so the title or code may be null.
        topicName = intent.getStringExtra("name");
        topicCode = intent.getStringExtra("code");

        setupActionBar();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragment = fm.findFragmentById(R.id.topic_music_list);
        // After recreation the fragment manager restores the list itself, so a new one is added
        // only when none exists. Otherwise two lists would be stacked.
        if (fragment == null) {
            fragment = TopicActivity$TopicMusiclistFragment.newInstance(topicCode);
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
            // Up simply finishes this screen and returns to whatever launched it.
            case android.R.id.home:
                finish();
                break;

            default:
                bRet = super.onOptionsItemSelected(item);
                break;
        }
        return bRet;
    }
}
