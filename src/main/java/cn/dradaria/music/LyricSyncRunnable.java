/*
 * Polls playback every 100 ms on the fragment's lyricHandler to keep the lyric display in step
 * with the track. With no current line it only checks for the last 3 s of the track, and once
 * there it clears isLyricActive and stops without reposting. Otherwise it finds the line at the
 * adjusted position, passes scrollLyric the time until the next line with both lines' text
 * offsets, and advances lyricInfo to that next line.
 */
package cn.dradaria.music;

import android.os.RemoteException;

import cn.dradaria.music.util.LyricLine;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class LyricSyncRunnable
  implements Runnable
{
  final MusicCurrentLyricFragment fragment;
  
  LyricSyncRunnable(MusicCurrentLyricFragment paramMusicCurrentLyricFragment)
  {
    this.fragment = paramMusicCurrentLyricFragment;
  }
  
  @Override
  public void run()
  {
    int i = 0;
    if (this.fragment.lyricInfo == null)
    {
      // without a current line, stop polling once the track is about to end
      try
      {
        if ((MusicUtils.sService != null) && (MusicUtils.sService.position() + 3000L >= MusicUtils.sService.getDuration()))
        {
          MusicLog.verbose("lyric", "finish:" + MusicUtils.sService.position() + "," + MusicUtils.sService.getDuration());
          this.fragment.isLyricActive = false;
          return;
        }
      }
      catch (RemoteException localRemoteException)
      {
        localRemoteException.printStackTrace();
      }
    }
    else
    {
      // hasLyric marks the first pass after a lyric is shown: the current line scrolls once over
      // the gap since the previous line, e.g. 12000 minus 9000 gives 3000, or over the full line
      // time when there is no previous line.
      if (this.fragment.hasLyric)
      {
        LyricLine localLyricLine = this.fragment.musicLyric.getPreviousLine();
        this.fragment.scrollLyric(this.fragment.lyricInfo.time - (localLyricLine != null ? localLyricLine.time : 0), this.fragment.lyricSource, 0L, this.fragment.lyricInfo.offset);
        this.fragment.hasLyric = false;
      }
      if ((this.fragment.lyricInfo != null) && (this.fragment.isLyricActive) && (MusicUtils.sService != null))
      {
        try
        {
          // Position 30000 with currentLine 1000 looks up the line at 29000, so a positive offset
          // shows lines later; if the position call fails, i stays 0.
          i = (int)MusicUtils.sService.position() - this.fragment.currentLine;
        }
        catch (RemoteException localRemoteException)
        {
          localRemoteException.printStackTrace();
        }
        this.fragment.lyricInfo = this.fragment.musicLyric.getLineAtTime(i);
        if (this.fragment.lyricInfo == null) {
          this.fragment.lyricInfo = this.fragment.musicLyric.getLine(0);
        }
        if (this.fragment.lyricInfo != null)
        {
          long l1 = this.fragment.lyricInfo.time;
          long l2 = this.fragment.lyricInfo.offset;
          this.fragment.pendingLyricInfo = this.fragment.musicLyric.getNextLine();
          long l3;
          long l4;
          if (this.fragment.pendingLyricInfo != null)
          {
            l3 = this.fragment.pendingLyricInfo.time;
            l4 = this.fragment.pendingLyricInfo.offset;
          }
          else
          {
            l4 = -1L;
            l3 = -1L;
          }
          // no next line: the last line lasts until the end of the track
          if (l3 < 0L) {
            try
            {
              l3 = MusicUtils.sService.getDuration();
              l4 = this.fragment.lyricSource.length() - 1;
            }
            catch (RemoteException localRemoteException)
            {
              localRemoteException.printStackTrace();
            }
          }
          // A line at 42000 ms with the next at 45500 ms scrolls over 3500 ms; for the last line
          // the end is the track duration and the final character of lyricSource.
          this.fragment.scrollLyric((int)(l3 - l1), this.fragment.lyricSource, l2, l4);
          if (this.fragment.pendingLyricInfo != null) {
            this.fragment.lyricInfo = this.fragment.pendingLyricInfo;
          }
        }
      }
    }
    // Removing pending posts first leaves a single queued copy of this runnable.
    this.fragment.lyricHandler.removeCallbacks(this);
    this.fragment.lyricHandler.postDelayed(this, 100L);
  }
}
