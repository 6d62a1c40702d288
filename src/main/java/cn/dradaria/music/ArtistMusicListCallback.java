/*
 * Receives artist song lists from the online ArtistManager and passes them to the lossless music
 * list fragment. Only onGetArtistMusicList acts. On success it hands the items and the count,
 * converted to an int, to onMusicListLoaded; otherwise it reports the error code and description
 * through onError. The other three callbacks are empty.
 */
package cn.dradaria.music;

import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.ArtistManager;

class ArtistMusicListCallback implements ArtistManager.ArtistListener {

    final LosslessMusicListActivity.LosslessMusicListFragment fragment;

    ArtistMusicListCallback(LosslessMusicListActivity.LosslessMusicListFragment losslessmusiclistactivity_losslessmusiclistfragment) {
        super();
        fragment = losslessmusiclistactivity_losslessmusiclistfragment;
    }

    public void onGetArtist(Artist artist) {
    }

    public void onGetArtistAlbumList(AlbumList albumlist) {
    }

    public void onGetArtistMusicList(MusicList musiclist) {
        // This log is skipped for a list with no items, but the error-code check below still runs.
        if (musiclist != null && musiclist.getItems() != null && musiclist.getCount() > 0)
            MusicLog.debug("ccx", (new StringBuilder()).append("onGetArtistMusicList -- musicList -- ").append(musiclist.getCount()).toString());
        // 50000 is the error code of a successful request
        if (musiclist.getErrorCode() == 50000) {
			fragment.onMusicListLoaded(musiclist.getItems(), Integer.valueOf(musiclist.mCount).intValue());
			MusicLog.debug("LosslessArtistDemo", (new StringBuilder()).append("onSearchMusic----").append("BaseObject.OK").append("," + musiclist.mCount + "," + musiclist.toString()).toString());
		} else {
			MusicLog.error("LosslessArtistDemo" ,"onSearchMusic----BaseObject.Error");
			fragment.onError(musiclist.getErrorCode(),
					musiclist.getErrorDescription());
		}
    }

    public void onGetHotArtistList(ArtistList artistlist) {
    }
}
