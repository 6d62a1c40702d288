/*
 * Positive-button listener of the create-playlist dialog that hands the typed name to the
 * activity's cloud manager, with the activity as callback.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.widget.EditText;

class CreatePlaylistOkListener implements DialogInterface.OnClickListener {
    final CloudPlaylistActivity activity;
    private final EditText nameText;

    CreatePlaylistOkListener(CloudPlaylistActivity activity, EditText nameText) {
        this.activity = activity;
        this.nameText = nameText;
    }

    /**
     * Creates a cloud playlist with the typed name; the result arrives in onAddSonglist().
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The name is read at click time; an empty name is passed on unchanged.
        this.activity.cloundManager.addSonglist(this.activity,
                this.nameText.getText().toString(), this.activity);
    }
}
