/*
 * Binds a track cursor to the track browser's list rows. Each row shows a title, an artist, a
 * letter header at the first row of each title letter, a checkbox in edit mode and a now-playing
 * indicator. Column indexes and the alphabet section indexer are rebuilt whenever a cursor arrives
 * through the constructor or changeCursor. swapCursor moves the activity's content observer from
 * the old cursor to the new one. runQueryOnBackgroundThread fetches a filtered cursor from the
 * activity unless the filter text repeats. Header and footer views are hidden while the cursor is
 * empty.
 */
package cn.dradaria.music;

import android.content.Context;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import cn.dradaria.music.cache.TitleLetterIndexer;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.MusicPlayingIndicator;

class TrackBrowserAdapter extends SimpleCursorAdapter implements SectionIndexer {
    final TrackBrowserActivity activity;
    int artistColumn;
    int durationColumn;
    int idColumn;
    /**
     * Together with hasFilter, this lets a repeat of the same filter text return the current
     * cursor.
     */
    private String lastFilter;
    /**
     * Shared by every bindView call and cleared before each use.
     */
    private final StringBuilder mBuilder;
    boolean nowPlayingMode;
    private AlphabetIndexer sectionIndexer;
    boolean showAllTracks;
    int titleColumn;
    private final String unknownAlbumName;
    private final String unknownArtistName;
    /**
     * The activity field serves edit mode, the list view, the observer and the header and footer.
     * This one serves strings, the finishing check, the current cursor and queries, and
     * setActivity can replace it.
     */
    private TrackBrowserActivity trackActivity = null;
    private boolean hasFilter = false;

    TrackBrowserAdapter(TrackBrowserActivity activity1, Context context, TrackBrowserActivity trackBrowserActivity, int layout,
                        Cursor cursor, String[] from, int[] to, boolean isNowPlaying, boolean tracks) {
        super(context, layout, cursor, from, to);
        mBuilder = new StringBuilder();
        this.lastFilter = null;
        this.activity = activity1;
        // This must be set before bindColumns, which reads a string from it when it creates the
        // indexer.
        this.trackActivity = trackBrowserActivity;
        bindColumns(cursor);
        this.activity.trackCursor = cursor;
        // The first cursor gets the observer here; later cursors get it through swapCursor.
        if (this.activity.trackCursor != null) {
            this.activity.trackCursor.registerContentObserver(this.activity.contentObserver);
        }
        this.nowPlayingMode = isNowPlaying;
        this.showAllTracks = false;
        this.unknownArtistName = context.getString(R.string.unknown_artist_name);
        this.unknownAlbumName = context.getString(R.string.unknown_album_name);
    }

    private void bindColumns(Cursor cursor) {
        if (cursor != null) {
            // getColumnIndexOrThrow fails on a missing column, so every cursor given to the
            // adapter must have title, artist, duration and _id.
            this.titleColumn = cursor.getColumnIndexOrThrow("title");
            this.artistColumn = cursor.getColumnIndexOrThrow("artist");
            this.durationColumn = cursor.getColumnIndexOrThrow("duration");
            this.idColumn = cursor.getColumnIndexOrThrow("_id");
            // The indexer is created once with the alphabet string and then pointed at each new
            // cursor.
            if (this.sectionIndexer != null) {
                this.sectionIndexer.setCursor(cursor);
            } else {
                this.sectionIndexer = new TitleLetterIndexer(cursor, this.titleColumn, this.trackActivity.getString(R.string.fast_scroll_alphabet));
            }
        }
    }

    public void setActivity(TrackBrowserActivity tba) {
        this.trackActivity = tba;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        long currentId = -1;
        MusicItemViewHolder vh = (MusicItemViewHolder) view.getTag();
        vh.titleView.setText(cursor.getString(this.titleColumn));
        // This is the previous row, or -1 for the first row.
        int position = cursor.getPosition() - 1;
        int current = cursor.getPosition();
        // Show the letter header only where the title letter differs from the previous row.
        try {
            String match = cursor.getString(cursor.getColumnIndexOrThrow("title_letter"));
            String nameString = null;
            // With letters A, A, B, row 0 shows an A header (no previous row), row 1 hides its
            // header and row 2 shows B. A null letter on the previous row also hides the header.
            if (position >= 0 && cursor.moveToPosition(position)) {
                nameString = cursor.getString(cursor.getColumnIndexOrThrow("title_letter"));
            }
            // The cursor must return to the current row, because the artist, id and position reads
            // below depend on it.
            cursor.moveToPosition(current);
            if (position < 0 || (nameString != null && !nameString.equals(match))) {
                vh.container.setVisibility(View.VISIBLE);
                vh.timeView.setText(match.toUpperCase());
            } else {
                vh.container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A missing title_letter column lands here: the row position is restored and no header
            // is shown.
            cursor.moveToPosition(current);
            vh.container.setVisibility(View.GONE);
        }
        if (this.activity.editMode) {
            vh.checkBox.setVisibility(View.VISIBLE);
            // The checkbox mirrors the list view's checked positions, not a flag on the row.
            if (this.activity.listView.isItemChecked(cursor.getPosition())) {
                vh.checkBox.setChecked(true);
            } else {
                vh.checkBox.setChecked(false);
            }
        } else {
            vh.checkBox.setVisibility(View.GONE);
        }
        StringBuilder builder = this.mBuilder;
        builder.delete(0, builder.length());
        String artist = cursor.getString(this.artistColumn);
        if (artist == null || artist.equals("<unknown>")) {
            builder.append(this.unknownArtistName);
        } else {
            builder.append(artist);
        }
        // The reusable char array grows only when needed. A 250-character artist name replaces the
        // 200-char array from newView with one of 250.
        int len = builder.length();
        if (vh.nameChars.length < len) {
            vh.nameChars = new char[len];
        }
        builder.getChars(0, len, vh.nameChars, 0);
        vh.artistView.setText(vh.nameChars, 0, len);
        MusicPlayingIndicator nowPlaying = vh.indicator;
        // currentId stays -1 when there is no service or the call throws.
        if (!(MusicUtils.playbackService == null)) {
            try {
                if (this.nowPlayingMode) {
                    currentId = MusicUtils.playbackService.getQueuePosition();
                } else {
                    currentId = MusicUtils.playbackService.getAudioId();
                }
            } catch (RemoteException e2) {
            }
        }
        // In now-playing mode the row position is compared with the queue position. Otherwise the
        // row's _id is compared with the playing audio id, and showAllTracks turns the indicator
        // off for every row.
        if ((this.nowPlayingMode && cursor.getPosition() == currentId) || (!this.nowPlayingMode && !this.showAllTracks && cursor.getLong(this.idColumn) == currentId)) {
            nowPlaying.setVisibility(View.VISIBLE);
        } else {
            nowPlaying.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeCursor(Cursor cursor) {
        synchronized (this) {
            // While the activity is finishing, an incoming cursor is closed and treated as null,
            // which empties the adapter.
            if (this.trackActivity.isFinishing() && cursor != null) {
                MusicLog.debug("TrackBrowserActivity", "change cursor isfinish");
                cursor.close();
                cursor = null;
            }
            // Passing the current cursor again does nothing. Otherwise the base class swaps in the
            // new cursor and closes the old one, and the columns are bound again.
            if (cursor != this.trackActivity.trackCursor) {
                this.trackActivity.trackCursor = cursor;
                super.changeCursor(cursor);
                bindColumns(cursor);
            }
        }
    }

    @Override
    public int getPositionForSection(int section) {
        // Without an indexer, the section methods fall back to position 0, section -1 and a single
        // blank section.
        if (this.sectionIndexer != null) {
            return this.sectionIndexer.getPositionForSection(section);
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (this.sectionIndexer != null) {
            return this.sectionIndexer.getSectionForPosition(position);
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        if (this.sectionIndexer != null) {
            return this.sectionIndexer.getSections();
        }
        return new String[]{" "};
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Each new row gets a holder whose views are looked up once; bindView reads it back from
        // the view's tag.
        View v = super.newView(context, cursor, parent);
        MusicItemViewHolder vh = new MusicItemViewHolder(this);
        vh.timeView = (TextView) v.findViewById(R.id.gridgroup);
        vh.container = (RelativeLayout) v.findViewById(R.id.group_letter_layout);
        vh.titleView = (TextView) v.findViewById(R.id.tone_name);
        vh.artistView = (TextView) v.findViewById(R.id.tone_artist);
        vh.indicator = (MusicPlayingIndicator) v.findViewById(R.id.play_indicator);
        vh.checkBox = (CheckBox) v.findViewById(R.id.selectcheckoutbox);
        vh.nameBuffer = new CharArrayBuffer(100);
        vh.nameChars = new char[200];
        v.setTag(vh);
        return v;
    }

    @Override
    protected void onContentChanged() {
        super.onContentChanged();
        MusicLog.debug("TrackBrowserActivity", "onContentChanged");
        // Header and footer are hidden while there are no rows and shown again once any row
        // exists.
        if (getCount() == 0) {
            MusicLog.debug("feilei", "mTrackCursor.getCount() 0");
            if (this.activity.headerView != null) {
                MusicLog.debug("feilei", "mTrackCursor.getCount() 0 1");
                this.activity.headerView.setVisibility(View.GONE);
            }
            if (this.activity.footerView != null) {
                MusicLog.debug("feilei", "mTrackCursor.getCount() 0 2");
                this.activity.footerView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        MusicLog.debug("feilei", "mTrackCursor.getCount() not null");
        if (this.activity.headerView != null) {
            this.activity.headerView.setVisibility(View.VISIBLE);
        }
        if (this.activity.footerView != null) {
            this.activity.footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence s) {
        String str = s.toString();
        // After the first query, a repeat of the last filter text returns the current cursor
        // instead of querying again.
        if (this.hasFilter && ((str == null && this.lastFilter == null) || (str != null && str.equals(this.lastFilter)))) {
            return getCursor();
        }
        // The query goes through the activity's query handler, and the filter text is remembered
        // only after the cursor is obtained.
        Cursor c = this.trackActivity.getTrackCursor(this.trackActivity.trackQueryHandler, str, false);
        this.lastFilter = str;
        this.hasFilter = true;
        return c;
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Swapping in the current cursor returns null and changes nothing.
        if (getCursor() == cursor) {
            return null;
        }
        Cursor oldCursor = getCursor();
        if (oldCursor != null) {
            // Failures to unregister or register the observer are caught so they do not stop the
            // swap.
            try {
                oldCursor.unregisterContentObserver(this.activity.contentObserver);
            } catch (Exception e) {
            }
        }
        Cursor res = super.swapCursor(cursor);
        if (cursor != null) {
            try {
                cursor.registerContentObserver(this.activity.contentObserver);
            } catch (Exception e2) {
            }
        }
        return res;
    }
}
