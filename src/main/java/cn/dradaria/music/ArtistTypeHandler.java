/*
 * Runs carousel and loading steps for the artist fragment on the looper this handler was created
 * on, chosen by message code.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;
import cn.dradaria.music.util.MusicLog;

class ArtistTypeHandler extends Handler
{
  final ArtistTypeListFragment artistFragment;

  ArtistTypeHandler(ArtistTypeListFragment artistFragment)
  {
    this.artistFragment = artistFragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    // Code 1 advances to the next image, 2 builds the pager from the fragment's artistList, 3
    // builds it with null, and other codes are ignored.
    switch (message.what)
    {
    case 1:
      this.artistFragment.showNext();
      break;
    case 2:
      MusicLog.debug("ArtistTypeListFragment", "mMainHandler 1");
      this.artistFragment.initViewPage(this.artistFragment.artistList);
      break;
    case 3:
      MusicLog.debug("ArtistTypeListFragment", "mMainHandler 2");
      this.artistFragment.initViewPage(null);
      break;
    default:
      break;
    }
  }
}
