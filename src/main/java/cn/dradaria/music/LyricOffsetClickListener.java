/*
 * Handles the lyric dialog's buttons on the playback screen, chosen by view id. lyric_search
 * closes that dialog and opens a search dialog prefilled with trackName and the artist text;
 * recover, time_add and time_sub change lyricOffset, save lyricOffset times 500 under trackName
 * plus "-lyric-offset", and send the time-adjust broadcast with recover, delay or ahead.
 */
package cn.dradaria.music;

import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dradaria.nubiadialog.NubiaAlertDialog;

import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicUtils;

class LyricOffsetClickListener
  implements View.OnClickListener
{
  final MediaPlaybackActivityJoygorNew activity;
  
  LyricOffsetClickListener(MediaPlaybackActivityJoygorNew paramMediaPlaybackActivityJoygorNew)
  {
    this.activity = paramMediaPlaybackActivityJoygorNew;
  }
  
  @Override
  public void onClick(View paramView)
  {
    long l = 0L;
    int i = paramView.getId();
    // Without a bound playbackService every button, search included, does nothing.
    if (this.activity.playbackService == null) {
      return;
    }
    long l1 = 0L;
    // If position() throws, both values stay 0, and the checks below then reject any step that
    // leaves a nonzero offset.
    try
    {
      l1 = this.activity.playbackService.position();
      l = this.activity.playbackService.getDuration();
    }
    catch (RemoteException localRemoteException) {}
    // each offset step moves the lyric by 500 ms
    switch (i)
    {
    case R.id.lyric_search: 
      this.activity.lyricDialog.dismiss();
      NubiaAlertDialog.Builder localBuilder = DialogFactory.createDialogBuilder(this.activity.mContext);
      View localView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.lyric_search, null);
      this.activity.titleInput = ((EditText)localView.findViewById(R.id.input_song_name));
      this.activity.titleInput.setText(this.activity.trackName);
      this.activity.artistInput = ((EditText)localView.findViewById(R.id.input_artist_name));
      this.activity.artistInput.setText(this.activity.artistView.getText());
      localBuilder.setTitle(R.string.search_lyric);
      localBuilder.setView(localView);
      localBuilder.setNegativeButton(R.string.cancel, null);
      // The confirm button gets a LyricPicClickListener built from this listener.
      localBuilder.setPositiveButton(R.string.confirm, new LyricPicClickListener(this));
      localBuilder.show();
      break;
    case R.id.recover: 
      this.activity.lyricOffset = 0;
      MusicUtils.putIntPref(this.activity.mContext, this.activity.trackName + "-lyric-offset", 0);
      this.activity.sendLyricBroadcast(this.activity.mContext, "cn.dradaria.music.lyric.time.adjust", "recover");
      break;
    case R.id.time_add: 
      this.activity.lyricOffset += 1;
      // At 200000 ms of a 201000 ms track, offset 2 passes because 201000 is not greater, while
      // offset 3 gives 201500 and is undone with a toast.
      if (l1 + Math.abs(this.activity.lyricOffset * 500) > l)
      {
        this.activity.lyricOffset -= 1;
        Toast.makeText(this.activity.mContext, R.string.lyric_already_end, 0).show();
        break;
      }
      MusicUtils.putIntPref(this.activity.mContext, this.activity.trackName + "-lyric-offset", this.activity.lyricOffset * 500);
      this.activity.sendLyricBroadcast(this.activity.mContext, "cn.dradaria.music.lyric.time.adjust", "delay");
      break;
    case R.id.time_sub: 
      this.activity.lyricOffset -= 1;
      // At 1200 ms, offset -2 needs 1000 ms and passes, while -3 needs 1500 ms and is undone with
      // a toast.
      if (l1 < Math.abs(this.activity.lyricOffset * 500))
      {
        this.activity.lyricOffset += 1;
        Toast.makeText(this.activity.mContext, R.string.lyric_already_start, 0).show();
        break;
      }
      MusicUtils.putIntPref(this.activity.mContext, this.activity.trackName + "-lyric-offset", this.activity.lyricOffset * 500);
      this.activity.sendLyricBroadcast(this.activity.mContext, "cn.dradaria.music.lyric.time.adjust", "ahead");
      break;
    default: 
      break;
    }
  }
}
