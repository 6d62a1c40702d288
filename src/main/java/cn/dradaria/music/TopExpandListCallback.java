/*
 * Answers the top-list fragment's retry requests with an empty body, so a retry has no effect.
 */
package cn.dradaria.music;

import cn.dradaria.music.view.RetryListener;

class TopExpandListCallback
  implements RetryListener
{
  final TopExpandListFragment fragment;

  TopExpandListCallback(TopExpandListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRetry()
  {
  }
}
