/*
 * Lists the local playlists from a content provider and lets the user open, create, rename or
 * delete them. onCreate sets the list up for modal multi-choice selection. It then starts an
 * asynchronous query through the adapter's query handler, and the result reaches the adapter
 * through initCursor. Fields such as mListView, isSelectingAll and playlistAdapter are
 * package-visible because separate listener and callback classes read and write them. onDestroy
 * ends any open action mode and then detaches the cursor.
 */
package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.PlaylistCursorWrapper;
import cn.dradaria.music.view.MusicNonehintView;

/**
 * The local playlists with their song counts. A tap opens a playlist's songs, the bottom button
 * makes a new one, and a long press starts the action mode (rename, delete).
 */
public class PlaylistBrowserActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "PlaylistBrowserActivity";
    private static final Uri PLAYLIST_INFOS_URI = Uri.parse("content://nubia.music/playlist_infos");

    /**
     * Static, so one flag is shared by every instance of this screen rather than held per screen.
     */
    static boolean inActionMode = false;
    ListView mListView;
    TextView selectCountText;
    String selectCountFormat;
    CheckBox selectAllCheckBox;
    /**
     * Created once per screen. When fired, it reads mListView and playlistAdapter, so both must be
     * set up before any check change.
     */
    final CompoundButton.OnCheckedChangeListener selectAllListener = new PlaylistSelectAllCheckListener(this);
    ActionMode actionMode;
    /**
     * Set by the select-all listener while it checks or unchecks rows in bulk, and cleared when it
     * is done.
     */
    boolean isSelectingAll = false;
    SongListAdapter playlistAdapter;
    Cursor mPlaylistCursor;
    MiniMusicPlayBar listHeader;
    View bottomBar;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.playlist);
        if (getActionBar() != null) {
            getActionBar().setTitle(R.string.local_playlist);
        }
        selectCountFormat = getString(R.string.has_choose_item);
        listHeader = (MiniMusicPlayBar) findViewById(R.id.music_player_layout);
        bottomBar = findViewById(R.id.bottom_layout);
        findViewById(R.id.new_playlist_btn).setOnClickListener(new CreatePlaylistClickListener(this));
        mListView = (ListView) findViewById(R.id.playlist_list);
        MusicNonehintView emptyView = (MusicNonehintView) findViewById(R.id.empty);
        emptyView.setTipTextRes(R.string.has_no_playlist);
        emptyView.hideActionButton();
        mListView.setEmptyView(emptyView);
        // In CHOICE_MODE_MULTIPLE_MODAL a long press starts the action mode through the
        // MultiChoiceModeListener set on the next line.
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        mListView.setMultiChoiceModeListener(new PlaylistActionModeCallback(this));
        mListView.setOnItemClickListener(this);
        // Starts with a null cursor and empty from/to arrays, so nothing is shown until a cursor
        // comes in through initCursor.
        playlistAdapter = new SongListAdapter(this, this, R.layout.playlist_item, null,
                new String[] {}, new int[] {});
        mListView.setAdapter(playlistAdapter);
        // Passing the adapter's query handler makes the query asynchronous, so the null it returns
        // is ignored.
        queryPlaylists(playlistAdapter.getQueryHandler(), null);
    }

    @Override
    protected void onDestroy() {
        finishActionMode();
        // The action mode is ended first, and then the adapter is handed a null cursor so the
        // current one is detached before the screen is destroyed.
        playlistAdapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * With a handler the query runs there and null comes back; without, the wrapped cursor.
     */
    Cursor queryPlaylists(AsyncQueryHandler queryHandler, String filter) {
        String where = null;
        String[] whereArgs = null;
        // For a filter of "rock", the selection becomes playlist_name LIKE ? with the argument
        // %rock%, which matches the text anywhere in the name. A null or empty filter keeps every
        // playlist.
        if (!TextUtils.isEmpty(filter)) {
            where = "playlist_name LIKE ?";
            whereArgs = new String[] { "%" + filter + "%" };
        }
        String[] columns = new String[] { "playlist_id", "playlist_name", "playlist_num_songs" };
        if (queryHandler != null) {
            // Uses token 0 and a null cookie, with rows sorted by playlist name. The cursor
            // arrives in the handler's onQueryComplete.
            queryHandler.startQuery(0, null, PLAYLIST_INFOS_URI, columns, where, whereArgs,
                    "playlist_name");
            return null;
        }
        Cursor cursor = MusicUtils.query(this, PLAYLIST_INFOS_URI, columns, where, whereArgs,
                "playlist_name");
        // Only the synchronous path wraps the cursor in PlaylistCursorWrapper. A null query result
        // stays null.
        return cursor == null ? null : new PlaylistCursorWrapper(cursor);
    }

    void initCursor(Cursor cursor) {
        playlistAdapter.changeCursor(cursor);
    }

    final void finishActionMode() {
        if (actionMode != null) {
            // Does nothing when no action mode has been started.
            actionMode.finish();
        }
    }

    void deletePlaylists(long[] ids) {
        for (long id : ids) {
            // Ids are deleted one at a time in array order. An empty array deletes nothing.
            MusicUtils.deletePlaylist(this, id);
        }
    }

    void renamePlaylist(long id) {
        Intent intent = new Intent(this, RenamePlaylist.class);
        // The playlist id travels as a long under the "rename" extra.
        intent.putExtra("rename", id);
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = mPlaylistCursor;
        // The stored cursor may be null before a query has delivered, or the position may lie past
        // its last row. In both cases the tap is ignored.
        if (cursor == null || !cursor.moveToPosition(position)) {
            return;
        }
        Intent intent = new Intent(this, TrackBrowserActivity.class);
        // The id and name column indexes come from the adapter, so they must match the column
        // order of this cursor.
        intent.putExtra("playlist", cursor.getLong(playlistAdapter.idColumn));
        intent.putExtra("title", cursor.getString(playlistAdapter.nameColumn));
        startActivity(intent);
    }
}
