/*
 * Turns the chosen dialog row back into a title and an artist, then starts an asynchronous lyric
 * download into the lyric directory. The result goes to the activity's lyricDownloadListener.
 */
package cn.dradaria.music;

import android.content.DialogInterface;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.util.PathManager.PathTag;

import com.baidu.music.onlinedata.LyricManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;

class LyricChoiceClickListener implements DialogInterface.OnClickListener {

  final MediaPlaybackActivityJoygorNew activity;

  LyricChoiceClickListener(MediaPlaybackActivityJoygorNew activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    LyricManager lm =
        OnlineManagerEngine.getInstance(activity.mContext.getApplicationContext())
            .getLyricManager(activity.mContext.getApplicationContext());
    String path =
        PathManager.getInstance(activity.mContext).getPath2(PathTag.LYRIC);
    // which indexes activity.keywords as filled by the search callback. Each entry is a title, a
    // dash, then an author, so the text is cut at the first dash; for example, "Song-Singer" gives
    // "Song" and "Singer".
    String title =
        activity.keywords[which].substring(0, activity.keywords[which].indexOf("-"));
    String artistStr =
        activity.keywords[which].substring(
            activity.keywords[which].indexOf("-") + 1,
            activity.keywords[which].length());
    MusicLog.v("MediaPlaybackActivity", "title:" + title + ",artist:" + artistStr);
    lm.getLyricFileAsync(title, artistStr, path, activity.lyricDownloadListener);
  }

}
