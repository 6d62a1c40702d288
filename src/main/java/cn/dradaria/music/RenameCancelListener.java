/*
 * Handles the rename dialog's cancel button: it dismisses the dialog and finishes the activity,
 * leaving the playlist name unchanged.
 */
package cn.dradaria.music;

import android.content.DialogInterface;

class RenameCancelListener
  implements DialogInterface.OnClickListener
{
  final RenamePlaylist playlistActivity;

  RenameCancelListener(RenamePlaylist playlistActivity)
  {
    this.playlistActivity = playlistActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.playlistActivity.renameDialog.dismiss();
    this.playlistActivity.finish();
  }
}
