/*
 * Handles the rename dialog's confirm button. It writes the edited name to the playlist row whose
 * id matches the activity's renamePlaylistId, reports success to the caller and closes the
 * activity.
 */
package cn.dradaria.music;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.Toast;

class RenameConfirmListener
  implements DialogInterface.OnClickListener
{
  final RenamePlaylist playlistActivity;

  RenameConfirmListener(RenamePlaylist playlistActivity)
  {
    this.playlistActivity = playlistActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    String name = this.playlistActivity.nameEditor.getText().toString();
    // An empty name does nothing here: no update, no result and no finish.
    if ((name != null) && (name.length() > 0))
    {
      ContentResolver resolver = this.playlistActivity.getContentResolver();
      ContentValues values = new ContentValues(1);
      values.put("playlist_name", name);
      String[] selectionArgs = new String[1];
      // The id goes in as a selection argument rather than being concatenated into the where
      // clause.
      selectionArgs[0] = Long.valueOf(this.playlistActivity.renamePlaylistId).toString();
      resolver.update(Uri.parse("content://nubia.music/playlists"), values, "playlist_id=?", selectionArgs);
      // -1 is RESULT_OK, telling the caller the rename went through.
      this.playlistActivity.setResult(-1);
      Toast.makeText(this.playlistActivity, R.string.playlist_renamed_message, 0).show();
      this.playlistActivity.finish();
    }
  }
}
