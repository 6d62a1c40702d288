package cn.dradaria.music;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DownloadPagerAdapter extends FragmentPagerAdapter {
	final DownloadManagerActivity activity;

	public DownloadPagerAdapter(DownloadManagerActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 2;
	}

	/**
	 * Page 0 is the downloaded songs, page 1 the downloads in progress; each new fragment is also
	 * stored on the activity.
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0:
			activity.songsFragment = new DownloadSongsFragment();
			fragment = activity.songsFragment;
			break;
		case 1:
			activity.downloadingFragment = new DownloadingFragment();
			fragment = activity.downloadingFragment;
			break;
		default:
			break;
		}
		return fragment;
	}

}
