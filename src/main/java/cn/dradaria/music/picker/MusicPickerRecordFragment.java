/*
 * Lists audio recordings from external MediaStore whose album is 'Your recordings', and records
 * the tapped one in static state shared with the picker activity and sibling fragments. onCreate
 * prepares the handler, query columns, audio manager and player. onCreateView inflates the layout
 * and wires the buttons, and onViewCreated then runs init, which builds or reattaches the adapter.
 * A tap stores the row's id, sets the cross-fragment flags and schedules a delayed runnable.
 * onDestroy closes the cursor, releases the player and audio focus, and drops pending callbacks.
 */
package cn.dradaria.music.picker;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

public class MusicPickerRecordFragment extends ListFragment {
    private final static String TAG = "MusicPickerRecordFragment";

    private LinearLayout emptyView;
    private View rootView;

    /**
     * Static, so it is shared by every instance; init fills it from resources each time the view
     * is built.
     */
    static String timerFormat;

    private String mSortOrder;
    private String[] projection;
    private Button cancelButton;
    private Button okButton;

    MediaPlayer mMediaPlayer;
    private ListView listView;

    Cursor mCursor;
    private RecordAdapter adapter;
    private Handler mHandler;
    private ClickDelayRunnable clickRunnable;

    int selectedPosition = 0;
    long selectedAudioId = 0;

    /**
     * Set on every row tap and not cleared anywhere in this class.
     */
    public static boolean recordPicked = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Context c = getActivity().getApplicationContext();

        rootView = inflater.inflate(R.layout.record_fragment, container, false);

        cancelButton = (Button) rootView.findViewById(R.id.cancel);
        okButton = (Button) rootView.findViewById(R.id.ok);

        // Both listeners are field initializers, so they already exist when the view is inflated.
        cancelButton.setOnClickListener(cancelListener);
        okButton.setOnClickListener(okListener);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        adapter = null;

        // The flag avoids abandoning focus that this fragment never requested.
        if (hasAudioFocus) {
            abandonAudioFocus();
        }

        if (mHandler != null) {
            // Passing null removes every pending callback, including a click runnable still
            // waiting out its 250 ms delay after the fragment is gone.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Called from onViewCreated because getListView needs the hierarchy returned by onCreateView.
     */
    private void init() {
        Resources r = getResources();
        timerFormat = r.getString(R.string.timer_format);
        listView = getListView();

        emptyView = (LinearLayout) rootView.findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
        listView.setFastScrollEnabled(false);
        listView.setFastScrollAlwaysVisible(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnCreateContextMenuListener(this);
        listView.setCacheColorHint(0);

        // The first build creates the adapter without a cursor and starts an async query; a
        // rebuilt view reuses the adapter, points it back at this fragment and takes its cursor.
        if (adapter == null) {
            adapter = new RecordAdapter(this, getActivity(), this,
                    R.layout.record_list_item, mCursor, new String[] {
                            android.provider.MediaStore.MediaColumns.TITLE
                    }, new int[] {
                        R.id.text_Title1
                    });
            setListAdapter(adapter);
            queryRecordings(adapter.getQueryHandler(), null, true);
        } else {
            adapter.setFragment(this);
            mCursor = adapter.getCursor();
            setListAdapter(adapter);
        }
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        // Marks recordings as the active source and clears the flags the other picker parts check.
        recordPicked = true;

        MusicPickerInternalFragment.internalSelected = false;
        MusicPickerFragment.cutMode = false;
        MusicPickerFragmentActivity.isInitialLoad = false;

        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }

        selectedPosition = position;
        // getColumnIndexOrThrow throws if the cursor lacks the _ID column.
        mCursor.moveToPosition(selectedPosition);
        selectedAudioId = mCursor.getLong(mCursor
                .getColumnIndexOrThrow(BaseColumns._ID));

        MusicPickerFragmentActivity.mAudioId = selectedAudioId;

        MusicLog.error(TAG, "id is = " + id);
        MusicLog.error(TAG, "mMediaId is = " + selectedAudioId);

        // Finds the radio button by a view id equal to the audio id, so row views must carry that
        // id; the cast drops the upper bits of the long.
        RadioButton rb = (RadioButton) v
                .findViewById((int) selectedAudioId);
        if (rb != null) {
            MusicLog.info(TAG, "rb != null");
            rb.setChecked(true);
            adapter.notifyDataSetChanged();
        }

        // Removing before posting keeps one pending run, so taps within 250 ms collapse into one
        // for the last tap.
        mHandler.removeCallbacks(clickRunnable);
        mHandler.postDelayed(clickRunnable, 250);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler binds to the thread running onCreate, so delayed clicks run there.
        mHandler = new Handler();
        clickRunnable = new ClickDelayRunnable(this);

        projection = new String[] {
                BaseColumns._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.DURATION
        };
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        mMediaPlayer = new MediaPlayer();
        // The player is created here once and released only in onDestroy.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
    }

    @Override
    public void onResume() {
        MusicLog.debug(TAG, "onResume");
        super.onResume();
    }

    private final android.view.View.OnClickListener cancelListener = new CancelClickListener(this);

    private final android.view.View.OnClickListener okListener = new OkClickListener(this);

    /**
     * Throws IllegalArgumentException on a null handler. The filter keeps rows with a non-empty
     * title in that album, in MediaStore's default order.
     */
    private Cursor queryRecordings(QueryHandler qhandler, String filter, boolean async) {
        if (qhandler == null) {
            throw new IllegalArgumentException();
        }

        mSortOrder = MediaStore.Audio.Media.DEFAULT_SORT_ORDER;
        String where = MediaStore.Audio.Media.TITLE + " != ''" + " AND "
                + MediaStore.Audio.Media.ALBUM + " = " + "'Your recordings'";
        mSortOrder = MediaStore.Audio.Media.DEFAULT_SORT_ORDER;
        Cursor ret = qhandler.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where,
                null, mSortOrder, async);
        // When async and a cursor comes back at once, it goes straight to the adapter.
        if (ret != null && async) {
            // Let the adapter know about the new cursor
            updateCursor(ret, false);
        }
        return ret;
    }

    public void updateCursor(Cursor cursor, boolean deleteCache) {
        // Does nothing once the adapter is null, as after onDestroy.
        if (adapter != null) {
            adapter.changeCursor(cursor);
        }
    }

    public void stopPlayback() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            // reset puts the player back in its idle state so it can be prepared again; nothing
            // happens if it is not playing.
            mMediaPlayer.reset();
        }
    }

    @Override
    public void onStop() {
        MusicLog.info(TAG, "onStop");
        super.onStop();
    }

    public void refresh() {
        MusicLog.info(TAG, "refresh");
        // Clears the activity's initial-load flag and redraws the rows, for example to update
        // radio states.
        MusicPickerFragmentActivity.isInitialLoad = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private AudioManager mAudioManager;
    private boolean hasAudioFocus = false;
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusListener(this);

    final void requestAudioFocus() {
        mAudioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // onDestroy reads this flag to decide whether to abandon focus.
        hasAudioFocus = true;
    }

    final void abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(focusListener);
        hasAudioFocus = false;
    }

}
