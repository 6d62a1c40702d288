/*
 * Lists the device's built-in sounds of one kind, topped by a default row, and handles a tap on a
 * row. onCreate picks the media store flag column from the activity's musicType. init queries
 * internal audio filtered on that column and merges a one-row MatrixCursor in front of the result.
 * A click stores the row's id in the activity's static mAudioId, clears the other pages' flags and
 * posts a delayed SelectRunnable. The handler exists only from onCreateView to onDestroyView.
 */
package cn.dradaria.music.picker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

import java.util.ArrayList;
import java.util.List;

public class MusicPickerInternalFragment extends ListFragment {

    Cursor mCursor;
    private List typeFilters = new ArrayList();
    /**
     * The third column is a quoted string literal, so every row returns the internal content URI
     * as text. getUriFromCursor relies on _id being at index 0 and that URI at index 2.
     */
    private static final String[] internalProjection = new String[] {
            "_id",//
            "title",//
            "\"" + MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "\"",//
            MediaStore.Audio.Media.TITLE_KEY };
    /**
     * Column names for the default row, in the same order as internalProjection so merged rows
     * line up by index.
     */
    private String[] projectionFields = new String[] {
            "_id",//
            "title",//
            "content://media/internal/audio/media",//
            MediaStore.Audio.Media.TITLE_KEY };
    private ListView listView;
    private InternalAdapter adapter;
    private View rootView;
    private int selectedIndex = 0;
    Ringtone ringtone;
    private SelectRunnable selectRunnable;
    private Handler mHandler;
    private Button okButton;
    private Button cancelButton;
    private boolean audioFocusHeld = false;
    public static boolean internalSelected = false;
    private AudioManager mAudioManager;
    /**
     * Set from the contact-editor flag; it decides whether the default row reads custom ring or
     * silent.
     */
    private static boolean isCustomRingtone = false;
    int mCurrentPosition = 0;

    /**
     * Prepends a default row (custom ring or silent) to the queried ringtones.
     */
    private Cursor buildCursorWithDefault(Cursor c, String[] columnNames) {
        // The default row uses id 10000, the same value the activity falls back to, so
        // getUriFromCursor yields the internal URI with /10000 appended.
        MatrixCursor defaultCursor = new MatrixCursor(columnNames);
        if (hasCustomRingtone()) {
            defaultCursor.addRow(new Object[] { 10000,
                    getString(R.string.custom_ring),
                    "content://media/internal/audio/media", "" });
        } else {
            defaultCursor.addRow(new Object[] { 10000,
                    getString(R.string.silent),
                    "content://media/internal/audio/media", "" });
        }
        // The default row comes first, so list position 0 is always that row and real sounds start
        // at position 1.
        MergeCursor result = new MergeCursor(new Cursor[] { defaultCursor, c });
        return result;
    }

    /**
     * Joins flag columns as "(col=1 or ...)" in reverse list order; for example, [is_ringtone]
     * gives "(is_ringtone=1)". setLength drops the trailing " or ". An empty list gives "()", and
     * a null list gives a null clause.
     */
    private static String buildFilterClause(List typeFilters) {
        String where = null;
        if (typeFilters != null) {
            StringBuilder buf = new StringBuilder();
            buf.append("(");
            for (int i = typeFilters.size() - 1; i >= 0; i--) {
                buf.append((String) typeFilters.get(i));
                buf.append("=1 or ");
            }
            if (typeFilters.size() > 0) {
                buf.setLength(buf.length() - 4);
            }
            buf.append(")");
            where = buf.toString();
        }
        return where;
    }

    /**
     * Recorded so that onDestroy abandons focus only when it was requested.
     */
    final void requestAudioFocus() {
        mAudioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioFocusHeld = true;
    }

    final void abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(audioFocusListener);
        audioFocusHeld = false;
    }

    private Cursor queryInternalAudio() {
        String where = buildFilterClause(typeFilters);

        Cursor c = query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, internalProjection, where,
                null, MediaStore.Audio.Media.TITLE_KEY);
        return c;
    }

    /**
     * 获得指定内容字段的Uri
     */
    static Uri getUriFromCursor(Cursor c) {
        // Parses column 2 as the base URI and appends column 0 as the id. The cursor must already
        // be positioned on a row.
        Uri baseUri = Uri.parse(c.getString(2));
        return ContentUris.withAppendedId(baseUri, c.getLong(0));
    }

    private void init() {
        listView = getListView();
        listView.setFastScrollEnabled(false);
        listView.setFastScrollAlwaysVisible(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnCreateContextMenuListener(this);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setSmoothScrollbarEnabled(true);
        // On the first setup the query and the merge run once. When the view is recreated, the
        // existing adapter and its cursor are reused.
        if (adapter == null) {
            mCursor = queryInternalAudio();
            mCursor = buildCursorWithDefault(mCursor, projectionFields);
            adapter = new InternalAdapter(this, getActivity(), this, R.layout.internal_list_item,
                    mCursor, new String[] {}, new int[] {});
            setListAdapter(adapter);
        } else {
            adapter.setFragment(this);
            mCursor = adapter.getCursor();
            setListAdapter(adapter);
        }
    }

    private Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // managedQuery ties the cursor to the hosting activity's lifecycle.
        return getActivity().managedQuery(uri, projection, selection, selectionArgs, sortOrder);
    }

    public static void setCustomRingtoneMode(boolean isCustoRing) {
        isCustomRingtone = isCustoRing;
    }

    public boolean hasCustomRingtone() {
        return isCustomRingtone;
    }

    private View.OnClickListener cancelListener = new InternalCloseClickListener(this);
    private View.OnClickListener okListener = new InternalOkClickListener(this);

    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new InternalAudioFocusListener(this);

    public void stopRingtone() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectRunnable = new SelectRunnable(this);
        // The filter list is rebuilt on every create, so a filter from an earlier musicType does
        // not linger.
        if (typeFilters != null) {
            typeFilters.clear();
        }
        if (4 == MusicPickerFragmentActivity.musicType) {
            typeFilters.add(MediaStore.Audio.Media.IS_ALARM);
        } else if (2 == MusicPickerFragmentActivity.musicType) {
            typeFilters.add(MediaStore.Audio.Media.IS_NOTIFICATION);
        } else {
            typeFilters.add(MediaStore.Audio.Media.IS_RINGTONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHandler = new Handler();
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        getActivity().getApplicationContext();
        rootView = inflater.inflate(R.layout.internal_fragment, container, false);
        cancelButton = (Button) rootView.findViewById(R.id.cancel);
        okButton = (Button) rootView.findViewById(R.id.ok);
        MusicLog.info("MusicPickerInternalFragment","internalSelected is "+ internalSelected);
        cancelButton.setOnClickListener(cancelListener);
        okButton.setOnClickListener(okListener);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any preview, drops pending selection callbacks and closes the merged cursor, then
        // releases focus if it was held.
        stopRingtone();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        adapter = null;
        if (audioFocusHeld) {
            abandonAudioFocus();
        }
    }

    @Override
    public void onDestroyView() {
        // The handler is cleared together with the view, so no queued selection runs after the
        // view is gone.
        super.onDestroyView();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, final int position, final long id) {
        MusicLog.info("MusicPickerInternalFragment","onListItemClick-position is = "+ position);
        // Clicks are ignored before the cursor exists and after onDestroyView has nulled the
        // handler.
        if (mCursor == null || mHandler == null)
            return;
        // Stops and drops the previous preview before handling the new click.
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        // Marks this page as holding the choice and clears the flags of the other two pages.
        internalSelected = true;
        MusicPickerFragment.cutMode = false;
        MusicPickerRecordFragment.recordPicked = false;
        MusicPickerFragmentActivity.isInitialLoad = false;
        mCursor.moveToPosition(position);
        MusicPickerFragmentActivity.mAudioId = mCursor.getLong(mCursor
                .getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
        RadioButton rb = (RadioButton) v.findViewById((int) id);
        if (rb != null) {
            MusicLog.info("MusicPickerInternalFragment","rb != null");
            rb.setChecked(true);
        }
        // Removing the pending runnable before reposting means only the last of several quick
        // clicks is acted on, 250 ms later. mCurrentPosition is recorded before the post.
        mHandler.removeCallbacks(selectRunnable);
        mCurrentPosition = position;
        mHandler.postDelayed(selectRunnable, 250);
    }

    @Override
    public void onStop() {
        MusicLog.info("MusicPickerInternalFragment","onStop");
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public void refresh() {
        MusicLog.info("MusicPickerInternalFragment","refresh");
        // Called when this page's tab is tapped; it clears isInitialLoad before the rows are
        // redrawn.
        MusicPickerFragmentActivity.isInitialLoad = false;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
