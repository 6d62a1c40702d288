/*
 * Runs on the timer's thread, so it only posts message 1 for the fragment's handler to act on.
 */
package cn.dradaria.music;

import java.util.TimerTask;

class SearchTimerTask extends TimerTask
{
  final OnlineCategoryFragment fragment;

  SearchTimerTask(OnlineCategoryFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    this.fragment.handler.sendEmptyMessage(1);
  }
}
