/*
 * Passes the artist music-list result from the online music SDK to the artist music list fragment,
 * as either a finished load or an error. The album, artist and hot-artist callbacks do nothing.
 */
package cn.dradaria.music;

import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.ArtistManager;

class ArtistMusicListener implements ArtistManager.ArtistListener {
    final ArtistActivity.ArtistMusicListFragment fragment;

    ArtistMusicListener(ArtistActivity.ArtistMusicListFragment artistMusicListFragment) {
        this.fragment = artistMusicListFragment;
    }

    @Override
    public void onGetArtistAlbumList(AlbumList albumList) {
    }

    @Override
    public void onGetArtistMusicList(MusicList musicList) {
        // Only code 50000 goes to onLoadComplete with the items and count. Every other code goes
        // to onError with its description.
        if (musicList.getErrorCode() == 50000) {
            this.fragment.onLoadComplete(musicList.getItems(), musicList.getCount());
        } else {
            this.fragment.onError(musicList.getErrorCode(), musicList.getErrorDescription());
        }
    }

    @Override
    public void onGetArtist(Artist artist) {
    }

    @Override
    public void onGetHotArtistList(ArtistList artistList) {
    }
}
