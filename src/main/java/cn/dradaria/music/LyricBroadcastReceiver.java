/*
 * Routes broadcasts to MusicCurrentLyricFragment by action, tested in order so the first match
 * handles the intent. Track changes reload the lyric, play-state and screen events start or stop
 * scrolling, a time-adjust action reapplies the saved offset, and a size-adjust action resizes
 * lyricView. hasLyricsPending keeps the last reported playing state for the screen-on branch.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class LyricBroadcastReceiver
  extends BroadcastReceiver
{
  final MusicCurrentLyricFragment fragment;
  
  LyricBroadcastReceiver(MusicCurrentLyricFragment paramMusicCurrentLyricFragment)
  {
    this.fragment = paramMusicCurrentLyricFragment;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    String str = paramIntent.getAction();
    MusicLog.verbose("test", "action:" + str);
    if ((str.equals("cn.dradaria.music.metachanged")) || (str.equals("cn.dradaria.music.lyric")))
    {
      String str1 = paramIntent.getStringExtra("path");
      String str2 = paramIntent.getStringExtra("track");
      String str3 = paramIntent.getStringExtra("netsongid");
      String str4 = paramIntent.getStringExtra("artist");
      // Without a path extra nothing reloads; the track, song id and artist extras may each be
      // null.
      if (str1 != null) {
        this.fragment.loadLyric(Uri.parse(str1), str2, str3, str4);
      }
      return;
    }
    if (str.equals("cn.dradaria.music.playstatechanged"))
    {
      // A missing playing extra reads as false, which stops scrolling.
      this.fragment.hasLyricsPending = paramIntent.getBooleanExtra("playing", false);
      MusicLog.debug("test1", "isPlaying:" + this.fragment.hasLyricsPending);
      if (this.fragment.hasLyricsPending)
      {
        this.fragment.resumeScrolling();
        return;
      }
      this.fragment.stopScrolling();
      return;
    }
    if (str.equals("android.intent.action.SCREEN_ON"))
    {
      // Screen-on resumes only if the last play-state broadcast said playing, while screen-off
      // below always stops.
      if (this.fragment.hasLyricsPending) {
        this.fragment.resumeScrolling();
      }
      return;
    }
    if (str.equals("android.intent.action.SCREEN_OFF"))
    {
      this.fragment.stopScrolling();
      return;
    }
    if (str.equals("cn.dradaria.music.lyric.time.adjust"))
    {
      String str1 = paramIntent.getStringExtra("track");
      String str2 = paramIntent.getStringExtra("netsongid");
      String str3 = paramIntent.getStringExtra("artist");
      String str4 = paramIntent.getStringExtra("time");
      // Reads the offset that LyricOffsetClickListener saves under the track name plus
      // "-lyric-offset" into currentLine, which LyricSyncRunnable subtracts from the playback
      // position; three time_add taps would store 1500.
      this.fragment.currentLine = MusicUtils.getIntPref(this.fragment.mContext, str1 + "-lyric-offset", 0);
      if (this.fragment.lyricFilePath == null) {
        return;
      }
      this.fragment.loadLyric(Uri.parse(this.fragment.lyricFilePath), str1, str2, str3);
      // The time extra only selects the toast; a missing or unknown value shows none.
      if (str4 == null) {
        return;
      }
      if (str4.equals("delay"))
      {
        Toast.makeText(this.fragment.mContext, this.fragment.getString(R.string.lyric_delay), 0).show();
        return;
      }
      if (str4.equals("ahead"))
      {
        Toast.makeText(this.fragment.mContext, this.fragment.getString(R.string.lyric_ahead), 0).show();
        return;
      }
      if (str4.equals("recover")) {
        Toast.makeText(this.fragment.mContext, this.fragment.getString(R.string.lyric_recover), 0).show();
      }
      return;
    }
    if ((str.equals("cn.dradaria.music.lyric.size.adjust")) && (this.fragment.lyricView != null))
    {
      // The size extra falls back to the ark_textsize_big dimension; setLineSpacing gets twice the
      // size, 40 for 20 px text, with multiplier 0, and the size is saved as lyric_size.
      int k = paramIntent.getIntExtra("size", this.fragment.mContext.getResources().getDimensionPixelSize(R.dimen.ark_textsize_big));
      MusicLog.verbose("lyric", "lrc size:" + k);
      this.fragment.lyricView.setTextSize(k);
      this.fragment.lyricView.setLineSpacing(k * 2.0F, 0.0F);
      MusicUtils.putIntPref(this.fragment.mContext, "lyric_size", k);
    }
  }
}
