/*
 * Shows a dialog that renames one playlist. The id comes from the saved state or from the
 * launching intent, and the current name and typed names are looked up in the playlists content
 * provider. onCreate builds the dialog around an EditText and finishes early when the id or a name
 * cannot be resolved. The confirm button is enabled or disabled, and relabelled, from the editor's
 * text. Dismissing the dialog by any route finishes the activity, and onSaveInstanceState keeps
 * the id and the typed text so the activity can be recreated.
 */
package cn.dradaria.music;

import android.content.DialogInterface;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicUtils;

import com.dradaria.nubiadialog.NubiaAlertDialog;

public class RenamePlaylist extends BaseActivity implements DialogInterface.OnDismissListener
{

    EditText nameEditor;
    long renamePlaylistId;
    private Button confirmButton;
    NubiaAlertDialog renameDialog;
    TextWatcher nameTextWatcher = new RenameTextWatcher(this);
    
    /**
     * Returns the id of the first playlist row whose name equals s exactly, or -1 when the cursor
     * is null or has no rows.
     */
    private int findPlaylistIdByName(String s)
    {
        int i = -1;
        Cursor cursor = MusicUtils.query(this, Uri.parse("content://nubia.music/playlists"), new String[] {
            "playlist_id"
        }, "playlist_name=?", new String[] {
            s
        }, "playlist_name");
        if(cursor != null)
        {
            cursor.moveToFirst();
            if(!cursor.isAfterLast())
                i = cursor.getInt(0);
            cursor.close();
        }
        return i;
    }

    /**
     * Whitespace-only text disables confirm. Otherwise the label switches to overwrite only when
     * another playlist already uses that exact, untrimmed text. For example, if the original is
     * "Road" and "Gym" exists, typing "Gym" shows overwrite, while retyping "Road" keeps the
     * create label.
     */
    final void updateConfirmButton()
    {
        String s = nameEditor.getText().toString();
        if(s.trim().length() == 0)
        {
            confirmButton.setEnabled(false);
        } else
        {
            confirmButton.setEnabled(true);
            if(findPlaylistIdByName(s) >= 0 && !originalName.equals(s))
                confirmButton.setText(R.string.create_playlist_overwrite_text);
            else
                confirmButton.setText(R.string.create_playlist_create_text);
        }
    }

    /**
     * Looks up the name for a playlist id and returns null when no row matches, which onCreate
     * treats as a reason to finish.
     */
    private String queryPlaylistName(long l)
    {
        String s = null;
        Cursor cursor = MusicUtils.query(this, Uri.parse("content://nubia.music/playlists"), new String[] {
            "playlist_name"
        }, "playlist_id=?", new String[] {
            Long.valueOf(l).toString()
        }, "playlist_name");
        if(cursor != null)
        {
            cursor.moveToFirst();
            if(!cursor.isAfterLast())
                s = cursor.getString(0);
            cursor.close();
        }
        return s;
    }

    private String originalName;

    private DialogInterface.OnClickListener confirmClickListener = new RenameConfirmListener(this);
    
    /**
     * Passing 0 for both animations removes the close transition.
     */
    public void finish()
    {
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void onCreate(Bundle bundle)
    {
    	String defaultname;
        super.onCreate(bundle);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Created before any early return, so onDestroy always has an editor to detach the watcher
        // from.
        nameEditor = new EditText(this);
        long l;
        NubiaAlertDialog.Builder builder;
        // A saved bundle takes priority over the intent. A missing intent extra yields -1, which
        // is rejected below.
        if(bundle != null)
            l = bundle.getLong("rename");
        else
            l = getIntent().getLongExtra("rename", -1L);
        renamePlaylistId = l;
        originalName = queryPlaylistName(renamePlaylistId);
        if(bundle != null)
            defaultname = bundle.getString("defaultname");
        else
            defaultname = originalName;
        // Finishes without showing a dialog when there is no valid id, the playlist no longer
        // exists, or no default text is available.
        if(renamePlaylistId < 0L || originalName == null || defaultname == null)
        {
            finish();
            return;
        }
        String s;
        // The same-name prompt is used on first launch, and the different-name prompt after a
        // restore with edited text. Both format strings receive the original name followed by the
        // default name.
        if(originalName.equals(defaultname))
            s = getString(R.string.rename_playlist_same_prompt);
        else
            s = getString(R.string.rename_playlist_diff_prompt);
        String s2 = String.format(s, new Object[] {
            originalName, defaultname
        });
        nameEditor.setText(defaultname);
        nameEditor.setSelection(defaultname.length());
        nameEditor.addTextChangedListener(nameTextWatcher);
        builder = DialogFactory.newBuilder(this).setTitle(s2).setView(nameEditor).setPositiveButton(R.string.create_playlist_create_text, confirmClickListener).setNegativeButton(R.string.cancel, new RenameCancelListener(this));
        renameDialog = builder.create();
        renameDialog.setOnDismissListener(this);
        renameDialog.show();
        // confirmButton stays null until this point, so updateConfirmButton depends on the dialog
        // having been built and shown first.
        confirmButton = renameDialog.getButton(DialogInterface.BUTTON1);
    }
    
    protected void onDestroy()
    {
        super.onDestroy();
        nameEditor.removeTextChangedListener(nameTextWatcher);
    }

    /**
     * Both buttons and any other dismissal lead here, so the activity never outlives its dialog.
     */
    public void onDismiss(DialogInterface dialogInterface)
    {
        finish();
    }

    public void onResume()
    {
        super.onResume();
    }
    
    
    /**
     * These keys are read back in onCreate so the id and the user's unsaved edit survive
     * recreation.
     */
    public void onSaveInstanceState(Bundle bundle)
    {
        bundle.putString("defaultname", nameEditor.getText().toString());
        bundle.putLong("rename", renamePlaylistId);
    }


}
