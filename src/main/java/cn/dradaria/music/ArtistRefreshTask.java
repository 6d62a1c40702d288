/*
 * A TimerTask that, each time the timer runs it, posts empty message 1 to the fragment's
 * pageHandler so the work happens on that handler's thread.
 */
package cn.dradaria.music;

import java.util.TimerTask;

class ArtistRefreshTask
  extends TimerTask
{
  final ArtistTypeListFragment fragment;
  
  ArtistRefreshTask(ArtistTypeListFragment paramArtistTypeListFragment)
  {
    this.fragment = paramArtistTypeListFragment;
  }
  
  @Override
  public void run()
  {
    this.fragment.pageHandler.sendEmptyMessage(1);
  }
}
