/*
 * Starts LosslessArtistListActivity for the tapped category: the view's ArtistTypeTag supplies
 * sex, area and name as Intent extras, which are also logged under the ArtistTypeListFragment tag.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

import cn.dradaria.music.util.MusicLog;

class LosslessArtistTypeClickListener
  implements View.OnClickListener
{
  final ArtistTypeListFragment fragment;
  
  LosslessArtistTypeClickListener(ArtistTypeListFragment paramArtistTypeListFragment)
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
    localIntent.setClass(this.fragment.mContext, LosslessArtistListActivity.class);
    localIntent.putExtra("sex", localTag.sex);
    localIntent.putExtra("area", localTag.area);
    localIntent.putExtra("name", localTag.name);
    MusicLog.debug("ArtistTypeListFragment", "sex = " + localTag.sex + ",area = " + localTag.area + ",name = " + localTag.name);
    this.fragment.mContext.startActivity(localIntent);
  }
}
