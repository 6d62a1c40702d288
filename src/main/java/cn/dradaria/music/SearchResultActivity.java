/*
 * Displays online search results for a keyword passed as the "key" intent extra. The activity
 * stores the keyword in a static field, and the nested fragment reads that field when it loads
 * data. The fragment is added on first creation and reused from the fragment manager afterwards.
 * Each load requests one page through the online search manager, reporting to a listener.
 */
package cn.dradaria.music;

import android.os.Bundle;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.util.MusicLog;

import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.SearchManager;
import com.baidu.music.onlinedata.SearchManager.SearchListener;

public class SearchResultActivity extends BaseFragmentActivity
{
    /**
     * Static, so it holds the keyword of the most recently created activity, which every fragment
     * instance reads.
     */
    static String keyword;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_search_result);
        android.content.Intent intent = getIntent();
        String s = "key";
        // Requires the launching intent to carry extras; the keyword is then used for logging, the
        // title and later searches.
        keyword = intent.getExtras().getString(s);
        s = "mKeyword="+keyword;
        MusicLog.debug(s);
        setTitle(keyword);
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
        android.support.v4.app.Fragment fragment = fm.findFragmentById(R.id.result_fragment);
        // A fragment restored with the activity already exists in the container, so it is reused
        // instead of being added twice.
        if(fragment==null){
            fragment = new SearchResultFragment();
            transaction.add(R.id.result_fragment, fragment);
            transaction.commit();
        } else {
            transaction.attach(fragment);
        }
    }

    public static class SearchResultFragment extends BaseMusiclistFragment
    {
        private SearchManager searchManager;
        private SearchManager.SearchListener searchListener = new SearchResultListener(this);
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            // The search manager is taken from the application context, so it is not tied to this
            // activity instance.
            OnlineManagerEngine managerEngine = OnlineManagerEngine.getInstance(this.getActivity().getApplicationContext());
            searchManager =  managerEngine.getSearchManager(getActivity().getApplicationContext());
        }

        @Override
        protected void loadData()
        {
            // Issues an asynchronous search for the shared keyword, using the page index and page
            // size inherited from the list fragment, with results delivered to searchListener.
            searchManager.searchMusicAsync(SearchResultActivity.keyword, pageIndex, pageSize, searchListener);

        }

    }
}
