/*
 * Receives ArtistManager results for ArtistTypeListFragment; only the hot artist list callback
 * acts, and the other three callbacks are empty.
 */
package cn.dradaria.music;

import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.model.ArtistList;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.ArtistManager;

import cn.dradaria.music.util.MusicLog;

class HotArtistListener
  implements ArtistManager.ArtistListener
{
  final ArtistTypeListFragment fragment;
  
  HotArtistListener(ArtistTypeListFragment paramArtistTypeListFragment)
  {
    this.fragment = paramArtistTypeListFragment;
  }
  
  @Override
  public void onGetArtist(Artist paramArtist) {}
  
  @Override
  public void onGetArtistAlbumList(AlbumList paramAlbumList) {}
  
  @Override
  public void onGetArtistMusicList(MusicList paramMusicList) {}
  
  @Override
  public void onGetHotArtistList(ArtistList paramArtistList)
  {
    MusicLog.debug("ArtistTypeListFragment", "onGetHotArtistList");
    // The list is stored on the fragment before the error code is checked, so it is kept whether
    // the request succeeded or not.
    this.fragment.artistList = paramArtistList;
    // Error code 50000 sends message 2 to pageHandler; any other code sends message 3.
    if (paramArtistList.getErrorCode() == 50000)
    {
      MusicLog.debug("ArtistTypeListFragment", "onGetHotArtistList OK");
      this.fragment.pageHandler.sendEmptyMessage(2);
      return;
    }
    MusicLog.debug("ArtistTypeListFragment", "onGetHotArtistList FAIL");
    this.fragment.pageHandler.sendEmptyMessage(3);
  }
}
