/*
 * Passes online music search results from the SDK's SearchManager to SearchResultFragment, and
 * treats only error code 50000 as success. The suggestion, picture, avatar and lyric callbacks
 * ignore their input.
 */
package cn.dradaria.music;

import android.text.TextUtils;

import com.baidu.music.model.SearchResult;
import com.baidu.music.model.SearchSuggestion;
import com.baidu.music.onlinedata.SearchManager;

import cn.dradaria.music.util.MusicLog;

class SearchResultListener implements SearchManager.SearchListener {

    final SearchResultActivity.SearchResultFragment fragment;

    SearchResultListener(SearchResultActivity.SearchResultFragment searchresultfragment)
    {
        fragment = searchresultfragment;
    }

    @Override
    public void onGetSearchSuggestion(SearchSuggestion searchsuggestion)
    {
    }

    @Override
    public void onSearchAlbumPicture(String s)
    {
    }

    @Override
    public void onSearchArtistAvatar(String s)
    {
    }

    @Override
    public void onSearchLyric(String s)
    {
    }

    @Override
    public void onSearchMusic(SearchResult searchresult)
    {
        if(searchresult.getErrorCode() == 50000)
        {
            // mCount is a string. When it is empty, the fragment gets no items and a count of 0.
            // Otherwise it is parsed, so "25" becomes 25 and is passed along with the items. Text
            // that is not a whole number makes Integer.valueOf throw.
            if(!TextUtils.isEmpty(searchresult.mCount))
                fragment.onLoadComplete(searchresult.getItems(), Integer.valueOf(searchresult.mCount).intValue());
            else
                fragment.onLoadComplete(null, 0);
            MusicLog.debug("SearchResultActivity", (new StringBuilder("onSearchMusic----BaseObject.OK,")).append(searchresult.mCount).append(",").append(searchresult.toString()).toString());
        } else
        {
            MusicLog.error("SearchResultActivity", "onSearchMusic----BaseObject.Error");
            // Any other code reaches onError with the SDK's code and description.
            fragment.onError(searchresult.getErrorCode(), searchresult.getErrorDescription());
        }
    }
}
