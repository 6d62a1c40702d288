/*
 * Shows one chart list. The "type" and "name" extras give the list type and the action bar title.
 * TopMusiclistFragment is added to R.id.top_music_list only if the fragment manager does not
 * already hold one. The fragment fetches pages of that list type through a top list manager, and
 * the action bar's home button finishes the activity.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.baidu.music.onlinedata.TopListManager;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.util.MusicLog;

public class TopActivity extends BaseFragmentActivity {

    private ActionBar actionBar;

    private String mType;

    private String mTitle;



    private void setupActionBar() {
        actionBar = getActionBar();
        actionBar.setTitle(mTitle);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chart_detail_activity);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mTitle = intent.getStringExtra("name");
        setupActionBar();
    	MusicLog.d("TopActivity", "mType = " + mType);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // After recreation the fragment manager already holds the fragment, so checking first
        // keeps a second copy from being added.
        Fragment fragment = fm.findFragmentById(R.id.top_music_list);
        if (fragment == null) {
            fragment = TopMusiclistFragment.newInstance(mType);
            ft.add(R.id.top_music_list, fragment);
            ft.commit();
        } else {
            ft.attach(fragment);
        }
    }

    public static class TopMusiclistFragment extends BaseMusiclistFragment {

        private String listType;

        private TopListManager topListManager;

        private TopListManager.TopListListener topListListener = new TopListResultListener(TopMusiclistFragment.this);

        /**
         * The type is stored in the arguments so it survives fragment recreation.
         */
        public static TopMusiclistFragment newInstance(String type) {
            TopMusiclistFragment fragment = new TopMusiclistFragment();
            Bundle args = new Bundle();
            args.putString("type", type);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // getArguments() is non-null only for fragments made through newInstance; any other
            // instance throws NullPointerException here.
            listType = getArguments().getString("type");
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void loadData() {
            MusicLog.d("TopActivity", "TopMusiclistFragment loadData");
            // The manager is fetched once with the application context and reused for later pages.
            if (topListManager == null) {
                topListManager = AlbumManagerProvider
                        .getTopListManager(mContext.getApplicationContext());
            }
            // pageIndex and pageSize come from the base fragment; the result arrives later through
            // topListListener.
            topListManager.getTopListAsync(mContext, listType, pageIndex,
                    pageSize, topListListener);
        }

    
    }
    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
