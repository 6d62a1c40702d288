/*
 * Lets the user pick local songs to add to a playlist. onCreate reads the playlist id, wires the
 * list, the select-all box and the add button, and starts a worker thread. loadSongList queries
 * the songs not yet in the playlist and posts them to mHandler as message 1. onComplete, called
 * from the insert thread, posts message 3. onDestroy drops pending messages and closes the
 * progress dialog.
 */
package cn.dradaria.music;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.ListView;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.cache.TaskListener;
import cn.dradaria.music.util.MusicUtils;

import java.util.ArrayList;

/**
 * Picks local songs to add to the playlist whose id comes in the "playlist" extra; songs already
 * in it are not offered.
 */
public class PlaylistAddMusicActivity extends BaseActivity implements TaskListener {
    private static final String TAG = "PlaylistAddMusicActivity";

    long playlistId;
    ArrayList selectedItems = new ArrayList();
    /**
     * Shown in the title in parentheses after the title text.
     */
    int selectedCount = 0;
    boolean allSelected = false;
    String titleText;
    PlaylistAddAdapter musicAdapter;
    CheckBox selectAllCheckBox;
    ListView mListView;
    ProgressDialog progressDialog;
    /**
     * Messages from loadSongList (1) and onComplete (3) are delivered through this handler.
     */
    final Handler mHandler = new PlaylistAddMusicHandler(this);

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Defaults to -1 when the extra is missing. The query then excludes only songs in a
        // playlist with that id, which can be none.
        playlistId = getIntent().getLongExtra("playlist", -1L);
        setContentView(R.layout.playlist_add_music);
        titleText = getString(R.string.add_music);
        // The title text is followed by three spaces and the count, so a count of 0 shows as the
        // title then "   (0)".
        setTitle(titleText + "   (" + selectedCount + ")");
        musicAdapter = new PlaylistAddAdapter(this, this);
        mListView = (ListView) findViewById(R.id.playlist_add_music);
        mListView.setAdapter(musicAdapter);
        mListView.setOnItemClickListener(new PlaylistItemClickListener(this));
        selectAllCheckBox = (CheckBox) findViewById(R.id.select_box);
        selectAllCheckBox.setOnClickListener(new PlaylistSelectAllListener(this));
        findViewById(R.id.add_music_toplaylist).setOnClickListener(new PlaylistAddClickListener(this));
        new PlaylistAddMusicThread(this).start();
    }

    @Override
    protected void onDestroy() {
        // Clears queued messages first, so a late list or completion message does not act on a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reads the local songs the playlist lacks and hands them to the list as message 1.
     */
    void loadSongList() {
        ArrayList items = new ArrayList();
        // Selects songs of type 0 whose id is not already in the playlist, sorted by title_letter
        // and then title_key. playlistId is bound as a string argument.
        Cursor cursor = MusicUtils.query(this, Uri.parse("content://nubia.music/audios"),
                new String[] { "_id", "title", "artist" },
                "type=0 AND _id NOT IN (SELECT audio_id FROM playlistdatas WHERE playlist_id=?)",
                new String[] { String.valueOf(playlistId) }, "title_letter, title_key");
        // A null cursor still leads to message 1 with an empty list, so the handler always gets a
        // result.
        if (cursor != null) {
            // The column indexes follow the projection order: _id, title, artist.
            while (cursor.moveToNext()) {
                PlaylistMusicItem item = new PlaylistMusicItem(this);
                item.id = cursor.getLong(0);
                item.name = cursor.getString(1);
                item.artist = cursor.getString(2);
                items.add(item);
            }
            cursor.close();
        }
        mHandler.sendMessage(mHandler.obtainMessage(1, items));
    }

    void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.adding_title);
        progressDialog.setMessage(getString(R.string.adding_message));
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the dialog stays until code dismisses it, either in onDestroy or in
        // whatever handles the completion message.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Called on the insert thread once the songs are in the playlist.
     */
    @Override
    public void onComplete() {
        // This runs on the insert thread, so it only posts message 3 and leaves the UI work to the
        // handler.
        mHandler.sendEmptyMessage(3);
    }
}
