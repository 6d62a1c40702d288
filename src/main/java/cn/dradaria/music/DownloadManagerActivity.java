package cn.dradaria.music;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.music.base.BaseFragmentActivity;

import java.util.ArrayList;

/**
 * Download manager screen with two tabs over a ViewPager, songs at position 0 and downloading at
 * position 1. initViews builds the pager with DownloadPagerAdapter and keeps the tab layouts and
 * titles in two parallel lists indexed by tab number. Tab clicks go to DownloadTabClickListener
 * with their index, and swipes go to DownloadManagerPageListener; both work through selectTab and
 * the shared fields selectedTab and pageIndex. The home button finishes the activity.
 */
public class DownloadManagerActivity extends BaseFragmentActivity {

	private ViewPager viewPager;
	private TextView downloadingTab;
	private TextView songsTab;
	private RelativeLayout downloadingTabLayout;
	private RelativeLayout songsTabLayout;
	private ArrayList tabLayouts;
	ArrayList tabTitles;
	
	private ActionBar actionBar;

	DownloadingFragment downloadingFragment;
	DownloadSongsFragment songsFragment;
	/**
	 * Starts at 0, so the songs tab is taken as the selected one until a listener changes it.
	 */
	int selectedTab = 0;
	int pageIndex = 0;

	private ViewPager.OnPageChangeListener pageChangeListener = new DownloadManagerPageListener(this);

	/**
	 * Restyles the tab at selectedTab as unselected and the tab at tabId as selected, then scrolls
	 * the pager to pageIndex, not to tabId. It assigns neither field, so callers must set
	 * pageIndex before the call and update selectedTab themselves.
	 */
	final void selectTab(int tabId) {
		((RelativeLayout) tabLayouts.get(selectedTab))
				.setBackgroundResource(R.drawable.ark_ic_tabhost_linedark);
		((TextView) tabTitles.get(selectedTab)).setTextColor(getResources()
				.getColor(R.color.ark_color_black));
		((RelativeLayout) tabLayouts.get(tabId))
				.setBackgroundResource(R.drawable.ark_ic_tabhost_linered);
		((TextView) tabTitles.get(tabId)).setTextColor(getResources()
				.getColor(R.color.ark_color_red_light_selector));
		viewPager.setCurrentItem(pageIndex, true);
	}

	private void initViews() {
		DownloadPagerAdapter pagerAdapter = new DownloadPagerAdapter(this, getSupportFragmentManager());
		downloadingTabLayout = (RelativeLayout) findViewById(R.id.tab_downloading_layout);
		songsTabLayout = (RelativeLayout) findViewById(R.id.tab_songs_layout);
		downloadingTab = (TextView) findViewById(R.id.tab_downloading);
		songsTab = (TextView) findViewById(R.id.tab_songs);
		viewPager = (ViewPager) findViewById(R.id.download_view_pager);
		viewPager.setAdapter(pagerAdapter);
		tabLayouts = new ArrayList();
		tabTitles = new ArrayList();
		// The order in which items are added fixes the indices: songs is 0 and downloading is 1,
		// which matches the indices given to the click listeners below.
		tabLayouts.add(songsTabLayout);
		tabLayouts.add(downloadingTabLayout);
		tabTitles.add(songsTab);
		tabTitles.add(downloadingTab);
		downloadingTabLayout.setOnClickListener(new DownloadTabClickListener(this, 1));
		songsTabLayout.setOnClickListener(new DownloadTabClickListener(this, 0));
		viewPager.setOnPageChangeListener(pageChangeListener);
	}
	
	private void initActionBar(){
		actionBar = getActionBar();
		// The mask limits the change to DISPLAY_HOME_AS_UP and leaves the other display options as
		// they were.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_HOME_AS_UP);
		actionBar.setTitle(R.string.download_manager);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_manager_activity);
		initActionBar();
		initViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			result = true;
			break;
		default :
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}
}
