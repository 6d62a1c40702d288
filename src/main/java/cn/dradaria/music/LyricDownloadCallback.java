/*
 * Handles a finished lyric download. On success, the lyric text is broadcast to the player when it
 * contains both the current track name and the shown artist. Otherwise a dialog reports the
 * mismatch, and its confirm button is handled by a LyricDeleteClickListener holding that lyric.
 */
package cn.dradaria.music;

import com.baidu.music.onlinedata.LyricManager.LyricDownloadListener;
import com.dradaria.nubiadialog.NubiaAlertDialog.Builder;

import cn.dradaria.music.util.DialogFactory;

class LyricDownloadCallback implements LyricDownloadListener {

  final MediaPlaybackActivityJoygorNew activity;

  LyricDownloadCallback(MediaPlaybackActivityJoygorNew activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloaded(int arg0, String lrc, String arg2, String arg3) {
    // Any result code other than 1 is ignored without feedback.
    if (arg0 == 1) {// 下载成功
      if (lrc.contains(activity.trackName)
          && lrc.contains(activity.artistView.getText())) {
        activity.sendLyricBroadcast(activity.mContext, "cn.dradaria.music.lyric", lrc);
      } else {// 歌词不匹配，提示用户
        Builder builder = DialogFactory.createDialogBuilder(activity.mContext);
        builder.setTitle(activity.getString(R.string.lyric_select));
        builder.setMessage(R.string.lyric_mismatch);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm,
            new LyricDeleteClickListener(this, lrc));
        builder.show();
      }

    }
  }
}
