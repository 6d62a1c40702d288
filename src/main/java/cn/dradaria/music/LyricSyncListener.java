/*
 * Links the lyric view's position callbacks to playback. A reset stops the view's smooth
 * scrolling; a position change seeks playback to the lyric line at that offset, then restarts
 * scrolling.
 */
package cn.dradaria.music;

import android.os.RemoteException;
import cn.dradaria.music.cache.PositionListener;
import cn.dradaria.music.util.LyricLine;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class LyricSyncListener
  implements PositionListener
{
  final MusicCurrentLyricFragment fragment;

  LyricSyncListener(MusicCurrentLyricFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onReset()
  {
    if (this.fragment.lyricView != null)
      this.fragment.lyricView.stopSmoothScroll();
  }

  @Override
  public void onPositionChanged(int offset)
  {
    // An offset of -1 or a missing lyric skips the seek, but scrolling is still restarted below.
    if ((offset != -1) && (this.fragment.musicLyric != null))
    {
      MusicLog.debug("test1", "offset: " + offset);
      LyricLine lyricLine = this.fragment.musicLyric.getLineAtOffset(offset);
      if ((MusicUtils.service != null) && (lyricLine != null))
      {
        try
        {
          // The remote call can throw RemoteException, which is only printed, so playback stays
          // where it was.
          MusicUtils.service.seekTo(lyricLine.time);
        }
        catch (RemoteException e)
        {
          e.printStackTrace();
        }
      }
    }
    if (this.fragment.lyricView != null)
      this.fragment.lyricView.restartSmoothScroll();
  }
}
