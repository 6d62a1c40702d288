/*
 * Saves the typed name as a playlist through the app's playlists content URI when the dialog
 * button is pressed, and replaces any playlist that findPlaylistId finds with that name. It then
 * returns the new row's URI as the activity result and closes.
 */
package cn.dradaria.music;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

class PlaylistSaveListener
    implements DialogInterface.OnClickListener
{

    final CreatePlaylistActivity activity;

    PlaylistSaveListener(CreatePlaylistActivity createplaylistactivity)
    {
        activity = createplaylistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        String name = activity.playlistNameEdit.getText().toString();
        // An empty name returns without closing the dialog or the activity.
        if (name == null || name.length() <= 0) {
            return;
        }
        ContentResolver cr = activity.getContentResolver();
        int id = activity.findPlaylistId(name);
        // A non-negative id means the name already exists, and that playlist is deleted so the
        // insert below replaces it.
        if (id >= 0) {
            MusicLog.verbose("CreatePlaylistActivity", "id >= 0");
            ContentUris.withAppendedId(Uri.parse("content://nubia.music/playlists"), id);
            MusicUtils.deletePlaylist(activity, id);
        }
        MusicLog.debug("CreatePlaylistActivity", "id < 0");
        ContentValues values = new ContentValues(1);
        values.put("playlist_name", name);
        Uri uri = cr.insert(Uri.parse("content://nubia.music/playlists"), values);
        MusicLog.debug("test", (new StringBuilder("DialogInterface RESULT_OK:")).append(uri).toString());
        // The inserted URI, which ContentResolver.insert may return as null, is sent back with
        // result code -1 (Activity.RESULT_OK).
        activity.setResult(-1, (new Intent()).setData(uri));
        activity.dialog.dismiss();
        activity.finish();
    }
}
