/*
 * Handles a finished lyric download for MusicCurrentLyricFragment: on result 1 the file path is
 * stored and parsed for display, and on any other result the fragment's noLyricsText is passed to
 * scrollLyric and the lyric is cleared.
 */
package cn.dradaria.music;

import com.baidu.music.onlinedata.LyricManager;

import cn.dradaria.music.util.MusicLog;

class LyricPageDownloadCallback
  implements LyricManager.LyricDownloadListener
{
  final MusicCurrentLyricFragment fragment;
  
  LyricPageDownloadCallback(MusicCurrentLyricFragment paramMusicCurrentLyricFragment)
  {
    this.fragment = paramMusicCurrentLyricFragment;
  }
  
  @Override
  public void onDownloaded(int paramInt, String paramString1, String paramString2, String paramString3)
  {
    MusicLog.verbose("lyric", "CompleteLyricDownload,path,songName:" + paramInt + "," + paramString1 + "," + paramString2);
    if (paramInt == 1)
    {
      // ignore lyrics that arrive for a song other than the current one
      if ((paramString2 == null) || (paramString2.equals(this.fragment.songName) != true)) {
        return;
      }
      // lyricFilePath is reused later by LyricBroadcastReceiver to reload the lyric after an
      // offset change.
      this.fragment.lyricFilePath = paramString1;
      this.fragment.parseAndShowLyric();
      return;
    }
    this.fragment.scrollLyric(1000L, this.fragment.noLyricsText, 0L, 0L);
    this.fragment.clearLyric();
  }
}
