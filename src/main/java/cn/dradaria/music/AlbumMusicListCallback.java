/*
 * Receives the result of an online album lookup and passes it to the album song-list fragment it
 * was built with. On success, onGetAlbum forwards the album's items and total count to
 * onLoadComplete; otherwise it forwards the error code and description to onError. The two
 * album-list callbacks do nothing.
 */
package cn.dradaria.music;

import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.Album;
import com.baidu.music.model.AlbumList;
import com.baidu.music.onlinedata.AlbumManager;

 class AlbumMusicListCallback implements AlbumManager.AlbumListener {

    final AlbumActivity.AlbumMusicListFragemnt fragment;

    AlbumMusicListCallback(AlbumActivity.AlbumMusicListFragemnt albumactivity_albummusiclistfragemnt) {
        super();
        fragment = albumactivity_albummusiclistfragemnt;
    }

    public void onGetAlbum(Album album) {
    	MusicLog.debug(AlbumActivity.TAG, (new StringBuilder()).append("AlbumMusicListFragemnt onGetAlbum ").toString());
    	// 50000 is the error code of a successful request
    	if (album.getErrorCode() == 50000) {
    		MusicLog.debug(AlbumActivity.TAG, (new StringBuilder()).append("AlbumMusicListFragemnt onGetAlbum ").append(album.getTotalCount()).append(",album = ").append(album).toString());
    		fragment.onLoadComplete(album.getItems(), album.getTotalCount());
        } else {
			// Any code other than 50000 counts as a failure, and no items reach the fragment.
			fragment.onError(album.getErrorCode(), album.getErrorDescription());
		}
    }

    public void onGetAlbumList(AlbumList albumlist) {
    }

    public void onGetNewAlbumList(AlbumList albumlist) {
    }
}
