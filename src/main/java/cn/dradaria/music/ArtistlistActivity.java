/*
 * Shows the online artists for one area and sex, taken together with the title from the launching
 * Intent's extras, and lets the user narrow them by initial letter. onCreate reads the extras,
 * sets the layout and the custom action bar, then adds ArtistCertainListFragment or reattaches the
 * one the fragment manager already holds. The action bar's letter button uses a listener built
 * around this activity, and a result with request code 1 passes the chosen letter to
 * filterByLetter. The nested fragment fetches twenty artists per page for its area, sex and
 * letter, appends each page to its adapter and opens an artist's detail screen on click.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.onlinedata.ArtistManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;

/**
 * 按地区和性别显示在线艺人列表，可通过标题栏按钮选择首字母进行筛选。
 */
public class ArtistlistActivity extends BaseFragmentActivity {
    private String sex;
    private String area;
    private String title;
    private ActionBar actionBar;
    private Button letterSelectButton;
    /**
     * A final field with a constant initializer is a compile-time constant, which lets it serve as
     * a case label in onActivityResult.
     */
    private final int letterRequestCode = 1;
    private View.OnClickListener letterSelectListener = new ArtistLetterClickListener(
            this);
    private String hotArtistsTitle;
    /**
     * Starts as the hot-artists title, which stands for no letter filter, so picking that title
     * first is ignored.
     */
    private String currentLetter;
    private ArtistCertainListFragment artistListFragment;
    private TextView typeText;

    private void addArtistListFragment() {
        MusicLog.debug("ArtistlistActivity", "addArtistListFragment");
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the restored fragment, so it is
        // reused and attached rather than added again; its area and sex then come from its saved
        // arguments.
        Fragment fragment = fm.findFragmentById(R.id.artist_list_fragment);
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment == null) {
            MusicLog.debug("ArtistlistActivity", "addArtistListFragment 2");
            artistListFragment = ArtistCertainListFragment.newInstance(area, sex);
            transaction.add(R.id.artist_list_fragment, artistListFragment);
            transaction.commit();
        } else {
            MusicLog.debug("ArtistlistActivity", "addArtistListFragment 3");
            artistListFragment = (ArtistCertainListFragment) fragment;
            transaction.attach(fragment);
            transaction.commit();
        }
    }

    private void initActionBar() {
        actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setCustomView(R.layout.artistlist_actionbar_more);
        

        // title stays null when the Intent has no name extra.
        setTitle(title);
        // 选择字母按钮
        letterSelectButton = (Button) actionBar.getCustomView().findViewById(
                R.id.letter_select_button);
        letterSelectButton.setOnClickListener(letterSelectListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that carry no data Intent are ignored.
        if (intent != null) {

            switch (requestCode) {
            case letterRequestCode:
                String letter = intent.getStringExtra("letter");
                // Choosing the letter already shown does nothing, and the fragment must exist for
                // any filtering to happen.
                if (!currentLetter.equals(letter) && artistListFragment != null) {
                    currentLetter = letter;
                    typeText.setText(letter);

                    MusicLog.debug("ArtistlistActivity", "letter");
                    // The hot-artists entry removes the filter by passing null, so the fragment
                    // requests without a letter key.
                    if (letter.equals(hotArtistsTitle)) {
                        artistListFragment.filterByLetter(null);
                    } else {
                        artistListFragment.filterByLetter(letter);
                    }
                }

                break;

            default:
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Each extra is optional; a missing one leaves its field null, and area and sex are then
        // passed to the fragment as null.
        if (intent.hasExtra("sex")) {
            sex = intent.getStringExtra("sex");
        }
        if (intent.hasExtra("area")) {
            area = intent.getStringExtra("area");
        }
        if (intent.hasExtra("name")) {
            title = intent.getStringExtra("name");
        }

        setContentView(R.layout.artist_list_activity);
        typeText = (TextView) findViewById(R.id.artist_type_text);
        hotArtistsTitle = getResources().getString(R.string.hot_artists);
        currentLetter = hotArtistsTitle;
        initActionBar();
        // The action bar is set up after the layout and title are ready, and the fragment is added
        // last, once area and sex have been parsed.
        addArtistListFragment();

    }


    @Override
    protected void onDestroy() {
        MusicLog.debug("ArtistlistActivity", "onDestroy");
        if (artistListFragment == null) {
            MusicLog.debug("ArtistlistActivity", "mArtistlistFragment is null");
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MusicLog.debug("ArtistlistActivity", "onPause");
        super.onPause();
        if (artistListFragment == null) {
            MusicLog.debug("ArtistlistActivity", " onPause mArtistlistFragment is null");
        }
    }

    @Override
    protected void onResume() {
        MusicLog.debug("ArtistlistActivity", "onResume");
        super.onResume();
        if (artistListFragment == null) {
            MusicLog.debug("ArtistlistActivity", " onResume mArtistlistFragment is null");
        }
    }

    /**
     * 按地区、性别和首字母获取的在线艺人列表
     * 
     */
    public static class ArtistCertainListFragment extends BaseListFragment {

        /**
         * currentPage, totalCount, currentCount and listAdapter are inherited fields that this
         * class resets and updates.
         */
        private ArtistManager artistManager;
        /**
         * null means no letter filter.
         */
        private String letter = null;
        private String area;
        private String sex;

        private ArtistManager.ArtistListener.AreaArtistListener areaArtistListener = new ArtistlistAreaListener(
                this);

        // 根据区域和性别，获取艺人列表
        private void loadArtistsByKey(String key) {
            MusicLog.debug("ArtistlistActivity", "refreshArtists key = " + key + ",page = "
                    + currentPage);
            // The manager is fetched lazily on the first load from the engine instance, using the
            // application context.
            if (artistManager == null) {
                artistManager = OnlineManagerEngine.getInstance(
                        mContext.getApplicationContext()).getArtistManager(
                        mContext.getApplicationContext());
            }
            // Requests page currentPage with twenty artists, filtered by sex, area and the letter
            // key; the reply goes to areaArtistListener.
            artistManager.getArtistListInArea(mContext, currentPage, 20, sex, area, key,
                    areaArtistListener);
        }

        /**
         * Stores area and sex in the arguments Bundle, which the framework keeps across
         * recreation; onCreate reads them back.
         */
        public static ArtistCertainListFragment newInstance(String area,
                String sex) {
            ArtistCertainListFragment f = new ArtistCertainListFragment();

            Bundle b = new Bundle();
            b.putString("area", area);
            b.putString("sex", sex);
            f.setArguments(b);
            return f;
        }

        public void filterByLetter(String letter) {
            MusicLog.debug("ArtistlistActivity", "refreshArtists ");
            // Resets paging to page 1 with zero counts and empties the adapter before reloading,
            // so the new letter's results are not appended to the old ones.
            currentPage = 1;
            totalCount = 0;
            currentCount = 0;
            this.letter = letter;

            ((ArtistListAdapter2) listAdapter).artists.clear();
            listAdapter.notifyDataSetChanged();
            reload();
        }

        protected void onArtistListLoaded(ArtistList artistList) {

            // A null reply, a reply with no item list and an empty reply are handled alike.
            if (artistList == null || artistList.getItems() == null
                    || artistList.getItems().size() == 0) {
                if (artistList != null) {
                    MusicLog.debug("ArtistlistActivity", "onComplete 2 errorCode = "+
                            artistList.getErrorCode() + "," + artistList.getErrorDescription());
                }
                // An empty reply before any artist has arrived reports error code -800; after
                // earlier pages it just ends the load.
                if (totalCount == 0) {
                    // 没有艺人
                    onError(-800, null);
                } else {
                    onLoadFinished();
                }
            } else {

                // totalCount takes the server's total on each reply, and currentCount is the
                // number of artists held so far; with a total of 45 and twenty artists per reply,
                // currentCount is 20 after the first reply and 40 after the second.
                totalCount = artistList.getTotalCount();
                ((ArtistListAdapter2) listAdapter).artists.addAll(artistList.getItems());
                
                currentCount = ((ArtistListAdapter2) listAdapter).artists.size();
                MusicLog.debug("ArtistlistActivity",
                        "onGetArtistInArea totalCount =  " + artistList.getTotalCount()
                        + ",mCurrCount = " + currentCount);

                onLoadFinished();
            }
        }

        @Override
        protected void onItemClick(int position) {
            // position indexes the adapter's artist list directly.
            Artist artist = (Artist) ((ArtistListAdapter2) listAdapter).artists.get(position);
            Intent intent = new Intent();
            intent.setClass(mContext, ArtistActivity.class);
            intent.putExtra("artist_id", artist.mArtistId);
            intent.putExtra("name", artist.mName);
            intent.putExtra("album_num", artist.mAlbumCount);
            intent.putExtra("song_num", artist.mMusicCount);
            intent.putExtra("introduction", artist.mIntro);
            intent.putExtra("image", artist.mAvatarMiddle);

            MusicLog.debug("ArtistlistActivity",
                    "mAlbumCount = " + artist.mAlbumCount + ",mMusicCount = " + artist.mMusicCount
                    + ",mImage =" + artist.mAvatarBig);
            mContext.startActivity(intent);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            currentPage = 1;
            // Arguments are set only by newInstance, so creating the fragment any other way leaves
            // getArguments() null here.
            area = getArguments().getString("area");
            sex = getArguments().getString("sex");

            listAdapter = new ArtistListAdapter2(this, mContext);
        }

        @Override
        protected void onLoadData() {
            // Each load uses the current letter, where null means all artists.
            loadArtistsByKey(letter);

        }

    }

}
