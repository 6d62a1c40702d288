/*
 * Applies lyric updates posted as message 1 to the fragment's lyric view, reading the text,
 * highlight range and timing from the shared lyricParams map.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

class LyricUpdateHandler extends Handler
{
  final MusicCurrentLyricFragment fragment;

  LyricUpdateHandler(MusicCurrentLyricFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1:
      if (this.fragment.lyricView != null)
      {
        String lyric = (String)this.fragment.lyricParams.get("lyric");
        // Text is reset and scrolled to the top only when it differs, so repeated updates for the
        // same lyric keep the scroll position.
        if ((lyric != null) && (!lyric.equals(this.fragment.lyricView.getText().toString())))
        {
          this.fragment.lyricView.scrollTo(0, 0);
          this.fragment.lyricView.setText(lyric);
        }
        // The address, nextaddress and time keys must be present and numeric; a missing key or
        // non-numeric text throws here.
        int address = Integer.parseInt(this.fragment.lyricParams.get("address").toString());
        int nextAddress = Integer.parseInt(this.fragment.lyricParams.get("nextaddress").toString());
        long time = Long.parseLong(this.fragment.lyricParams.get("time").toString());
        if (address >= 0)
        {
          int line = this.fragment.lyricView.highlightLinesInRange(address, nextAddress);
          // Scroll duration is capped, so a time of 3000 gives 1500 ms and a time of 1200 gives
          // 700 ms.
          this.fragment.lyricView.smoothScrollTo(line, time > 1500L ? 1500L : time - 500L);
        }
      }
      break;
    default:
      break;
    }
  }
}
