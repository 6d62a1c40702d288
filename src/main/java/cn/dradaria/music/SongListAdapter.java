/*
 * Binds playlist rows from a cursor to list items showing the playlist name and song count. Each
 * row's checkbox is shown only while the browser is in action mode. Column indices are looked up
 * by name whenever a cursor arrives, and changeCursor keeps the activity's mPlaylistCursor
 * pointing at the adapter's cursor. Filtering runs on a background thread and re-queries playlists
 * only when the filter text changes.
 */
package cn.dradaria.music;

import android.content.AsyncQueryHandler;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class SongListAdapter extends SimpleCursorAdapter implements View.OnClickListener {

    SongListAdapter(Context context, PlaylistBrowserActivity playlistbrowseractivity, int i, Cursor cursor, String[] as, int[] ai) {
        super(context, i, cursor, as, ai);
        activity = null;
        lastFilter = null;
        hasFilter = false;
        activity = playlistbrowseractivity;
        // The constructor may receive a null cursor; the index fields then stay at 0 until
        // changeCursor supplies one.
        bindColumnIndices(cursor);
        queryHandler = new QueryCompleteHandler(this, context.getContentResolver());
    }

    private void bindColumnIndices(Cursor cursor) {
        if (cursor != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so
            // each cursor given here must project playlist_name, playlist_id and
            // playlist_num_songs.
            nameColumn = cursor.getColumnIndexOrThrow("playlist_name");
            idColumn = cursor.getColumnIndexOrThrow("playlist_id");
            numSongsColumn = cursor.getColumnIndexOrThrow("playlist_num_songs");
        }
    }

    public void bindView(View view, Context context, Cursor cursor) {
        SongItemViewHolder holder = (SongItemViewHolder)view.getTag();
        String str = cursor.getString(nameColumn);
        holder.titleView.setText(str);
        long l = cursor.getLong(numSongsColumn);
        holder.artistView.setText(String.format(activity.getResources().getString(R.string.singlesongs, l)));
        // The row's cursor position is stored on the checkbox. In action mode, the box mirrors the
        // list view's checked state at that position.
        holder.checkBox.setTag(Integer.valueOf(cursor.getPosition()));
        if (PlaylistBrowserActivity.inActionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (activity.mListView.isItemChecked(cursor.getPosition()))
                holder.checkBox.setChecked(true);
            else
                holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    public void changeCursor(Cursor cursor) {
        // A cursor that arrives after the activity has begun finishing is closed and replaced by
        // null, so the adapter lets go of its data.
        if (activity.isFinishing() && cursor != null) {
            cursor.close();
            cursor = null;
        }
        // Passing the cursor already held in mPlaylistCursor does nothing, so indices are not
        // looked up again.
        if (cursor != activity.mPlaylistCursor) {
            activity.mPlaylistCursor = cursor;
            // super.changeCursor closes the previous cursor, and indices are then rebuilt from the
            // new one.
            super.changeCursor(cursor);
            bindColumnIndices(cursor);
        }
    }

    public AsyncQueryHandler getQueryHandler() {
        return queryHandler;
    }

    public View newView(Context context, Cursor cursor, ViewGroup viewgroup) {
        View view = super.newView(context, cursor, viewgroup);
        SongItemViewHolder songitemviewholder = new SongItemViewHolder(this);
        songitemviewholder.titleView = (TextView)view.findViewById(R.id.tone_name);
        songitemviewholder.artistView = (TextView)view.findViewById(R.id.tone_num);
        songitemviewholder.checkBox = (CheckBox)view.findViewById(R.id.selectcheckoutbox);
        view.setTag(songitemviewholder);
        return view;
    }

    public void onClick(View view) {
        if (activity.mListView != null) {
            // The clicked view's tag is copied to the list view before the context menu opens, so
            // the menu handling can read it from there.
            activity.mListView.setTag(view.getTag());
            view.showContextMenu();
        }
    }

    public Cursor runQueryOnBackgroundThread(CharSequence charsequence) {
        Object obj = null;
        String s = charsequence.toString();
        // reuse the current cursor while the filter has not changed
        if (hasFilter && (s == null && lastFilter == null || s != null && s.equals(lastFilter))) {
            obj = getCursor();
        } else {
            // Filtering "ro" runs a query and stores "ro"; filtering "ro" again returns the
            // current cursor; "rock" runs a new query.
            obj = activity.queryPlaylists(null, s);
            lastFilter = s;
            hasFilter = true;
        }
        return ((Cursor) (obj));
    }

    int numSongsColumn;
    int nameColumn;
    int idColumn;
    PlaylistBrowserActivity activity;
    private String lastFilter;
    private boolean hasFilter;
    private AsyncQueryHandler queryHandler;
}
