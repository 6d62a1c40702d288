/*
 * Receives artist data callbacks and acts only on album-list results; the hot-artist, artist-music
 * and single-artist callbacks do nothing. An album list with error code 50000 goes to the
 * fragment's onAlbumListLoaded, and any other code goes to onError with its description.
 */
package cn.dradaria.music;

import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.ArtistManager.ArtistListener;

class ArtistAlbumListener implements ArtistListener {

	final ArtistActivity.ArtistAlbumListFragment fragment;
	
	ArtistAlbumListener(ArtistActivity.ArtistAlbumListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onGetHotArtistList(ArtistList mArtistList) {
		
	}
	
	@Override
	public void onGetArtistMusicList(MusicList musicList) {
		
	}
	
	@Override
	public void onGetArtistAlbumList(final AlbumList albumList) {
				// A result that arrives after the fragment has left its activity is dropped.
				if (fragment.getActivity() != null) {
					switch (albumList.getErrorCode()) {
					case 50000:
						fragment.onAlbumListLoaded(albumList);
						break;
					default:
						fragment.onError(albumList.getErrorCode(),
								albumList.getErrorDescription());
						break;
					}
				}
	}		

	@Override
	public void onGetArtist(Artist artist) {
		
	}
}
