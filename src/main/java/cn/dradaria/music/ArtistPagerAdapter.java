/*
 * Supplies the two pages of the artist screen. It creates a song-list fragment and an album-list
 * fragment for the activity's artistId, and stores each one back on the activity so the activity
 * can reach the live pages.
 */
package cn.dradaria.music;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.dradaria.music.util.MusicLog;

class ArtistPagerAdapter extends FragmentPagerAdapter {
	final ArtistActivity activity;

	public ArtistPagerAdapter(ArtistActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		MusicLog.i("ArtistActivity", "MyFragmentPagerAdapter getItem");
		// Any position other than 0 or 1 returns null. getCount keeps the pager within those two
		// positions.
		Fragment fragment = null;
		switch (position) {
		case 0:
			MusicLog.i("ArtistActivity", "getItem OnlineMusicFragment");
			activity.musicFragment = ArtistActivity.ArtistMusicListFragment
					.newInstance(activity.artistId);
			fragment = activity.musicFragment;
			break;
		case 1:
			activity.albumFragment = ArtistActivity.ArtistAlbumListFragment
					.newInstance(activity.artistId);
			MusicLog.i("ArtistActivity", "getItem OnlineChartFragment");
			fragment = activity.albumFragment;
			break;
		default:
			break;
		}

		return fragment;
	}

}
