/*
 * Lists topic playlists in a grid that can be filtered by category. The activity puts a type
 * button in a custom action bar. Tapping it starts TopicTypeActivity for a result, and a returned
 * "type" that differs from currentType updates the label and calls the fragment's refreshTopics.
 * refreshTopics clears the adapter, resets pageIndex to 1, stores the tag and reloads. The
 * fragment fetches pages of 20 playlists through PlaylistManager using the static mTag.
 * openPlaylist starts OnlinePlaylistActivity, onClick asks for playlist info, and handleMessage
 * plays a long[] taken from a Message. The grid shows 2 columns in portrait and 3 otherwise.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

import com.baidu.music.model.PlaylistItems;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.PlaylistManager;

/**
 * 主题列表
 */
public class TopicListActivity extends BaseFragmentActivity {

    /**
     * Also used as the log tag by the nested fragment.
     */
    static final String TAG = TopicListActivity.class.getSimpleName();
    private TopicListFragment listFragment;
    private View.OnClickListener typeClickListener = new View.OnClickListener() {
        @Override
		public void onClick(View v) {
            Intent intent = new Intent(TopicListActivity.this,
                    TopicTypeActivity.class);
            startActivityForResult(intent, requestCode);
        }
    };
    /**
     * Must match case 1 in onActivityResult, which is the only request code that is handled.
     */
    private final int requestCode = 1;
    private Button typeButton;
    private TextView typeText;
    /**
     * The localized "all" label from R.string.type_all. It serves as both the starting currentType
     * and the first tag given to the fragment.
     */
    private String allType;
    private String currentType;

    private void initListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A restored fragment is cast and kept in listFragment so that onActivityResult can still
        // reach it after recreation.
        Fragment fragment = fm.findFragmentById(R.id.toplist_list_fragment);
        FragmentTransaction ft = fm.beginTransaction();
        if (fragment == null) {
            // listFragment is assigned here when the fragment is newly created.
            listFragment = TopicListFragment.newInstance(allType);
            ft.add(R.id.toplist_list_fragment, listFragment);
            ft.commit();
        } else {
            listFragment = (TopicListFragment) fragment;
            ft.attach(fragment);
        }
    }

    private void initActionBar() {
        final ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Reuses the artist list action bar layout; its letter_select_button is relabeled as the
        // topic type button.
        actionBar.setCustomView(R.layout.artistlist_actionbar_more);
        setTitle(R.string.rec_playlist);

        typeButton = (Button) actionBar.getCustomView().findViewById(
                R.id.letter_select_button);
        typeButton.setText(R.string.topic_type);
        typeButton.setOnClickListener(typeClickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker finishes without setting a result, for example when its
        // dialog is cancelled. In that case nothing changes.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
                String type = data.getStringExtra("type");
                // currentType is never null here because onCreate sets it. Picking the type that
                // is already shown skips the reload.
                if (!currentType.equals(type) && listFragment != null) {
                    currentType = type;
                    typeText.setText(currentType);
                    listFragment.refreshTopics(currentType);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_list_activity);
        typeText = (TextView) findViewById(R.id.type_text);
        // allType and currentType must be set before initListFragment, which passes allType to
        // newInstance.
        allType = getResources().getString(R.string.type_all);
        currentType = allType;

        initActionBar();
        initListFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static class TopicListFragment extends BaseGridFragment implements Handler.Callback, View.OnClickListener {
        /**
         * Static, so one value is shared by every instance. newInstance and refreshTopics write it
         * and loadTopic reads it. It is not stored in the fragment arguments.
         */
        private static String mTag = null;
        Handler handler = new Handler(this);
        private PlaylistManager playlistManager;
        private final PlaylistManager.PlayListInterface.onGetPlayListListener playlistListener = new TopicPlaylistListener(this);
        private final PlaylistManager.PlayListInterface.onGetPlayListInfoListener playlistInfoListener = new TopicPlaylistInfoListener(this);

        public static TopicListFragment newInstance(String tag) {
            TopicListFragment.mTag = tag;
            TopicListFragment f = new TopicListFragment();
            return f;
        }

        /**
         * Creates the manager lazily from the application context. It then requests page pageIndex
         * with 20 items for the given tag, and the answer arrives in playlistListener.
         */
        private void loadPlaylists(String tag) {
            if(this.playlistManager == null) {
                this.playlistManager = OnlineManagerEngine.getInstance(this.mContext.getApplicationContext()).getPlayListManager(this.mContext.getApplicationContext());
            }

            MusicLog.debug(TopicListActivity.TAG, "loadDataWithTag tag = " + tag);
            this.playlistManager.getPlayList(this.mContext, this.pageIndex, 20, tag, this.playlistListener);
        }

        @Override
        protected void loadTopic() {
            loadPlaylists(mTag);
        }

        /**
         * Empties the adapter and notifies the grid so old playlists disappear at once. pageIndex
         * goes back to 1 so paging restarts for the new tag before reloadData runs.
         */
        public void refreshTopics(String key) {
            MusicLog.debug(TopicListActivity.TAG, "refreshTopics key = " + key);
            if(this.adapter != null) {
                ((TopicListAdapter)this.adapter).clear();
            }

            this.adapter.notifyDataSetChanged();
            this.pageIndex = 1;
            mTag = key;
            this.reloadData();
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Returns false when the fragment is detached. Otherwise a non-null long[] in msg.obj
            // is passed to MusicUtils.playAll starting at index 0.
            if(this.getActivity() == null) {
                return false;
            } else {
                long[] list = (long[])msg.obj;
                if(list != null) {
                    MusicUtils.playAll(this.mContext, list, 0);
                }

                return true;
            }
        }

        @Override
        protected void openPlaylist(int index) {
            // index is a position in the adapter's mList. The playlist id, title, tag and 300-wide
            // picture are passed to OnlinePlaylistActivity as extras.
            PlaylistItems item = (PlaylistItems)((TopicListAdapter)this.adapter).mList.get(index);
            Intent intent = new Intent(this.mContext, OnlinePlaylistActivity.class);
            intent.putExtra("listid", item.getListid());
            intent.putExtra("name", item.getTitle());
            intent.putExtra("tag", item.getTag());
            intent.putExtra("img", item.getPic_w300());
            this.mContext.startActivity(intent);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            // The grid is configured before super.onActivityCreated. Orientation 1 is
            // Configuration.ORIENTATION_PORTRAIT and gets 2 columns; any other value gets 3.
            this.gridView.setHorizontalSpacing(this.getResources().getDimensionPixelSize(R.dimen.ark_toplist_item_gap));
            int orientation = this.getResources().getConfiguration().orientation;
            if(1 == orientation) {
                this.gridView.setNumColumns(2);
            } else {
                this.gridView.setNumColumns(3);
            }

            this.gridView.setVerticalScrollBarEnabled(false);
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onClick(View v) {
            // The clicked view's tag holds the item position, and views without a tag are ignored.
            // The info result arrives in playlistInfoListener.
            Integer tag = (Integer)v.getTag();
            if(tag != null) {
                String playlistId = ((PlaylistItems)((TopicListAdapter)this.adapter).mList.get(tag)).getListid();
                this.playlistManager.getPlayListInfo(this.mContext, playlistId, this.playlistInfoListener);
            }

        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // 2 is landscape (3 columns) and 1 is portrait (2 columns). Any other orientation
            // value leaves the column count as it is.
            if(newConfig.orientation == 2) {
                this.gridView.setNumColumns(3);
            } else if(newConfig.orientation == 1) {
                this.gridView.setNumColumns(2);
            }

        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.adapter = new TopicListAdapter(this, this.mContext);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Drops queued messages so handleMessage is not run for this fragment after it is
            // destroyed.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }
}
