/*
 * Binds a cursor of recognized songs to list rows showing title, artist, date and a cover image.
 * Column positions are read from the cursor at construction and again whenever changeCursor
 * installs a different cursor, and bindView uses them to fill the holder that newView stored as
 * the row tag. Covers are resolved from artist and album through MusicUtils.getCoverUrl and loaded
 * by the owner activity's image cache. The adapter also keeps the list activity's mCursor equal to
 * the cursor it shows and exposes a MusicQueryHandler built on the content resolver.
 */
package cn.dradaria.music;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import cn.dradaria.music.util.MusicUtils;

public class VoiceRecognizeListAdapter extends SimpleCursorAdapter {
    final VoiceRecognizeListActivity ownerActivity;
    /**
     * Cached column positions; they stay 0 until a non-null cursor is seen.
     */
    private int songIdIndex;
    private int titleIndex;
    private int artistIndex;
    private int dateIndex;
    private int albumIndex;
    private int idIndex;
    private int lastCount = 0;
    private VoiceRecognizeListActivity listActivity = null;
    private MusicQueryHandler queryHandler;

    public VoiceRecognizeListAdapter(
            VoiceRecognizeListActivity activity, Context context,
            VoiceRecognizeListActivity currentactivity,
            int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        ownerActivity = activity;
        listActivity = currentactivity;
        // A null starting cursor leaves every index at 0 until changeCursor receives a real one.
        initColumnIndices(c);
        queryHandler = new MusicQueryHandler(this, context.getContentResolver());
    }

    private void initColumnIndices(Cursor c) {
        if (c != null) {
            // getColumnIndexOrThrow throws IllegalArgumentException if any of these six columns is
            // missing.
            idIndex = c.getColumnIndexOrThrow("_id");
            songIdIndex = c.getColumnIndexOrThrow("song_id");
            titleIndex = c.getColumnIndexOrThrow("title");
            artistIndex = c.getColumnIndexOrThrow("artist");
            dateIndex = c.getColumnIndexOrThrow("date_recognize");
            albumIndex = c.getColumnIndexOrThrow("album");
        }
    }

    public void setListActivity(VoiceRecognizeListActivity newactivity) {
        listActivity = newactivity;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The from/to mapping is applied first, then the holder's views are set again from the
        // cached indices.
        super.bindView(view, context, cursor);

        String artist_name = null;
        String album_name = null;
        String coverUrl = null;

        artist_name = cursor.getString(artistIndex);
        album_name = cursor.getString(albumIndex);
        coverUrl = MusicUtils.getCoverUrl(ownerActivity.getApplicationContext(),
                artist_name, album_name);

        ListItemHolder holder = (ListItemHolder) view.getTag();
        holder.title.setText(cursor.getString(titleIndex));
        holder.countView.setText(cursor.getString(artistIndex));
        holder.subtitleView.setText(cursor.getString(dateIndex));
        ownerActivity.imageCache.loadImage(
                coverUrl, holder.coverView,
                R.drawable.voice_recognize_list_album_default);
    }

    @Override
    public void changeCursor(Cursor cursor) {
        synchronized (this) {
            // While the activity is finishing, an incoming cursor is closed and replaced by null,
            // so the list empties instead of showing data on a closing screen.
            if (listActivity.isFinishing() && cursor != null) {
                cursor.close();
                cursor = null;
            }
            // Only a cursor other than the activity's mCursor is installed, so passing the same
            // one again does nothing; super.changeCursor closes the old cursor.
            if (cursor != listActivity.mCursor) {
                listActivity.mCursor = cursor;
                super.changeCursor(cursor);
                // With a null cursor the indices keep their previous values.
                initColumnIndices(cursor);
            }
        }
    }

    public MusicQueryHandler getQueryHandler() {
        return queryHandler;
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not the _id column.
        return position;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The parent class inflates the layout given to the constructor; the holder then caches
        // its five views.
        View v = super.newView(context, cursor, parent);
        ListItemHolder holder = new ListItemHolder(this);
        holder.title = (TextView) v.findViewById(R.id.recognize_list_music_title);
        holder.countView = (TextView) v.findViewById(R.id.recognize_list_music_artist);
        holder.subtitleView = (TextView) v.findViewById(R.id.recognize_list_music_date);
        holder.detailView = (TextView) v.findViewById(R.id.recognize_list_music_similarity);
        holder.coverView = (ImageView) v.findViewById(R.id.recognize_list_album_view);
        v.setTag(holder);
        return v;
    }
}
