package cn.dradaria.music;

import android.os.Bundle;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.util.MusicLog;

public class SearchResultActivity extends BaseFragmentActivity
{
    /**
     * Static, so the fragment's loadData reads the keyword of the most recently created search
     * screen.
     */
    static String keyword;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_search_result);
        android.content.Intent intent = getIntent();
        String s = "key";
        keyword = intent.getExtras().getString(s);
        s = "mKeyword="+keyword;
        MusicLog.debug(s);
        setTitle(keyword);
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fm.beginTransaction();
        android.support.v4.app.Fragment fragment = fm.findFragmentById(R.id.result_fragment);
        // After recreation, the restored fragment is reused instead of adding a second one.
        if(fragment==null){
            fragment = new SearchResultActivity$SearchResultFragment();
            transaction.add(R.id.result_fragment, fragment);
            transaction.commit();
        } else {
            transaction.attach(fragment);
        }
    }
}
