/*
 * Opens ArtistActivity for a tapped artist: the view's tag is its position in the fragment's
 * artistList, and that artist's id, name, album and song counts, intro and middle avatar are
 * copied into Intent extras.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

import com.baidu.music.model.Artist;

import cn.dradaria.music.util.MusicLog;

class ArtistClickListener
  implements View.OnClickListener
{
  final ArtistTypeListFragment fragment;
  
  ArtistClickListener(ArtistTypeListFragment paramArtistTypeListFragment)
  {
    this.fragment = paramArtistTypeListFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The tag must be an Integer; any other tag type fails the cast.
    int i = ((Integer)paramView.getTag()).intValue();
    MusicLog.debug("ArtistTypeListFragment", "index = " + i);
    // Taps before any list has loaded, or while it has no items, do nothing.
    if ((this.fragment.artistList == null) || (this.fragment.artistList.mItems == null)) {
      return;
    }
    Artist localArtist = (Artist)this.fragment.artistList.mItems.get(i);
    Intent localIntent = new Intent();
    localIntent.setClass(this.fragment.mContext, ArtistActivity.class);
    localIntent.putExtra("artist_id", localArtist.mArtistId);
    localIntent.putExtra("name", localArtist.mName);
    localIntent.putExtra("album_num", localArtist.mAlbumCount);
    localIntent.putExtra("song_num", localArtist.mMusicCount);
    localIntent.putExtra("introduction", localArtist.mIntro);
    localIntent.putExtra("image", localArtist.mAvatarMiddle);
    this.fragment.mContext.startActivity(localIntent);
  }
}
