/*
 * Receives artist lookups for ArtistActivity: when an artist result carries error code 50000 it
 * stores that artist on the activity and sends empty message 1 to the activity's handler, while
 * the album list, music list and hot artist callbacks do nothing.
 */
package cn.dradaria.music;

import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.ArtistManager;

class ArtistInfoListener implements ArtistManager.ArtistListener {
    final ArtistActivity activity;

    ArtistInfoListener(ArtistActivity artistActivity) {
        activity = artistActivity;
    }

    @Override
    public void onGetArtist(Artist artist) {
        if (artist.getErrorCode() == 50000) {

            activity.mArtist = artist;

            activity.mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onGetArtistAlbumList(AlbumList list) {
    }

    @Override
    public void onGetArtistMusicList(MusicList list) {
    }

    @Override
    public void onGetHotArtistList(ArtistList list) {
    }
}
