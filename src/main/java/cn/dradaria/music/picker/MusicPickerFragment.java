/*
 * Lists external audio from the media store and lets the user pick one track to preview and cut.
 * onCreate prepares the player, the cut folder and the scanner receiver, and onViewCreated calls
 * init, which builds the list adapter and starts the query through the adapter's query handler. A
 * row click switches into cut mode, stores the track id in the activity's static mAudioId and
 * posts a delayed preparation task. finishWithCut writes the new title and returns the track's URI
 * as the result. Static flags shared with the other two pages record which page holds the current
 * choice, so choosing here clears theirs.
 */
package cn.dradaria.music.picker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

import java.io.File;

public class MusicPickerFragment extends ListFragment implements View.OnTouchListener {

    public static String TAG = "MusicPickerFragment";
    /**
     * Shared with the activity and the internal page: set when a track here is chosen, and cleared
     * on back, on an internal pick and after a finished cut.
     */
    public static boolean cutMode = false;
    /**
     * Folder for cut output, set in onCreate from MediaUtil.getFilePath() plus "/MusicCut/".
     */
    public static String cutDirectory = null;
    public static boolean cutEnabled = false;
    private PickListView listView;
    private TextView emptyView;
    private String[] projection;
    private MusicPickerAdapter adapter;
    public RecorderCutView cutView;
    ImageView iconView;
    TextView startTimeView;
    TextView endTimeView;
    TextView progressView;
    private Button okButton;
    private Button cancelButton;
    private Handler handler;
    private MusicPrepareTask cutRunnable;
    private View rootView;
    private ProgressDialog progressDialog;
    CutSession cutSession;
    private String mSortOrder;
    Cursor mCursor;
    public MediaPlayer mMediaPlayer;
    Resources mRes;
    private AudioManager mAudioManager;
    boolean cutInProgress = false;
    private boolean audioFocusHeld = false;
    int selectedPosition = 0;
    /**
     * Nulled in onDestroy after its pending messages are removed.
     */
    Handler uiHandler = new CutResultHandler(this);
    private BroadcastReceiver mediaScanReceiver = new MediaScanReceiver(this);
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new FragmentAudioFocusListener(this);
    boolean itemClicked = false;
    int startTime = 0;
    int endTime = 0;
    private View.OnClickListener cancelListener = new PickerCancelClickListener(this);
    private View.OnClickListener okListener = new ConfirmClickListener(this);
    /**
     * Format from R.string.timer_format, filled with minutes and then seconds by
     * updatePlayProgress.
     */
    static String timerFormat;
    String startTimeText;
    String endTimeText;

    /**
     * query audio resource in external storage
     * 
     * @return cursor
     * @throws IllegalArgumentException if cursorQuery is null
     */
    private Cursor queryAudio(CursorQuery cursorQuery, String newSearchToken, boolean flag) {
        // A null handler is rejected before any query is issued.
        if (cursorQuery == null) {
            throw new IllegalArgumentException();
        }
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        mSortOrder = MediaStore.Audio.Media.TITLE_KEY;
        // Skips rows with an empty title and rows whose album is 'Your recordings', so those rows
        // are left out of this list.
        String selection = "title != '' AND album != 'Your recordings'";
        mSortOrder = MediaStore.Audio.Media.TITLE_KEY;
        Cursor cursor = null;
        cursor = cursorQuery.query(uri, projection, selection, null,
                mSortOrder, flag);
        // The returned cursor is pushed into the adapter only when flag is true; otherwise the
        // caller just gets it back.
        if (cursor != null && flag) {
            updateCursor(cursor, false);
        }
        return cursor;
    }

    /**
     * Requests transient focus on the music stream and records it, so onDestroy knows whether
     * there is focus to abandon.
     */
    private void requestAudioFocus() {
        mAudioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioFocusHeld = true;
    }

    final void abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(audioFocusListener);
        audioFocusHeld = false;
    }

    /**
     * Nulls the dialog after dismissing it, so the next showProgressDialog builds a fresh one.
     */
    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Shows at most one spinner at a time. It cannot be cancelled by the user, so it must be
     * closed through dismissProgressDialog, which onStop also calls.
     */
    final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(mRes.getString(R.string.dlg_wait));
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }
    }

    /**
     * Reads the cut range in seconds from the "mm:ss" start and end labels;
     * missing end parts fall back to the start values.
     */
    final void parseCutTimes() {
        int startMinutes = 0;
        int startSeconds = 0;
        // Example: start "01:30" splits into "01" and "30" and gives 60 + 30 = 90 seconds. A label
        // without a colon counts only as minutes, and a non-numeric part throws
        // NumberFormatException.
        String[] startTimes = startTimeView.getText().toString().trim().split(":");
        if (!MediaUtil.isEmpty(startTimes[0]))
            startMinutes = Integer.parseInt(startTimes[0]);
        if (1 < startTimes.length)
            if (!MediaUtil.isEmpty(startTimes[1]))
                startSeconds = Integer.parseInt(startTimes[1]);
        startTime = startMinutes * 60 + startSeconds;
        // End parts default to the start parts, so an empty end label makes endTime equal
        // startTime. For example, end "2" with start "01:30" yields 2 minutes and 30 seconds,
        // which is 150.
        int endMinutes = startMinutes;
        int endSeconds = startSeconds;
        String[] endTimes = endTimeView.getText().toString().trim().split(":");
        if (!MediaUtil.isEmpty(endTimes[0]))
            endMinutes = Integer.parseInt(endTimes[0]);
        if (1 < endTimes.length)
            if (!MediaUtil.isEmpty(endTimes[1]))
                endSeconds = Integer.parseInt(endTimes[1]);
        endTime = endMinutes * 60 + endSeconds;
    }

    /**
     * Renames the track's media store title, then returns its content URI as RESULT_OK; id 42
     * gives the external audio URI with /42 appended. cutMode is cleared before finishing so the
     * static flag does not carry into a later launch.
     */
    final void finishWithCut(long id, String title) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        MediaUtil.updateAudio(getActivity().getApplicationContext(), id, values);
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        MusicPickerFragmentActivity.mAudioId = id;
        Intent intent = new Intent().setData(ContentUris.withAppendedId(uri,
                MusicPickerFragmentActivity.mAudioId));
        getActivity().setResult(Activity.RESULT_OK, intent);
        MusicLog.info(TAG, "CUT TO send uri is = " + ContentUris.withAppendedId(uri,
                MusicPickerFragmentActivity.mAudioId));
        Toast.makeText(getActivity().getApplicationContext(), R.string.cut_success,
                Toast.LENGTH_SHORT).show();
        cutMode = false;
        getActivity().finish();
    }

    /**
     * Swaps the cursor of the list adapter.
     */
    public void updateCursor(Cursor cursor, boolean isDestroy) {
        // Does nothing before init has created the adapter or after onDestroy has dropped it.
        if (adapter != null)
            adapter.changeCursor(cursor);
    }

    /**
     * check if this file type is MP3
     */
    public boolean isMp3(String title) {
        // Compares the text after the last dot, ignoring case, so "Song.MP3" is true. A title
        // without a dot is compared whole.
        int length = title.lastIndexOf(".");
        String kind = title.substring(length + 1);
        if (kind.equalsIgnoreCase("mp3")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * stop music play process
     */
    public void stopPlayback() {
        // reset after stop returns the player to its idle state so a new source can be set. A
        // paused or idle player is left as it is.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        }
    }

    final Handler mHandler = new Handler();

    Runnable progressUpdater = new FragmentLoadRunnable(this);
        
    public void updatePlayProgress() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            // Example: a position of 75400 ms gives 75 s, shown through timerFormat as 1 minute
            // and 15 seconds.
            long progress = mMediaPlayer.getCurrentPosition() / 1000;
            long minutes = progress / 60;
            long seconds = progress % 60;
            String text = String.format(timerFormat, minutes, seconds);
            progressView.setText(text);
            // progressUpdater is reposted one second later only while playing. Once playback
            // stops, no further post is made here.
            mHandler.postDelayed(progressUpdater, 1000);
        }
    }

    public void init() {
        listView = (PickListView) getListView();
        emptyView = (TextView) rootView.findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
        listView.setFastScrollEnabled(false);
        listView.setFastScrollAlwaysVisible(false);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnCreateContextMenuListener(this);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setOnTouchListener(this);
        // On the first call mCursor has not been assigned, so the adapter starts empty. The query
        // runs with flag true so that its cursor is bound to the adapter.
        if (adapter == null) {
            adapter = new MusicPickerAdapter(this, getActivity(), this,
                    R.layout.music_list_item, mCursor, new String[] {}, new int[] {});
            setListAdapter(adapter);
            CursorQuery queryHandler = adapter.getQueryHandler();
            queryAudio(queryHandler, null, true);
        } else {
            adapter.setFragment(this);
            mCursor = adapter.getCursor();
            setListAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        cutRunnable = new MusicPrepareTask(this);
        projection = new String[] {
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.DURATION
        };
        mRes = getActivity().getResources();
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        mMediaPlayer = new MediaPlayer();
        // Previews play on the ring stream, so they use ringer volume.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        timerFormat = getActivity().getResources().getString(R.string.timer_format);
        cutDirectory = MediaUtil.getFilePath() + "/MusicCut/";
        File dir = new File(cutDirectory);
        if (!dir.exists())
            dir.mkdirs();
        // This registration is paired with the unregister in onDestroy. It listens only for
        // scanner events on file URIs.
        IntentFilter mediaScanFilter = new IntentFilter();
        mediaScanFilter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanFilter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        mediaScanFilter.addDataScheme("file");
        getActivity().registerReceiver(mediaScanReceiver, mediaScanFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Settings.System.getString(getActivity().getApplicationContext().getContentResolver(),
                "nubia_sys_theme");
        rootView = inflater.inflate(R.layout.music_picker_activity, container, false);
        cancelButton = (Button) rootView.findViewById(R.id.cancel);
        okButton = (Button) rootView.findViewById(R.id.ok);
        cancelButton.setOnClickListener(cancelListener);
        okButton.setOnClickListener(okListener);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mediaScanReceiver);
        if (mCursor != null) {
            mCursor.close();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (audioFocusHeld) {
            abandonAudioFocus();
        }
        // Pending cut-result messages are dropped before the handler is nulled, so none are
        // delivered after teardown.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler = null;
        // Removing callbacks also cancels a cutRunnable still waiting from a recent click.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onListItemClick(ListView v, View view, int position, long id) {
        itemClicked = true;
        requestAudioFocus();
        LinearLayout container = (LinearLayout) view.findViewById(R.id.cut_container);
        // Acts only when the row's cut panel is hidden, so clicking a row whose panel is already
        // open does nothing here.
        if (container.getVisibility() != View.VISIBLE) {
            cutMode = true;
            // Clears the other pages' selection flags so that only this page counts as holding the
            // choice.
            MusicPickerInternalFragment.internalSelected = false;
            MusicPickerRecordFragment.recordPicked = false;
            MusicPickerFragmentActivity.isInitialLoad = false;
            if (mMediaPlayer != null && mMediaPlayer.isPlaying())
                mMediaPlayer.stop();
            selectedPosition = position;
            // The row position indexes mCursor directly, so mCursor must be the cursor bound to
            // the adapter.
            mCursor.moveToPosition(selectedPosition);
            MusicPickerFragmentActivity.mAudioId = mCursor.getLong(mCursor
                    .getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
            cutView = (RecorderCutView) view.findViewById(R.id.cutview);
            iconView = (ImageView) view.findViewById(R.id.icon);
            endTimeView = (TextView) view.findViewById(R.id.endtime);
            startTimeView = (TextView) view.findViewById(R.id.starttime);
            progressView = (TextView) view.findViewById(R.id.playprogress);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.cut_container);
            linearLayout.setVisibility(View.GONE);
            // Removing any pending task first means rapid clicks start only one preparation, 250
            // ms after the last click.
            handler.removeCallbacks(cutRunnable);
            handler.postDelayed(cutRunnable,250);
            // The row id is used as a view id to find the row's radio button. When the button is
            // found, it is checked and the list is redrawn.
            RadioButton button = (RadioButton) view.findViewById((int) id);
            if (button != null) {
                MusicLog.info(TAG,"rb != null");
                button.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop() {
        MusicLog.info(TAG,"onStop");
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Forwards touches to the open cut view only while RecorderCutView.touchCancelled is set.
        // Returning false leaves the event to the list as well.
        if (cutView != null && RecorderCutView.touchCancelled) {
            cutView.handleMotionEvent(event);
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public void refresh() {
        MusicLog.info(TAG,"refresh");
        // Called when this page's tab is tapped; it clears isInitialLoad before the rows are
        // redrawn.
        MusicPickerFragmentActivity.isInitialLoad = false;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

}
