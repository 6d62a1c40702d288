package cn.dradaria.music;

import android.os.Bundle;

import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.SearchManager;
import com.baidu.music.onlinedata.SearchManager$SearchListener;

/**
 * Fragment that pages through online search results for SearchResultActivity.keyword.
 */
public class SearchResultActivity$SearchResultFragment extends BaseMusiclistFragment
{
    private SearchManager searchManager;
    private SearchManager$SearchListener searchListener = new SearchResultListener(this);
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        OnlineManagerEngine managerEngine = OnlineManagerEngine.getInstance(this.getActivity().getApplicationContext());
        // The application context is used, so the managers do not hold the activity.
        searchManager =  managerEngine.getSearchManager(getActivity().getApplicationContext());
    }

    @Override
    protected void loadData()
    {
        // Asynchronous search. Paging comes from the base class, and results arrive through
        // searchListener.
        searchManager.searchMusicAsync(SearchResultActivity.keyword, pageIndex, pageSize, searchListener);

    }

}
