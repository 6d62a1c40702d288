/*
 * Delivers the hot artist list from the online music SDK to the lossless artist list fragment.
 * This is the only callback in the class that does anything.
 */
package cn.dradaria.music;

import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.ArtistManager;

class LosslessArtistListener implements ArtistManager.ArtistListener {
    final LosslessArtistListActivity.ArtistCertainListFragment fragment;

    LosslessArtistListener(LosslessArtistListActivity.ArtistCertainListFragment artistCertainListFragment) {
        this.fragment = artistCertainListFragment;
    }

    @Override
    public void onGetHotArtistList(ArtistList artistList) {
        // Results that arrive after the fragment has left its activity are dropped, so no UI work
        // reaches a detached fragment.
        if (this.fragment.getActivity() != null) {
            switch (artistList.getErrorCode()) {
                // Code 50000 hands the whole list to onArtistListLoaded. Any other code reports
                // the code and its description to onError.
                case 50000:
                    MusicLog.debug("LosslessArtistList", "onGetArtistInArea OK ");
                    this.fragment.onArtistListLoaded(artistList);
                    return;
                default:
                    MusicLog.debug("LosslessArtistList", "onGetArtistInArea Error ");
                    this.fragment.onError(artistList.getErrorCode(), artistList.getErrorDescription());
                    return;
            }
        }
    }

    @Override
    public void onGetArtistAlbumList(AlbumList albumList) {
    }

    @Override
    public void onGetArtistMusicList(MusicList musicList) {
    }

    @Override
    public void onGetArtist(Artist artist) {
    }
}
