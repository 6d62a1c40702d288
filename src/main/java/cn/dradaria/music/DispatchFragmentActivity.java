/*
 * Hosts one fragment chosen by the "index" extra, which the intent passes as a string. onCreate
 * parses the index, sets the action bar title from it (1 singer, 2 top list, 3 recommended
 * playlist) and then places the matching fragment in spec_fragment: index 1 gives
 * ArtistTypeListFragment and index 2 gives TopExpandListFragment.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.dradaria.music.base.BaseFragmentActivity;

public class DispatchFragmentActivity extends BaseFragmentActivity {
	
	
	private ActionBar actionBar;
	
	private String mTitle;
	
	private int mIndex;
	/**
	 * oncreate时候初始化fragment，传入显示页的index作为标识
	 * 根据index选择加载哪一个fragment
	 */
	private void showFragment(int index){
		FragmentManager fmanager = getSupportFragmentManager();
		FragmentTransaction ftran = fmanager.beginTransaction();
		// Removes any fragment already in the container so that only one is shown after the
		// commit.
		Fragment fm = fmanager.findFragmentById(R.id.spec_fragment);
		if(fm != null)
			ftran.remove(fm);
		
		switch(index){
		case 1:
			fm = new ArtistTypeListFragment();
			break;
		case 2:
			fm = new TopExpandListFragment();
			break;
		default:
			break;
		}
		ftran.add(R.id.spec_fragment, fm);
		ftran.commit();
	}
	
	/**
	 * 设置自定义actionbar标题
	 */
	
	private void setupActionBarTitle(int index){
		actionBar = getActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		
		switch(index){
		case 1 :
			actionBar.setTitle(R.string.singer);
			break;
		case 2:
			actionBar.setTitle(R.string.toplist);
			break;
		case 3:
			actionBar.setTitle(R.string.rec_playlist);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.parse_fragment_activity);
	    Intent intent = getIntent();
		// The extra must be present and numeric; a missing extra or non-numeric text throws before
		// the title or fragment is set.
		mIndex = Integer.parseInt(intent.getStringExtra("index").toString());
	    mTitle = intent.getStringExtra("title");
	    setupActionBarTitle(mIndex);
	    showFragment(mIndex);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
