/*
 * Routes the area artist-list callback to its fragment: code 50000 logs success and calls
 * onArtistListLoaded, and any other code logs an error and calls onError with the code and
 * description.
 */
package cn.dradaria.music;

import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.ArtistList;
import com.baidu.music.onlinedata.ArtistManager.ArtistListener.AreaArtistListener;

class ArtistlistAreaListener implements AreaArtistListener {
	
	final ArtistlistActivity.ArtistCertainListFragment fragment;

	ArtistlistAreaListener(ArtistlistActivity.ArtistCertainListFragment f) {
		fragment = f;
	}

	@Override
	public void onGetArtistInArea(final ArtistList artistList) {

		// The whole result is skipped once the fragment is no longer attached to an activity.
		if (fragment.getActivity() != null) {
			switch (artistList.getErrorCode()) {
			case 50000:
				MusicLog.debug("ArtistlistActivity", "onGetArtistInArea OK ");
				fragment.onArtistListLoaded(artistList);
				break;
			default:
				MusicLog.debug("ArtistlistActivity", "onGetArtistInArea Error ");
				fragment.onError(artistList.getErrorCode(),
						artistList.getErrorDescription());
				break;
			}
		}
	}

}
