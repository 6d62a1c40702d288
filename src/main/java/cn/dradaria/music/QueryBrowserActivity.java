/*
 * Searches the device's songs as the user types and plays the results. Each text change calls
 * getQueryCursor with the adapter's async query handler. The finished cursor comes back through
 * initCursor into the adapter, which also stores it in queryCursor. A receiver registered here
 * listens for media-scan-finished and unmount broadcasts. onDestroy unregisters it, empties
 * refreshHandler and drops the cursor.
 */
package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.util.MusicUtils;

/**
 * Local search: the songs whose title, album or artist hold the typed text. A tap plays the
 * results from that row.
 */
public class QueryBrowserActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "QueryBrowserActivity";
    /**
     * _id must stay first, because onItemClick reads song ids from column 0.
     */
    private static final String[] COLUMNS = new String[] { "_id", "title", "artist", "album" };

    final Handler refreshHandler = new QueryUpdateHandler(this);
    private final QueryBroadcastReceiver scanListener = new QueryBroadcastReceiver(this);
    QueryListAdapter queryAdapter;
    Cursor queryCursor;
    /**
     * Remembers the last search so that a null filter can repeat it. It starts empty, which gives
     * no results.
     */
    String filterString = "";
    EditText searchEdit;
    ListView mListView;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.query_activity);
        if (getActionBar() != null) {
            getActionBar().setTitle(R.string.search);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // These media broadcasts carry a file URI, so the filter needs the file scheme to match
        // them.
        filter.addDataScheme("file");
        registerReceiver(scanListener, filter);

        mListView = (ListView) findViewById(R.id.song_list);
        mListView.setEmptyView(findViewById(R.id.empty_text));
        mListView.setOnItemClickListener(this);
        queryAdapter = new QueryListAdapter(this, R.layout.music_list_item_common_1, null,
                new String[] { "title", "artist" }, new int[] { R.id.line1, R.id.line2 });
        mListView.setAdapter(queryAdapter);
        searchEdit = (EditText) findViewById(R.id.searchbar);
        searchEdit.addTextChangedListener(new QueryTextWatcher(this));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(scanListener);
        // Removes pending refresh messages so that none run after the screen is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        queryAdapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * A null filter repeats the last search. With a handler the query runs there and null comes
     * back; without, the cursor. No text means no results.
     */
    Cursor getQueryCursor(AsyncQueryHandler queryHandler, String filter) {
        if (filter == null) {
            filter = filterString;
        }
        // The text is stored before the empty check, so clearing the box also clears the
        // remembered search.
        filterString = filter;
        if (TextUtils.isEmpty(filter.trim())) {
            if (queryHandler != null) {
                // Only the async path empties the list here. The synchronous caller just gets null
                // back.
                initCursor(null);
            }
            return null;
        }
        // The trimmed text is URI-encoded into the path. For example, "a b" gives a URI ending in
        // audio_search/a%20b.
        Uri uri = Uri.parse("content://nubia.music/audio_search/" + Uri.encode(filter.trim()));
        if (queryHandler != null) {
            queryHandler.startQuery(0, null, uri, COLUMNS, null, null, "title_key");
            return null;
        }
        return MusicUtils.query(this, uri, COLUMNS, null, null, "title_key");
    }

    void initCursor(Cursor cursor) {
        queryAdapter.changeCursor(cursor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursor = queryCursor;
        if (cursor == null) {
            return;
        }
        long[] list = new long[cursor.getCount()];
        // Collects each result's id in cursor order, so playback covers the whole result list and
        // not just the tapped song.
        for (int i = 0; i < list.length && cursor.moveToPosition(i); i++) {
            list[i] = cursor.getLong(0);
        }
        // A position outside the collected ids is ignored. Otherwise playback starts at the tapped
        // row within all the results.
        if (position >= 0 && position < list.length) {
            MusicUtils.playAll(this, list, position);
        }
    }
}
