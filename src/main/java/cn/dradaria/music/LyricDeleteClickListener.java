package cn.dradaria.music;

import android.content.DialogInterface;

/**
 * Confirms a downloaded lyric whose name does not match the current track: it replaces the
 * track's lyric all the same.
 */
class LyricDeleteClickListener implements DialogInterface.OnClickListener {

  final LyricDownloadCallback callback;
  final String lyricPath;

  LyricDeleteClickListener(LyricDownloadCallback callback, String lyricPath) {
    this.callback = callback;
    this.lyricPath = lyricPath;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    callback.activity.sendLyricBroadcast(callback.activity.mContext, "cn.dradaria.music.lyric", lyricPath);
  }
}
