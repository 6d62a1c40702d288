/*
 * Keeps CreatePlaylistActivity's confirm button in step with the name being typed. The button is
 * disabled for blank names, and labelled override when findPlaylistId finds an existing playlist
 * or complete otherwise.
 */
package cn.dradaria.music;

import android.text.Editable;
import android.text.TextWatcher;

class PlaylistNameWatcher implements TextWatcher {

    final CreatePlaylistActivity activity;

    PlaylistNameWatcher(CreatePlaylistActivity createplaylistactivity)
    {
        activity = createplaylistactivity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        String s = activity.playlistNameEdit.getText().toString();
        // Trimming only decides blankness, so a name of spaces disables the button, while the
        // lookup below still uses the untrimmed text.
        if(s.trim().length() == 0)
        {
            activity.confirmButton.setEnabled(false);
            return;
        }
        activity.confirmButton.setEnabled(true);
        if(activity.findPlaylistId(s) >= 0)
            activity.confirmButton.setText(R.string.override);
        else
            activity.confirmButton.setText(R.string.complete);
    }
}
