/*
 * Binds MediaStore audio rows to radio-button list items, each showing a title, an artist and a
 * cut icon. newView builds one PickerViewHolder per row view, and bindView fills it from the
 * cursor. bindView also decides which radio button is checked and whether the cut controls show,
 * using selectedId and static flags of the picker fragments and activity. When changeCursor
 * installs a new cursor, it stores it in host.mCursor and initColumns rebuilds the column indices
 * and the title AlphabetIndexer that feeds the fast-scroll sections.
 */
package cn.dradaria.music.picker;

import android.app.Activity;
import android.content.Context;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

class MusicPickerAdapter extends SimpleCursorAdapter implements SectionIndexer {

    final MusicPickerFragment fragment;
    
    private final String unknownArtist;
    private final String unknownAlbum;
    /**
     * Reused for every row's artist text so binding does not allocate a new builder.
     */
    private final StringBuilder mBuilder = new StringBuilder();
    private CursorQuery queryHandler;
    Activity activity;
    MusicPickerFragment host = null;
    private int position = 0;
    private AlphabetIndexer alphabetIndexer;

    int titleColumn;
    int artistColumn;
    int durationColumn;
    int idColumn;
    int audioIdColumn;
      
    private int currentAudioId;
    /**
     * Starts at -1 so no row is checked until it is set.
     */
    int selectedId = -1;
	public MusicPickerAdapter(MusicPickerFragment fragment, Activity context, MusicPickerFragment host,
			int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.fragment = fragment;
		activity = context;
		this.host = host;
		// host must already be assigned here, because initColumns calls host.getString when the
		// cursor is non-null.
		initColumns(c);
		unknownArtist = context.getString(R.string.unknown_artist_name);
        unknownAlbum = context.getString(R.string.unknown_album_name);
        queryHandler = new CursorQuery(this, context.getContentResolver());
	}

	private void initColumns(Cursor cursor) {
        if (cursor != null) {
            titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);

            artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);

            durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);

            idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);

            // Playlist-member cursors expose AUDIO_ID; other audio cursors lack it, so
            // getColumnIndexOrThrow throws and the row _ID is used instead.
            try {
                audioIdColumn = cursor.getColumnIndexOrThrow(
                        MediaStore.Audio.Playlists.Members.AUDIO_ID);
            } catch (IllegalArgumentException ex) {
                audioIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            }

            // The indexer is created once and afterwards only pointed at each new cursor; a null
            // cursor leaves the columns and the indexer unchanged.
            if (alphabetIndexer != null) {
                alphabetIndexer.setCursor(cursor);
            } else {
                String alpha = host.getString(R.string.fast_scroll_alphabet);
                alphabetIndexer = new AlphabetIndexer(cursor, titleColumn, alpha);
            }
        }
    }
	
	public void setFragment(MusicPickerFragment frag) {
        host = frag;
    }
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		MusicLog.info(MusicPickerFragment.TAG, "bindView_begin");
		
		super.bindView(view, context, cursor);
		final PickerViewHolder holder = (PickerViewHolder) view.getTag();

		currentAudioId = cursor.getInt(idColumn);

		// Copying into the holder's CharArrayBuffer lets the title be set from a char array rather
		// than a new String on each bind.
		cursor.copyStringToBuffer(titleColumn, holder.titleBuffer);
		int len = holder.titleBuffer.sizeCopied;
		holder.line1Text.setText(holder.titleBuffer.data, 0, len);
		
		String artist = null;
		final StringBuilder builder = mBuilder;
		builder.delete(0, builder.length());
		artist = cursor.getString(artistColumn);
        // MediaStore uses "<unknown>" for a missing artist; both that value and null show the
        // localized unknown-artist text.
        if (artist == null || artist.equals("<unknown>")) {
            builder.append(unknownArtist);
        } else {
        	builder.append(artist);
        }

        len = builder.length();
        // artistChars starts at 200 chars and is replaced only when an artist name is longer.
        if (holder.artistChars.length < len) {
            holder.artistChars = new char[len];
        }
        builder.getChars(0, len, holder.artistChars, 0);
        holder.line2Text.setText(holder.artistChars, 0, len);
		holder.iconView.setOnClickListener(new CutClickListener(this, holder));
		holder.radioButton.setId((int) currentAudioId);
		holder.radioButton
				.setOnCheckedChangeListener(new CheckChangeListener(this));

		// The three checks below run in order, and later ones override earlier ones. A matching
		// selectedId checks the row and shows the cut icon, while an internal or record pick
		// unchecks every row. In cutMode, the row whose id equals mAudioId is checked again.
		if (currentAudioId == selectedId) {
			holder.radioButton.setChecked(true);
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			holder.radioButton.setChecked(false);
			holder.iconView.setVisibility(View.GONE);
			holder.cutContainer.setVisibility(View.GONE);
		}
		if (MusicPickerInternalFragment.internalSelected || MusicPickerRecordFragment.recordPicked) {
			holder.radioButton.setChecked(false);
			holder.iconView.setVisibility(View.GONE);
			holder.cutContainer.setVisibility(View.GONE);
		}

		if (MusicPickerFragment.cutMode) {
			if (MusicPickerFragmentActivity.mAudioId == currentAudioId) {
				MusicLog.info(MusicPickerFragment.TAG, "MusicPickerFragmentActivity.firstEntr");
				holder.radioButton.setChecked(true);
			}

		}
	}

	@Override
	public void changeCursor(Cursor c) {
        // When the activity is finishing, an incoming cursor is closed and replaced by null so it
        // is not kept open.
        if (fragment.getActivity().isFinishing() && c != null) {
            c.close();
            c = null;
        }
        // If the host already holds this cursor, returning early avoids rebinding and re-reading
        // its columns.
        if (c == host.mCursor) {
            return;
        }
        host.mCursor = c;
        super.changeCursor(c);

        initColumns(c);
    }
	
	public CursorQuery getQueryHandler() {
        return queryHandler;
    }
	
	@Override
    public int getPositionForSection(int section) {
		// Without an indexer, section lookups fall back to position 0, section -1 and a single
		// blank section.
		return alphabetIndexer != null ? alphabetIndexer.getPositionForSection(section) : 0;
    }

	@Override
		public int getSectionForPosition(int position) {
			return alphabetIndexer != null ? alphabetIndexer.getSectionForPosition(position) : -1;
	    }
	
	@Override
    public Object[] getSections() {
        return alphabetIndexer != null ? alphabetIndexer.getSections() : new String[] {" "};
    }
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
		
		this.position = position;
		View view = super.getView(position, convertView, parent);
		if (getCursor() != null) {
            // Resets the row background to color 0 (transparent) whenever a cursor is attached.
            view.setBackgroundColor(0);
            MusicLog.info(MusicPickerFragment.TAG, "getview_end");
		}
		
		return view;
    }
	
	@Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = super.newView(context, cursor, parent);
        PickerViewHolder viewHolder = new PickerViewHolder(this);
        viewHolder.iconView = (ImageView) view.findViewById(R.id.icon);
        viewHolder.iconView.setImageResource(R.drawable.cut_icon);
        viewHolder.cutContainer = (LinearLayout) view.findViewById(R.id.cut_container);
        viewHolder.cutView = (RecorderCutView) view.findViewById(R.id.cutview);
        viewHolder.line1Text = ((TextView) view.findViewById(R.id.line1));
        viewHolder.line2Text = ((TextView) view.findViewById(R.id.line2));
        viewHolder.radioButton = (RadioButton) view.findViewById(R.id.radio);
        // Buffers are sized once per row view: 100 chars for the title buffer and 200 for the
        // artist text.
        viewHolder.titleBuffer = new CharArrayBuffer(100);
        viewHolder.artistChars = new char[200];
        
        view.setTag(viewHolder);
        
        return view;
    }

}
