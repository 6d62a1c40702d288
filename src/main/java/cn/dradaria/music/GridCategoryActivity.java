/*
 * Loads album or artist summary rows from a content provider with an AlbumCursorLoader, and
 * bindCursor turns them into ItemInfo cells with letter headers plus an AlphabetSectionIndexer for
 * GridCategoryAdapter. The load listener, content observer, handler and multi-choice listener are
 * all built with this activity. In the modal selection, getCheckedItemIds maps checked positions
 * to ids, which onActivityResult expands to song ids when a playlist is picked. onDestroy removes
 * the observer, queued messages, loader listener and caches.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.AlphabetSectionIndexer;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.MusicNonehintView;

import java.util.ArrayList;

/**
 * The local albums ("albumMode" true) or artists as a grid with letter headers. A tap opens the
 * songs of the cell; a long press starts the action mode (delete, favourite, playlist, queue).
 */
public class GridCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "GridCategoryActivity";
    private static final Uri ALBUMS_URI = Uri.parse("content://nubia.music/album_infos");
    /**
     * bindCursor reads columns by name with getColumnIndexOrThrow, so each projection in onCreate
     * must be served by its provider or binding throws.
     */
    private static final Uri ARTISTS_URI = Uri.parse("content://nubia.music/artist_infos");

    GridView mList;
    boolean editMode = false;
    boolean albumMode;
    boolean useAlternateQuery;
    /**
     * While true, updateActionMode leaves the select-all box as it is.
     */
    boolean allChecked = false;
    boolean inActionMode = false;
    /**
     * The running selection mode; exitActionMode finishes it when it is not null.
     */
    ActionMode actionMode;
    TextView selectCountView;
    CheckBox selectAllBox;
    final CompoundButton.OnCheckedChangeListener selectAllListener = new GridSelectAllCheckListener(this);
    GridCategoryAdapter gridAdapter;
    ImageLoader imageLoader;
    /**
     * One eighth of maxMemory(), which is in bytes; with a 256 MB heap that is 33554432.
     */
    BitmapCache bitmapCache;
    Cursor mCursor;
    AlbumCursorLoader loader;
    final Handler mHandler = new GridCategoryHandler(this);
    private GridCategoryObserver contentObserver;
    private GridCategoryLoadListener loadListener;
    private MusicNonehintView emptyView;
    private String chooseItemHint;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // With no extra the activity shows albums.
        albumMode = getIntent().getBooleanExtra("albumMode", true);
        // Artists collect their songs by artist_id, the alternate song query.
        useAlternateQuery = !albumMode;
        setContentView(R.layout.grid_browse_activity);
        if (getActionBar() != null) {
            getActionBar().setTitle(albumMode ? R.string.local_album : R.string.local_artist);
        }
        chooseItemHint = getString(R.string.has_choose_item);
        bitmapCache = new BitmapCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));
        imageLoader = ImageLoader.create(this, null, 10);

        gridAdapter = new GridCategoryAdapter(this, this);
        mList = (GridView) findViewById(R.id.album_view);
        emptyView = (MusicNonehintView) findViewById(R.id.empty);
        emptyView.setTipTextRes(albumMode ? R.string.no_albums : R.string.no_artists);
        emptyView.setOnClickListener(new ScanMusicClickListener(this));
        mList.setEmptyView(emptyView);
        mList.setAdapter(gridAdapter);
        // In this mode a long press starts the action mode through the multi-choice listener,
        // which then receives each check change.
        mList.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        mList.setMultiChoiceModeListener(new GridCategoryMultiChoiceListener(this));
        mList.setOnItemClickListener(this);

        if (albumMode) {
            // Each row has an id, name, letter, image and counts; the sort by letter first keeps
            // each letter's cells together for the headers.
            loader = new AlbumCursorLoader(this, ALBUMS_URI, new String[] {
                    "album_id", "album", "album_letter", "album_art", "artist", "album_num_songs"
            }, "album_letter, album_key");
        } else {
            loader = new AlbumCursorLoader(this, ARTISTS_URI, new String[] {
                    "artist_id", "artist", "artist_letter", "artist_img", "artist_num_albums",
                    "artist_num_songs"
            }, "artist_letter, artist_key");
        }
        loadListener = new GridCategoryLoadListener(this);
        loader.registerListener(0, loadListener);
        // The grid's views read the songs, whose changes come under audios.
        contentObserver = new GridCategoryObserver(this, mHandler);
        // With descendants included, a change to any uri under audios reaches the observer, and
        // since it was given mHandler its onChange runs on the main thread.
        getContentResolver().registerContentObserver(Uri.parse("content://nubia.music/audios"),
                true, contentObserver);
        // Loading starts only after the listener and observer are in place, so the first result is
        // not missed.
        loader.startLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        imageLoader.flushCache();
    }

    @Override
    protected void onDestroy() {
        getContentResolver().unregisterContentObserver(contentObserver);
        mHandler.removeCallbacksAndMessages(null);
        loader.unregisterListener(loadListener);
        loader.reset();
        // Dropped after the loader is reset, so later code does not reach the loader's cursor.
        mCursor = null;
        imageLoader.closeCache();
        // Releases the cached covers along with the activity.
        bitmapCache.evictAll();
        super.onDestroy();
    }

    /**
     * The album or artist ids of the checked cells.
     */
    long[] getCheckedItemIds() {
        SparseBooleanArray checked = mList.getCheckedItemPositions();
        ArrayList<Long> ids = new ArrayList<Long>();
        // Unchecked positions can remain in the array as false, and positions past items are
        // skipped. Example: {0:true, 3:false, 5:true} with 4 items gives only the id at 0.
        for (int i = 0; checked != null && i < checked.size(); i++) {
            int position = checked.keyAt(i);
            if (checked.valueAt(i) && position < gridAdapter.items.size()) {
                ids.add(Long.valueOf(((ItemInfo) gridAdapter.items.get(position)).id));
            }
        }
        // Unboxed into a primitive array for MusicUtils.
        long[] list = new long[ids.size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = ids.get(i).longValue();
        }
        return list;
    }

    void exitActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    void showTip(int resId) {
        Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * New data ends a running selection, whose positions no longer hold.
     */
    void refreshViews() {
        exitActionMode();
    }

    /**
     * Turns the cursor's rows into grid cells; a cell starts a letter section when its letter
     * differs from the cell before.
     */
    void bindCursor(Cursor cursor) {
        ArrayList items = new ArrayList();
        AlphabetSectionIndexer indexer = null;
        // A null or closed cursor leaves items empty and the indexer null, which clears the grid.
        if (cursor != null && !cursor.isClosed()) {
            String prefix = albumMode ? "album" : "artist";
            int letterColumn = cursor.getColumnIndexOrThrow(prefix + "_letter");
            char lastLetter = 0;
            // Rewinds, since the cursor may already have been read, so moveToNext visits every row
            // from the first.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                ItemInfo info = new ItemInfo();
                info.id = cursor.getLong(cursor.getColumnIndexOrThrow(prefix + "_id"));
                info.name = cursor.getString(cursor.getColumnIndexOrThrow(prefix));
                String letter = cursor.getString(letterColumn);
                // Example: "b" gives 'B'; an empty or null letter gives '#'.
                info.letter = TextUtils.isEmpty(letter) ? '#' : Character.toUpperCase(letter.charAt(0));
                // Example: letters A, A, B put headers on the first and third cells; the first
                // cell always has one.
                info.showLetter = items.isEmpty() || info.letter != lastLetter;
                lastLetter = info.letter;
                if (albumMode) {
                    if (MediaStore.UNKNOWN_STRING.equals(info.name)) {
                        info.name = getString(R.string.unknown_album_name);
                    }
                    // Albums show their song count; artists show album and song counts.
                    info.subtitle = getResources().getString(R.string.album_num_of_songs,
                            cursor.getInt(cursor.getColumnIndexOrThrow("album_num_songs")));
                    info.imagePath = cursor.getString(cursor.getColumnIndexOrThrow("album_art"));
                } else {
                    if (MediaStore.UNKNOWN_STRING.equals(info.name)) {
                        info.name = getString(R.string.unknown_artist_name);
                    }
                    info.subtitle = getResources().getString(R.string.singer_album_text,
                            cursor.getInt(cursor.getColumnIndexOrThrow("artist_num_albums")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("artist_num_songs")));
                    // Artists keep their image as imageUrl, albums keep theirs as the imagePath of
                    // album_art.
                    info.imageUrl = cursor.getString(cursor.getColumnIndexOrThrow("artist_img"));
                }
                items.add(info);
            }
            // Built on the same cursor and letter column, so its sections follow the same row
            // order as items.
            indexer = new AlphabetSectionIndexer(cursor, letterColumn,
                    getString(R.string.fast_scroll_alphabet), albumMode);
        }
        // The list and indexer are replaced together, so the adapter never pairs new cells with
        // old sections.
        gridAdapter.items = items;
        gridAdapter.sectionIndexer = indexer;
        gridAdapter.notifyDataSetChanged();
    }

    void updateActionMode(ActionMode mode) {
        if (mode == null || selectCountView == null) {
            return;
        }
        int checked = mList.getCheckedItemCount();
        selectCountView.setText(String.format(chooseItemHint, checked));
        if (!allChecked) {
            // Example: with 10 cells and 10 checked the box is checked; unchecking one gives 9,
            // which differs from 10, so it is cleared. setChecked runs only when the state
            // changes.
            boolean all = checked == mList.getCount();
            if (selectAllBox.isChecked() != all) {
                selectAllBox.setChecked(all);
            }
        }
        // Redraws the cells so their checked state shows.
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Decodes a cover no larger than about 256 pixels a side; null when the file can't be read.
     */
    Bitmap decodeBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Halves while both sides stay at least 256 after halving. Example: 1000x800 gives sample
        // 2 (500x400), since 1000/4 = 250 is below 256. An unreadable file leaves outWidth at -1
        // and sample 1.
        while (options.outWidth / (sample * 2) >= 256 && options.outHeight / (sample * 2) >= 256) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // Returns null when the file can't be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position indexes items directly.
        ItemInfo info = (ItemInfo) gridAdapter.items.get(position);
        Intent intent = new Intent(this, TrackBrowserActivity.class);
        // TrackBrowserActivity receives the id under "album" or "artist" by mode, plus the shown
        // name as title.
        intent.putExtra(albumMode ? "album" : "artist", info.id);
        intent.putExtra("title", info.name);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4: a new playlist for the checked cells' songs; 10: their songs were deleted.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Artist ids go through the alternate song query, album ids through the normal one.
            long[] checked = getCheckedItemIds();
            long[] songIds = useAlternateQuery ? MusicUtils.getAlternateSongList(this, checked)
                    : MusicUtils.getSongList(this, checked);
            if (songIds != null && songIds.length != 0) {
                // The playlist id is the last segment of the returned uri, e.g. 7 for a uri ending
                // in /7; a non-numeric segment makes parseLong throw.
                MusicUtils.addToPlaylist(this, songIds, Long.parseLong(data.getData()
                        .getLastPathSegment()));
                showTip(R.string.add_playlist_success_tip);
            }
            // The selection ends even when the cells held no songs.
            exitActionMode();
        } else if (requestCode == 10) {
            exitActionMode();
        }
    }
}
