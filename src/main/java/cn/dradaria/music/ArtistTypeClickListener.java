/*
 * Opens ArtistlistActivity for an artist category: the tapped view's tag is an ArtistTypeTag whose
 * sex, area and name are logged and passed as Intent extras, and the activity is started from the
 * fragment's context.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

import cn.dradaria.music.util.MusicLog;

class ArtistTypeClickListener
  implements View.OnClickListener
{
  final ArtistTypeListFragment fragment;
  
  ArtistTypeClickListener(ArtistTypeListFragment paramArtistTypeListFragment)
  {
    this.fragment = paramArtistTypeListFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The tag must be an ArtistTypeTag; any other type fails the cast, and a null tag fails at the
    // first field read.
    ArtistTypeTag localTag = (ArtistTypeTag)paramView.getTag();
    Intent localIntent = new Intent();
    localIntent.setClass(this.fragment.mContext, ArtistlistActivity.class);
    localIntent.putExtra("sex", localTag.sex);
    localIntent.putExtra("area", localTag.area);
    localIntent.putExtra("name", localTag.name);
    MusicLog.debug("ArtistTypeListFragment", "sex = " + localTag.sex + ",area = " + localTag.area + ",name = " + localTag.name);
    this.fragment.mContext.startActivity(localIntent);
  }
}
