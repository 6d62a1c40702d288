/*
 * Lists local songs from the audios view, filtered by the mode read from the launching intent, and
 * lets the user play or edit them. onCreate sets up the views and starts an asynchronous query
 * through getTrackCursor. TrackQueryHandler hands the cursor to initCursor, which fills the
 * adapter and shows or hides the header and footer. TrackBrowserActionModeCallback and
 * TrackSelectAllListener drive the edit mode through this activity's package fields, and
 * onActivityResult finishes the actions they start in other screens.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.MusicNonehintView;

import java.util.ArrayList;

/**
 * The local song list: all songs, or those of one folder ("parent"), album ("album"), artist
 * ("artist"), playlist ("playlist") or the favourites ("favorite"). Rows carry letter headers, a tap
 * plays the list from that row and a long press starts the edit mode.
 */
public class TrackBrowserActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "TrackBrowserActivity";
    static final Uri AUDIOS_URI = Uri.parse("content://nubia.music/audios");
    private static final String[] COLUMNS = new String[] {
            "_id", "title", "artist", "duration", "title_letter", "data"
    };

    Cursor trackCursor;
    TrackDataObserver contentObserver;
    TrackQueryHandler trackQueryHandler;
    TrackBrowserAdapter trackAdapter;
    ListView listView;
    View headerView;
    TextView footerView;
    MusicNonehintView emptyView;
    /**
     * editMode is true only between onCreateActionMode and onDestroyActionMode. isSelectingAll is
     * true only while TrackSelectAllListener changes the checks, so that the callback does not
     * reset the box in the middle of it.
     */
    boolean editMode = false;
    boolean isSelectingAll = false;
    ActionMode actionMode;
    TextView selectCountText;
    CheckBox selectAllCheckBox;
    String chooseItemHint;
    String parentPath;
    /**
     * Each id is -1 when its extra is missing, and any negative value means no filter of that
     * kind; parentPath is null when there is no folder filter.
     */
    long albumId;
    long artistId;
    long playlistId;
    boolean favoriteMode;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Intent intent = getIntent();
        parentPath = intent.getStringExtra("parent");
        albumId = intent.getLongExtra("album", -1L);
        artistId = intent.getLongExtra("artist", -1L);
        playlistId = intent.getLongExtra("playlist", -1L);
        favoriteMode = intent.getBooleanExtra("favorite", false);
        setContentView(R.layout.song_list);

        // A folder list takes its folder name as title and any other list takes the title extra.
        // Without either, the action bar shows local_all_music.
        String title = parentPath != null ? intent.getStringExtra("foldername")
                : intent.getStringExtra("title");
        if (getActionBar() != null) {
            getActionBar().setTitle(title != null ? title : getString(R.string.local_all_music));
        }
        chooseItemHint = getString(R.string.has_choose_item);
        headerView = findViewById(R.id.play_all);
        headerView.setOnClickListener(new TrackPlayAllClickListener(this));
        footerView = (TextView) findViewById(R.id.footer);
        emptyView = (MusicNonehintView) findViewById(R.id.empty);
        emptyView.hideActionButton();
        // Favourites take precedence over a playlist, in the same order as in getTrackCursor.
        if (favoriteMode) {
            emptyView.setTipTextRes(R.string.no_favorites);
        } else if (playlistId >= 0) {
            emptyView.setTipTextRes(R.string.emptyplaylist);
        } else {
            emptyView.setTipTextRes(R.string.no_music);
        }
        listView = (ListView) findViewById(R.id.song_list);
        listView.setEmptyView(emptyView);
        // Modal multiple choice makes a long press start the action mode run by
        // TrackBrowserActionModeCallback.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new TrackBrowserActionModeCallback(this));
        listView.setOnItemClickListener(this);

        contentObserver = new TrackDataObserver(this, new Handler());
        trackQueryHandler = new TrackQueryHandler(this);
        // The adapter starts with no cursor; rows appear once the first query completes.
        trackAdapter = new TrackBrowserAdapter(this, this, this, R.layout.track_list_item_new, null,
                new String[] {}, new int[] {}, false, true);
        listView.setAdapter(trackAdapter);
        // Favourites and playlist songs change in their own tables, not in the songs the list reads.
        if (favoriteMode) {
            getContentResolver().registerContentObserver(
                    Uri.parse("content://nubia.music/favorites"), true, contentObserver);
        } else if (playlistId >= 0) {
            getContentResolver().registerContentObserver(
                    Uri.parse("content://nubia.music/playlist_infos"), true, contentObserver);
        }
        // The query is asynchronous, so the list stays empty until TrackQueryHandler calls
        // initCursor.
        reloadTracks(trackQueryHandler, null, true);
    }

    @Override
    protected void onDestroy() {
        // The observer is removed from both places where it may be registered, and the adapter is
        // left without a cursor.
        getContentResolver().unregisterContentObserver(contentObserver);
        if (trackCursor != null) {
            trackCursor.unregisterContentObserver(contentObserver);
        }
        trackAdapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * With async set the query goes to the handler and null comes back; otherwise the cursor.
     */
    Cursor getTrackCursor(TrackQueryHandler queryHandler, String filter, boolean async) {
        // Favourites and playlists match ids in their own tables and ignore the other filters. All
        // other lists show local songs (type 0), narrowed by folder, album and artist. For
        // example, album 7 with filter "lo" gives "type=0 AND album_id=? AND title LIKE ?" with
        // the arguments "7" and "%lo%", in the order they were appended.
        StringBuilder where = new StringBuilder();
        ArrayList<String> args = new ArrayList<String>();
        if (favoriteMode) {
            where.append("_id IN (SELECT audio_id FROM favorites)");
        } else if (playlistId >= 0) {
            where.append("_id IN (SELECT audio_id FROM playlistdatas WHERE playlist_id=?)");
            args.add(String.valueOf(playlistId));
        } else {
            where.append("type=0");
            if (parentPath != null) {
                where.append(" AND parent_path=?");
                args.add(parentPath);
            }
            if (albumId >= 0) {
                where.append(" AND album_id=?");
                args.add(String.valueOf(albumId));
            }
            if (artistId >= 0) {
                where.append(" AND artist_id=?");
                args.add(String.valueOf(artistId));
            }
        }
        if (!TextUtils.isEmpty(filter)) {
            where.append(" AND title LIKE ?");
            args.add("%" + filter + "%");
        }
        String[] selectionArgs = args.toArray(new String[args.size()]);
        // Songs are sorted by the title's letter first, then by title_key within each letter.
        String order = "title_letter, title_key";
        if (async && queryHandler != null) {
            // Token 0 and a null cookie are passed; onQueryComplete uses neither.
            queryHandler.startQuery(0, null, AUDIOS_URI, COLUMNS, where.toString(), selectionArgs,
                    order);
            return null;
        }
        return MusicUtils.query(this, AUDIOS_URI, COLUMNS, where.toString(), selectionArgs, order);
    }

    void reloadTracks(TrackQueryHandler queryHandler, String filter, boolean async) {
        // Only the synchronous path returns a cursor here; the asynchronous one reaches initCursor
        // through TrackQueryHandler.
        Cursor cursor = getTrackCursor(queryHandler, filter, async);
        if (cursor != null) {
            initCursor(cursor);
        }
    }

    /**
     * Shows a finished query: the rows, the song count and, with no rows, the empty view alone.
     */
    void initCursor(Cursor cursor) {
        trackAdapter.changeCursor(cursor);
        int count = trackCursor == null ? 0 : trackCursor.getCount();
        footerView.setText(getResources().getString(R.string.singlesongs, count));
        // With no rows, the play-all header and the count footer are hidden, leaving the empty
        // view that the list shows by itself.
        int visibility = count == 0 ? View.GONE : View.VISIBLE;
        headerView.setVisibility(visibility);
        footerView.setVisibility(visibility);
    }

    /**
     * The ids of every listed song, in list order.
     */
    long[] getAllSongIds() {
        Cursor cursor = trackCursor;
        if (cursor == null) {
            return new long[0];
        }
        long[] ids = new long[cursor.getCount()];
        // The cursor is shared with the adapter, so its position is saved before the scan and
        // restored after it. If a move fails, the loop stops and the remaining ids stay 0.
        int position = cursor.getPosition();
        for (int i = 0; i < ids.length && cursor.moveToPosition(i); i++) {
            ids[i] = cursor.getLong(trackAdapter.idColumn);
        }
        cursor.moveToPosition(position);
        return ids;
    }

    final void finishActionMode() {
        // actionMode is null outside edit mode, so this does nothing then.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    final void showToast(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long[] list = getAllSongIds();
        // The tapped position indexes the same order as the ids, so playback starts at the tapped
        // song; for example, position 2 of 10 plays from the third song.
        if (position >= 0 && position < list.length) {
            MusicUtils.playAll(this, list, position);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adding music is offered only when a playlist is shown, and the playlist's id is passed
        // on.
        if (playlistId >= 0) {
            menu.add(0, 31, 0, R.string.add_music).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        menu.add(0, 30, 0, R.string.search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 30:
            startActivity(new Intent(this, QueryBrowserActivity.class));
            return true;
        case 31:
            Intent intent = new Intent(this, PlaylistAddMusicActivity.class);
            intent.putExtra("playlist", playlistId);
            startActivity(intent);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4: a new playlist for the checked songs; 10: the checked songs were deleted.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The new playlist's id is the last segment of the returned URI, so one ending in /12
            // gives 12. The songs checked now are added to it; with none checked, the mode just
            // closes.
            long[] ids = listView.getCheckedItemIds();
            if (ids != null && ids.length != 0) {
                MusicUtils.addToPlaylist(this, ids, Long.parseLong(data.getData()
                        .getLastPathSegment()));
                showToast(R.string.add_playlist_success_tip);
            }
            finishActionMode();
        } else if (requestCode == 10) {
            // After the delete screen the mode closes, whatever its result.
            finishActionMode();
        }
    }
}
