/*
 * Receives album details from the SDK's AlbumManager. Only a result whose error code equals 50000
 * reaches AlbumActivity, and the two list callbacks ignore their input.
 */
package cn.dradaria.music;

import com.baidu.music.model.Album;
import com.baidu.music.model.AlbumList;
import com.baidu.music.onlinedata.AlbumManager;

import cn.dradaria.music.util.MusicLog;

class AlbumDataListener implements AlbumManager.AlbumListener {

    final AlbumActivity activity;

    AlbumDataListener(AlbumActivity albumactivity)
    {
        activity = albumactivity;
    }

    @Override
    public void onGetAlbum(Album album)
    {
        MusicLog.debug(AlbumActivity.TAG, (new StringBuilder("mAlbumListener 1 getErrorCode = ")).append(album.getErrorCode()).toString());
        if(album.getErrorCode() == 50000)
        {
            MusicLog.debug(AlbumActivity.TAG, "mAlbumListener 2");
            // The album is stored before the message goes out because AlbumHandler's case 1 reads
            // mAlbum when it runs.
            activity.mAlbum = album;
            activity.mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onGetAlbumList(AlbumList albumlist)
    {
    }

    @Override
    public void onGetNewAlbumList(AlbumList albumlist)
    {
    }
}
