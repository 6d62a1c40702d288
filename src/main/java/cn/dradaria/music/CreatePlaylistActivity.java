/*
 * Shows a dialog that asks for the name of a new playlist, prefilled with a default name that no
 * existing playlist uses yet. onCreate either takes back the text saved in the instance state or
 * generates a fresh default, and it closes the activity at once when neither gives a name. The
 * confirm button, the cancel button, the text watcher and the delayed keyboard are handled by
 * separate classes that are each built with this activity. Any dismissal of the dialog finishes
 * the activity. findPlaylistId looks up an existing playlist's id by its exact name.
 */
package cn.dradaria.music;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicUtils;

import com.dradaria.nubiadialog.NubiaAlertDialog;

public class CreatePlaylistActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    NubiaAlertDialog dialog;
    EditText playlistNameEdit;

    Button confirmButton;

    private View mView;
    TextWatcher nameWatcher = new PlaylistNameWatcher(this);

    private DialogInterface.OnClickListener confirmListener = new PlaylistSaveListener(this);

    /**
     * Queries the playlist_infos provider for rows whose name equals the argument, sorted by name,
     * and returns the id from the first row, or -1 when the cursor is null or empty.
     */
    final int findPlaylistId(String name) {
        Cursor cursor = MusicUtils.query(this, Uri.parse("content://nubia.music/playlist_infos"),
                new String[] {
                    "playlist_id"
                }, "playlist_name=?", new String[] {
                    name
                }, "playlist_name");
        int playlistId = -1;
        if (cursor != null) {
            // On an empty cursor moveToFirst leaves the cursor after the last row, so the
            // isAfterLast check below is what keeps getInt from being called with no row.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                playlistId = cursor.getInt(0);
            }
            cursor.close();
        }
        return playlistId;
    }

    /**
     * Returns the name template filled with 1, or the first higher suffix that no non-empty
     * playlist name matches, ignoring case; returns null when the query gives no cursor. Each
     * match moves the candidate to the next suffix and forces another full pass over the rows.
     * Example: if names for 1 and 2 both exist, the first pass moves the candidate to 2 and then
     * to 3, and a second pass finds no match, so the name for 3 is returned.
     */
    private String generateDefaultName() {
        String name = getString(R.string.playlist_name_template);
        String[] projection = new String[] {
            "playlist_name"
        };
        name = String.format(name, 1);
        Cursor cursor = getContentResolver().query(
                Uri.parse("content://nubia.music/playlists"), projection,
                "playlist_name != ''", null,
                "playlist_name");

        if (cursor == null) {
            name = null;
        } else {
            int suffix = 2;
            boolean foundName = false;
            // A single pass is not enough, because the new candidate may equal a row that was
            // already checked earlier in the same pass.
            while (foundName == false) {
                cursor.moveToFirst();
                foundName = true;
                while (cursor.isAfterLast() == false) {
                    String playlistName = cursor.getString(0);
                    if (playlistName.compareToIgnoreCase(name) == 0) {
                        name = String.format(
                                getString(R.string.playlist_name_template),
                                suffix++);
                        foundName = false;
                    }
                    cursor.moveToNext();
                }
            }
            cursor.close();
        }
        return name;
    }

    /**
     * Passing zero for both animations closes the activity with no transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.crateplaylist_view, null, false);
        playlistNameEdit = (EditText)mView.findViewById(R.id.playlistname);

        String defaultName = null;
        // After the activity is recreated, the text the user had typed, saved under "defaultname"
        // by onSaveInstanceState, is used instead of a generated name.
        if (icicle != null) {
            defaultName = icicle.getString("defaultname");
        } else {
            defaultName = generateDefaultName();
        }
        // A null name means there is nothing to prefill, so the activity ends without building any
        // dialog.
        if (defaultName == null) {
            this.finish();
            return;
        }

        String title = String.format(
                getString(R.string.local_add_playlist), defaultName);
        playlistNameEdit.setText(defaultName);
        // Puts the cursor after the last character so typing extends the default name.
        playlistNameEdit.setSelection(defaultName.length());
        playlistNameEdit.addTextChangedListener(nameWatcher);
        dialog = DialogFactory.createDialogBuilder(this)
                .setTitle(title).setView(mView)
                .setPositiveButton(R.string.confirm,
                        confirmListener)
                .setNegativeButton(R.string.cancel,
                        new PlaylistDismissListener(this)).create();
        // Dismissal by any path, including the cancel button, goes to onDismiss and ends the
        // activity.
        dialog.setOnDismissListener(this);
        dialog.show();

        // Runs the keyboard request 100 ms later, after show() has been called.
        new Handler().postDelayed(new ShowKeyboardRunnable(this), 100);

        confirmButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing, so its window does not remain after the activity
        // is gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        playlistNameEdit.removeTextChangedListener(nameWatcher);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outcicle) {
        // Stores the current text under the same key that onCreate reads back.
        outcicle.putString("defaultname", playlistNameEdit.getText().toString());
    }

}
