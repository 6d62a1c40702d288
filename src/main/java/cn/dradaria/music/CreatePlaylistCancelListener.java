/*
 * Negative-button listener of the create-playlist dialog: it dismisses the dialog and creates
 * nothing.
 */
package cn.dradaria.music;

import android.content.DialogInterface;

class CreatePlaylistCancelListener implements DialogInterface.OnClickListener {
    final CloudPlaylistActivity activity;

    CreatePlaylistCancelListener(CloudPlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
