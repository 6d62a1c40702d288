/*
 * Binds a cursor of downloaded tracks to list rows, showing title and artist and, while the
 * fragment's action mode is active, a checkbox that mirrors the list view's checked item ids.
 * newView builds a holder for each row and stores it as the view tag; bindView reads it back and
 * fills it from the current cursor row. Item ids come from the _id column, and hasStableIds
 * returns true, which the list view needs for getCheckedItemIds to track rows by id.
 */
package cn.dradaria.music;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.Arrays;

class DownloadSongsAdapter extends SimpleCursorAdapter {

    final DownloadSongsFragment fragment;

    public DownloadSongsAdapter(final DownloadSongsFragment fragment, final Context context, final int layout, final Cursor cursor,
            final String[] from, final int[] to) {
        super(context, layout, cursor, from, to);
        this.fragment = fragment;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        DownloadSongItemHolder holder = (DownloadSongItemHolder) view.getTag();
        String title = cursor.getString(cursor
                .getColumnIndex("track_title"));
        String artistName = cursor.getString(cursor
                .getColumnIndex("artist"));
        // The _id value is read with getInt, widened to long and stored as the click layout's tag,
        // tying that view to this row's id.
        long id = cursor.getInt(cursor.getColumnIndex("_id"));
        holder.layout.setTag(Long.valueOf(id));

        holder.titleView.setText(title);
        holder.nameView.setText(artistName);

        if (fragment.actionMode != null) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // Arrays.binarySearch needs the id array sorted; a result of 0 or more means this
            // row's id is among the checked ids.
            long[] list = fragment.listView.getCheckedItemIds();
            // When the list returns null, the checkbox keeps the checked state the recycled view
            // had before.
            if (list != null) {
                if (Arrays.binarySearch(list, id) >= 0) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        Cursor c = getCursor();
        // If the cursor cannot move to the position, 0 is returned as the id.
        if (c.moveToPosition(position)) {
            return c.getInt(c.getColumnIndex("_id"));
        }
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = super.newView(context, cursor, parent);
        DownloadSongItemHolder holder = new DownloadSongItemHolder(this);
        holder.titleView = (TextView) view.findViewById(R.id.song_name);
        holder.nameView = (TextView) view.findViewById(R.id.song_artist);
        holder.layout = (RelativeLayout) view
                .findViewById(R.id.song_item_click_layout);
        holder.checkBox = (CheckBox) view.findViewById(R.id.selectcheckoutbox);
        view.setTag(holder);
        return view;
    }
}
