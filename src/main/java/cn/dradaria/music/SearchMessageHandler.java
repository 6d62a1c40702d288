/*
 * Runs the online category fragment's UI steps by message code: 1 moves to the next item, 2 shows
 * the loaded focus list, 3 shows it with null after a failure, and other codes are ignored.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;
import cn.dradaria.music.util.MusicLog;

class SearchMessageHandler extends Handler
{
  final OnlineCategoryFragment fragment;

  SearchMessageHandler(OnlineCategoryFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    super.handleMessage(message);
    switch (message.what)
    {
    case 1:
      this.fragment.showNext();
      break;
    case 2:
      this.fragment.showFocusList(this.fragment.focusList);
      break;
    case 3:
      MusicLog.verbose("OnlineCategoryFragment", "handleMessage!fail");
      this.fragment.showFocusList(null);
      break;
    default:
      break;
    }
  }
}
