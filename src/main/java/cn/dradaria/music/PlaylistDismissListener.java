/*
 * Handles a dialog button by closing CreatePlaylistActivity's dialog and finishing the activity,
 * without saving anything or setting a result.
 */
package cn.dradaria.music;

import android.content.DialogInterface;

class PlaylistDismissListener implements DialogInterface.OnClickListener {

    final CreatePlaylistActivity activity;

    PlaylistDismissListener(CreatePlaylistActivity createplaylistactivity)
    {
        activity = createplaylistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.dialog.dismiss();
        activity.finish();
    }
}
