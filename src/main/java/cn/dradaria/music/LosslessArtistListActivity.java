/*
 * Hosts a paged list of lossless artists: the activity takes its title from the name extra, sets
 * up the action bar and places ArtistCertainListFragment into the lossless_list container. The
 * fragment asks the online artist manager for one page at a time and appends each page to the
 * adapter's artists list. It updates totalCount and currentCount as pages arrive and opens the
 * artist screen with the tapped artist's details.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.onlinedata.ArtistManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;

/**
 * 无损艺人列表，按页加载。
 */
public class LosslessArtistListActivity extends BaseFragmentActivity {
    private String title;
    private ActionBar actionBar;
    private ArtistCertainListFragment artistListFragment;

    private void addArtistListFragment() {
        // Creates the list fragment only when the container has none yet; otherwise the existing
        // fragment is attached.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.lossless_list);
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment == null) {
            artistListFragment = new ArtistCertainListFragment();
            transaction.add(R.id.lossless_list, artistListFragment);
            transaction.commit();
        } else {
            transaction.attach(fragment);
        }
    }

    private void initActionBar() {
        actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without a name extra, title stays null and the action bar gets a null title.
        if (intent.hasExtra("name")) {
            title = intent.getStringExtra("name");
        }
        setContentView(R.layout.lossless_layout);
        initActionBar();
        addArtistListFragment();
    }

    /**
     * 无损艺人列表
     */
    public static class ArtistCertainListFragment extends BaseListFragment {

        private ArtistManager artistManager;

        /**
         * Built together with the fragment object and handed to every page request in onLoadData.
         */
        private ArtistManager.ArtistListener losslessArtistListener = new LosslessArtistListener(
                this);

        protected void onArtistListLoaded(ArtistList artistList) {
            // A missing or empty first page is reported as error -800; on later pages the load
            // simply ends.
            if (artistList == null || artistList.getItems() == null
                    || artistList.getItems().size() == 0) {
                // In this class totalCount is set only from a non-empty page, so 0 here means
                // nothing has loaded yet. For example, page 3 coming back empty after 40 of 40
                // artists just finishes the load.
                if (totalCount == 0) {
                    onError(-800, null);
                } else {
                    onLoadFinished();
                }
            } else {
                // The server's total is taken again from each page. currentCount is the number
                // gathered so far, for example 20 after page 1 and 40 after page 2.
                totalCount = artistList.getTotalCount();
                ((ArtistListAdapter) listAdapter).artists.addAll(artistList.getItems());
                currentCount = ((ArtistListAdapter) listAdapter).artists.size();
                MusicLog.debug("LosslessArtistList", "totalCount = " + totalCount
                        + ",mCurrCount = " + currentCount);
                onLoadFinished();
            }
        }

        @Override
        protected void onItemClick(int position) {
            // position indexes the adapter's artists list directly, so it must be a row of that
            // list.
            Artist artist = (Artist) ((ArtistListAdapter) listAdapter).artists.get(position);
            Intent intent = new Intent();
            intent.setClass(mContext, ArtistActivity.class);
            intent.putExtra("artist_id", artist.mArtistId);
            intent.putExtra("name", artist.mName);
            intent.putExtra("album_num", artist.mAlbumCount);
            intent.putExtra("song_num", artist.mMusicCount);
            intent.putExtra("introduction", artist.mIntro);
            intent.putExtra("image", artist.mAvatarMiddle);
            mContext.startActivity(intent);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Paging starts at page 1. listAdapter is created here so onArtistListLoaded and
            // onItemClick can cast it to ArtistListAdapter.
            currentPage = 1;
            listAdapter = new ArtistListAdapter(this, mContext);
        }

        @Override
        protected void onLoadData() {
            // The manager is created lazily on the first load. Page size is 20.
            if (artistManager == null) {
                artistManager = OnlineManagerEngine.getInstance(
                        mContext.getApplicationContext()).getArtistManager(
                        mContext.getApplicationContext());
            }
            // currentPage is read as it stands, so whatever advances it between loads decides the
            // next page; the result arrives on losslessArtistListener.
            artistManager.getLosslessArtistListAsync(mContext, currentPage, 20,
                    losslessArtistListener);
        }
    }
}
