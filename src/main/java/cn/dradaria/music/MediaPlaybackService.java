/*
 * Holds the play queue as a static array of provider audio ids with a current position, opens the
 * current row's data into a single MultiPlayer, and runs play, pause, seek and skips over it.
 * Queue edits and opens take the service's own lock. notifyChange also persists the queue: all of
 * it on a queue change, only the position on a meta change. Requests arrive through the
 * PlaybackBinder, onStartCommand and two receivers, while two handlers on the mWorker thread take
 * the player's messages and the image and widget work. Pausing with no client bound, unbinding
 * while idle and starting while idle each schedule message 0 on the idle handler.
 */
package cn.dradaria.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.dradaria.music.cache.ImageCacheManager;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.CurrentAlbumImageView;
import cn.dradaria.music.widget.MusicWidget;

import com.baidu.music.model.Channel;
import com.baidu.music.onlinedata.OnlineManagerEngine;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Plays a queue of provider ids (content://nubia.music/audios). A row whose data is all digits is
 * an online song id and plays through the stream player; any other data is a local file. State
 * changes go out as the metachanged, playstatechanged and queuechanged broadcasts.
 */
public class MediaPlaybackService extends Service {

    /**
     * Action strings of the state broadcasts notifyChange sends; each carries the same set of
     * extras about the current track.
     */
    static final String META_CHANGED = "cn.dradaria.music.metachanged";
    static final String PLAYSTATE_CHANGED = "cn.dradaria.music.playstatechanged";
    static final String QUEUE_CHANGED = "cn.dradaria.music.queuechanged";
    /**
     * Sent from updateAlbumArt once art for the current track is ready.
     */
    static final String ALBUM_CHANGED = "com.bean.music.CurrentAlbumChange";

    // enqueueTracks actions
    static final int NOW = 1;
    static final int NEXT = 2;
    /**
     * enqueueTracks compares action against these three. Any other value inserts after the current
     * track like NEXT, without playing.
     */
    static final int LAST = 3;

    /**
     * An unbound service that has stopped playing shuts down after this long.
     */
    private static final int IDLE_DELAY = 60000;
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "playback";
    /**
     * Rows of nowplayings hold audio_id values, read back in _id order, which is how the queue
     * outlives the process.
     */
    private static final Uri AUDIOS = Uri.parse("content://nubia.music/audios");
    private static final Uri NOWPLAYINGS = Uri.parse("content://nubia.music/nowplayings");
    /**
     * Column order is fixed because the getters read by index: 1 data, 2 title, 3 album, 4 artist,
     * 5 album_id, 6 artist_id, 8 song_id.
     */
    private static final String[] CURSOR_COLS = new String[] {
            "_id", "data", "title", "album", "artist", "album_id", "artist_id", "type", "song_id"
    };

    /**
     * Static, so the queue and position are shared by everything in the process; onCreate resets
     * both. sPlayPos is -1 when nothing is current.
     */
    static int sPlayPos = -1;
    static long[] sPlayList = new long[0];

    PowerManager.WakeLock mWakeLock;
    MultiPlayer mPlayer;
    /**
     * The player a finished stream is stopped through before the end of the track is handled.
     */
    MultiPlayer playbackTimer;
    PlaybackServiceHandler mMediaplayerHandler;
    /**
     * The stream listener's name for mMediaplayerHandler.
     */
    PlaybackServiceHandler mediaHandler;
    /**
     * Both handlers here run on mWorker's looper, so their messages are handled one at a time off
     * the main thread.
     */
    PlaySyncHandler mCommandHandler;
    ImageSyncHandler serviceHandler;
    private IdleStopHandler mDelayedStopHandler;
    private HandlerThread mWorker;

    /**
     * 0 none, 1 the current track, 2 the whole queue.
     */
    int mRepeatMode = 2;
    /**
     * 0 plays the queue in order, 1 shuffles it.
     */
    private int mShuffleMode = 0;
    /**
     * 1 while a radio channel plays, 2 for the normal queue.
     */
    private int mQueueMode = 2;
    /**
     * Supplies the shuffle picks in openList and getNextPosition.
     */
    private final NonRepeatRandom mRandom = new NonRepeatRandom();

    /**
     * The playing state as reported to receivers, set through updatePlayState; isPlaying returns
     * it rather than asking the player.
     */
    boolean mIsSupposedToBePlaying = false;
    boolean mPausedByTransientLossOfFocus = false;
    boolean pausedByCall = false;
    /**
     * True while a client is bound. With no client, pausing schedules the idle shutdown.
     */
    boolean mServiceInUse = false;
    boolean mAutoSkip = false;
    int mServiceStartId = -1;
    /**
     * Filled by setNextTrack; gotoNext works out its own position and does not read it.
     */
    int mNextPlayPos = -1;
    // stream errors in a row, and whether the track opened last has prepared
    private int mStreamErrors;
    /**
     * False from openSource until processStringMessage reports a prepared track; onStreamError
     * uses it to tell a broken stream from a refused one.
     */
    private boolean mStreamPrepared;
    Cursor mCursor;
    private String mFileToPlay;
    // names updateTrackInfo gave the track at mTrackInfoPos
    private int mTrackInfoPos = -1;
    private String mTrackInfoName;
    private String mTrackInfoArtist;

    CurrentAlbumImageView mAlbumArtCallback;
    ImageCacheManager mImageFetcher;
    int mWidgetAlbumSize;

    private AudioManager mAudioManager;
    private AudioFocusListener mAudioFocusListener;
    private PhoneStateListener mCallStateListener;
    private CommandReceiver mIntentReceiver;
    private PlayerSettingsReceiver mPlayerSettingsReceiver;
    private boolean mForeground = false;

    private final IBinder mBinder = new PlaybackBinder(this);

    @Override
    public void onCreate() {
        super.onCreate();
        // Cleared so a service created again in the same process does not start with the previous
        // instance's queue.
        sPlayList = new long[0];
        sPlayPos = -1;

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioFocusListener = new AudioFocusListener(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        // Not reference-counted, so one release frees it however often it was acquired.
        mWakeLock.setReferenceCounted(false);

        mMediaplayerHandler = new PlaybackServiceHandler(this);
        // mediaHandler is the same object under a second name; messages sent through either land
        // on one handler.
        mediaHandler = mMediaplayerHandler;
        mDelayedStopHandler = new IdleStopHandler(this);
        mWorker = new HandlerThread("MediaPlaybackService");
        mWorker.start();
        mCommandHandler = new PlaySyncHandler(mWorker.getLooper(), this);
        serviceHandler = new ImageSyncHandler(mWorker.getLooper(), this);

        mPlayer = new MultiPlayer(this);
        mPlayer.setHandler(mCommandHandler);
        // playbackTimer is the same player, so stopping through it stops mPlayer.
        playbackTimer = mPlayer;

        mAlbumArtCallback = new CurrentAlbumImageView(this);
        mAlbumArtCallback.setBitmapCallback(new WidgetAlbumCallback(this));
        mImageFetcher = ImageCacheManager.getInstance(this);
        mWidgetAlbumSize = getResources().getDisplayMetrics().widthPixels;

        mIntentReceiver = new CommandReceiver(this);
        IntentFilter commandFilter = new IntentFilter();
        commandFilter.addAction("cn.dradaria.music.musicservicecommand");
        commandFilter.addAction("cn.dradaria.music.musicservicecommand.togglepause");
        commandFilter.addAction("cn.dradaria.music.musicservicecommand.pause");
        commandFilter.addAction("cn.dradaria.music.musicservicecommand.stop");
        commandFilter.addAction("cn.dradaria.music.musicservicecommand.next");
        commandFilter.addAction("cn.dradaria.music.musicservicecommand.previous");
        // Not exported: on API 33 and later only this app's own broadcasts reach the command
        // receiver.
        register(mIntentReceiver, commandFilter, false);

        mPlayerSettingsReceiver = new PlayerSettingsReceiver(this);
        IntentFilter settingsFilter = new IntentFilter();
        settingsFilter.addAction("com.qualcomm.music.playstatusrequest");
        settingsFilter.addAction("com.qualcomm.music.playersettingsrequest");
        // Exported, so other apps can send the player-settings requests.
        register(mPlayerSettingsReceiver, settingsFilter, true);

        mCallStateListener = new CallStateListener(this);
        try {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
                    mCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            // without the phone state permission calls do not pause playback
            MusicLog.e("MediaPlaybackService", "no call state: " + e);
        }

        // the queue of the last run comes back, not playing
        mCommandHandler.sendEmptyMessage(1);

        // a service the system restarted stops again unless something uses it
        scheduleDelayedShutdown(IDLE_DELAY);
    }

    /**
     * From API 33 a runtime receiver must state whether other apps may reach it; older releases
     * take no flag.
     */
    private void register(BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter,
                    exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        if (isPlaying()) {
            MusicLog.e("MediaPlaybackService", "Service being destroyed while still playing.");
        }
        // false leaves the player to be released below, while the queue is still saved and focus
        // and the notification are let go.
        releaseResources(false);
        // Taken under the same lock that openCurrent and the cursor getters hold.
        synchronized (this) {
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }
        }
        unregisterReceiver(mIntentReceiver);
        unregisterReceiver(mPlayerSettingsReceiver);
        try {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
                    mCallStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (SecurityException e) {
        }
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
        // Clearing every handler before quitting the worker keeps queued messages from running
        // against a released player.
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mMediaplayerHandler.removeCallbacksAndMessages(null);
        mCommandHandler.removeCallbacksAndMessages(null);
        serviceHandler.removeCallbacksAndMessages(null);
        mWorker.quit();
        mPlayer.release();
        mWakeLock.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A bound client cancels any pending idle shutdown.
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mServiceInUse = true;
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mServiceInUse = true;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The whole queue is saved when the last client leaves. Returning true asks the system for
        // onRebind on a later bind, where the shutdown scheduled here is cancelled.
        mServiceInUse = false;
        saveQueue(true);
        if (!isPlaying() && !mPausedByTransientLossOfFocus) {
            scheduleDelayedShutdown(IDLE_DELAY);
        }
        return true;
    }

    /**
     * Commands come in as the musicservicecommand intents (media buttons, widget buttons) and are
     * handled as the command broadcasts are.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mServiceStartId = startId;
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        // An intent with no action, including the null intent a sticky restart passes, only
        // reschedules the idle shutdown.
        if (intent != null && intent.getAction() != null) {
            mIntentReceiver.onReceive(this, intent);
        }
        if (!isPlaying() && !mPausedByTransientLossOfFocus) {
            scheduleDelayedShutdown(IDLE_DELAY);
        }
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY;
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println("queue " + sPlayList.length + ", position " + sPlayPos + ", playing "
                + isPlaying() + ", path " + mFileToPlay);
        MusicUtils.debugDump(writer);
    }

    void scheduleDelayedShutdown(int delay) {
        // Removing first means only the latest delay counts; each call restarts the countdown.
        mDelayedStopHandler.removeCallbacksAndMessages(null);
        mDelayedStopHandler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * Frees what playback holds when the service is about to stop; the queue is saved first.
     */
    void releaseResources(boolean stopPlayback) {
        // Saving happens before stop(true), which leaves the queue and position untouched anyway.
        saveQueue(true);
        if (stopPlayback) {
            stop(true);
        }
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
        removeNotification();
    }

    // ---- queue ----

    Cursor getCursorForId(long id) {
        // Returns the row already moved to its first position, or null when the id has no row, so
        // callers may read columns at once.
        Cursor c = getContentResolver().query(ContentUris.withAppendedId(AUDIOS, id),
                CURSOR_COLS, null, null, null);
        if (c != null && !c.moveToFirst()) {
            c.close();
            c = null;
        }
        return c;
    }

    /**
     * Reads the queue the last run saved in nowplayings and its position, and opens it without
     * playing.
     */
    void loadCurrentList() {
        // Ordering by _id gives back the order in which saveQueue inserted the ids.
        Cursor c = getContentResolver().query(NOWPLAYINGS, new String[] { "audio_id" }, null,
                null, "_id");
        if (c == null) {
            return;
        }
        long[] list = new long[c.getCount()];
        for (int i = 0; c.moveToNext(); i++) {
            list[i] = c.getLong(0);
        }
        c.close();
        if (list.length > 0) {
            // curpos is the position saveQueue last stored, or 0 when none was stored.
            int pos = MusicUtils.getIntPref(this, "curpos", 0);
            Message msg = mCommandHandler.obtainMessage(12, pos, 0, list);
            mCommandHandler.sendMessage(msg);
        }
    }

    void restoreQueue(long[] list, int position) {
        synchronized (this) {
            if (sPlayList.length > 0) {
                // something was queued meanwhile
                return;
            }
            sPlayList = list.clone();
            // A saved position outside the list, for example 7 for a list of 5, falls back to 0.
            sPlayPos = (position >= 0 && position < list.length) ? position : 0;
            openCurrent();
        }
        notifyChange(QUEUE_CHANGED);
        notifyChange(META_CHANGED);
    }

    /**
     * Writes the queue to nowplayings (when full) and the position to the preferences.
     */
    private void saveQueue(boolean full) {
        long[] list = sPlayList;
        if (full) {
            // The table is emptied first so it ends up holding exactly the current queue; an empty
            // queue leaves it empty.
            getContentResolver().delete(NOWPLAYINGS, null, null);
            ContentValues[] values = new ContentValues[list.length];
            for (int i = 0; i < list.length; i++) {
                values[i] = new ContentValues();
                values[i].put("audio_id", list[i]);
            }
            if (values.length > 0) {
                getContentResolver().bulkInsert(NOWPLAYINGS, values);
            }
        }
        // The position is stored on every call, even when full is false, as after each meta
        // change.
        MusicUtils.putInt(this, "curpos", sPlayPos);
    }

    /**
     * Replaces the queue and plays it from position; a negative position starts on a random track
     * when shuffling, else on the first.
     */
    void openList(long[] list, int position) {
        synchronized (this) {
            if (list.length == 0) {
                // An empty list changes nothing, not even the current track.
                return;
            }
            sPlayList = list.clone();
            // For example, position -1 on a five-track list starts at 0, or at a random index from
            // 0 to 4 when shuffling; a position past the end is clamped to the last track.
            if (position < 0) {
                position = mShuffleMode == 1 ? mRandom.nextInt(list.length) : 0;
            }
            sPlayPos = Math.min(position, list.length - 1);
            openCurrent();
        }
        // QUEUE_CHANGED also rewrites nowplayings through notifyChange.
        notifyChange(QUEUE_CHANGED);
        play();
        notifyChange(META_CHANGED);
    }

    public void openQueue(long[] list, int position) {
        openList(list, position);
    }

    /**
     * Replaces the queue without playing it.
     */
    void setQueue(long[] list) {
        synchronized (this) {
            // stop(false) keeps the notification; updatePlayState(false) then drops the playing
            // state and the foreground.
            stop(false);
            updatePlayState(false);
            sPlayList = list.clone();
            // An empty list leaves sPlayPos at -1, and openCurrent then only closes the old
            // cursor.
            sPlayPos = list.length > 0 ? 0 : -1;
            openCurrent();
        }
        notifyChange(QUEUE_CHANGED);
        notifyChange(META_CHANGED);
    }

    void enqueue(long[] list) {
        enqueueTracks(list, LAST);
    }

    /**
     * NOW plays the list right after the current track, NEXT queues it there, LAST appends it.
     */
    public void enqueueTracks(long[] list, int action) {
        boolean start = false;
        synchronized (this) {
            if (list == null || list.length == 0) {
                return;
            }
            // Insertion index: the end for LAST or when nothing is current, else right after the
            // current track. For example, queue [a,b,c] at position 0 with NEXT and [x,y] gives at
            // 1 and the queue [a,x,y,b,c], with the position still 0.
            int at = (action == LAST || sPlayPos < 0) ? sPlayList.length : sPlayPos + 1;
            long[] queue = new long[sPlayList.length + list.length];
            System.arraycopy(sPlayList, 0, queue, 0, at);
            System.arraycopy(list, 0, queue, at, list.length);
            System.arraycopy(sPlayList, at, queue, at + list.length, sPlayList.length - at);
            sPlayList = queue;
            // With nothing current, the new tracks start playing whatever the action; NOW with a
            // current track jumps to the first inserted one.
            if (action == NOW || sPlayPos < 0) {
                sPlayPos = at;
                openCurrent();
                start = true;
            }
        }
        notifyChange(QUEUE_CHANGED);
        if (start) {
            play();
            notifyChange(META_CHANGED);
        }
    }

    public void addToQueue(long id, int addmode) {
        enqueueTracks(new long[] { id }, addmode);
    }

    /**
     * Takes the queue rows first..last out; true when the current track was among them, which
     * leaves sPlayPos on the row after them (or the first row, or -1 for an empty queue).
     */
    private boolean cutQueue(int first, int last) {
        // Callers must pass 0 <= first <= last < length. For example, five rows at position 3 with
        // 1..2 cut leaves three rows and position 1.
        long[] queue = new long[sPlayList.length - (last - first + 1)];
        System.arraycopy(sPlayList, 0, queue, 0, first);
        System.arraycopy(sPlayList, last + 1, queue, first, sPlayList.length - last - 1);
        sPlayList = queue;
        if (sPlayPos > last) {
            sPlayPos -= last - first + 1;
            return false;
        }
        if (sPlayPos < first) {
            return false;
        }
        // The current row was cut: the row that slid into first takes its place, or row 0 when the
        // cut reached the end. For example, cutting 3..4 of five at position 4 leaves position 0.
        sPlayPos = queue.length == 0 ? -1 : (first < queue.length ? first : 0);
        return true;
    }

    /**
     * Removes the queue rows first..last and returns how many went. When the current track is
     * among them the next remaining one opens, playing if the removed one was.
     */
    public int getQueueItemIndex(int first, int last) {
        boolean reopen;
        synchronized (this) {
            // Out-of-range bounds are clamped rather than refused; for example, 2..9 on a
            // five-track queue removes 2..4 and returns 3.
            if (last >= sPlayList.length) {
                last = sPlayList.length - 1;
            }
            if (first < 0) {
                first = 0;
            }
            if (last < first) {
                return 0;
            }
            // Read before the cut, since the reopen below must know whether the removed track was
            // playing.
            boolean wasPlaying = isPlaying();
            reopen = cutQueue(first, last);
            if (reopen) {
                if (sPlayPos < 0) {
                    // Nothing is left: stop(true) closes the cursor, clears the path and the
                    // playing state, and removes the notification.
                    stop(true);
                } else {
                    openCurrent();
                    if (wasPlaying) {
                        play();
                    }
                }
            }
        }
        notifyChange(QUEUE_CHANGED);
        if (reopen) {
            notifyChange(META_CHANGED);
        }
        // The count uses the clamped bounds.
        return last - first + 1;
    }

    public void removeTracks(long[] ids) {
        if (ids == null) {
            return;
        }
        synchronized (this) {
            for (long id : ids) {
                // Walking backwards means a removal only shifts rows already checked, so every
                // copy of an id goes. The lock is reentrant, so getQueueItemIndex takes it again
                // without blocking.
                for (int i = sPlayList.length - 1; i >= 0; i--) {
                    if (sPlayList[i] == id) {
                        getQueueItemIndex(i, i);
                    }
                }
            }
        }
    }

    public void moveQueueItem(int from, int to) {
        synchronized (this) {
            int len = sPlayList.length;
            if (from < 0 || from >= len) {
                return;
            }
            // to is clamped into the queue, while a bad from is ignored. For example, [a,b,c,d]
            // moving 1 to 3 gives [a,c,d,b], and a current position of 2 (c) becomes 1.
            to = Math.max(0, Math.min(to, len - 1));
            long id = sPlayList[from];
            if (from < to) {
                System.arraycopy(sPlayList, from + 1, sPlayList, from, to - from);
            } else if (to < from) {
                System.arraycopy(sPlayList, to, sPlayList, to + 1, from - to);
            }
            sPlayList[to] = id;
            // sPlayPos follows the track it pointed at: the moved track carries it along, and a
            // track between the two ends shifts one step toward the gap.
            if (sPlayPos == from) {
                sPlayPos = to;
            } else if (from < sPlayPos && sPlayPos <= to) {
                sPlayPos--;
            } else if (to <= sPlayPos && sPlayPos < from) {
                sPlayPos++;
            }
        }
        notifyChange(QUEUE_CHANGED);
    }

    public long[] getQueue() {
        synchronized (this) {
            // A copy, so callers cannot change the queue through the returned array.
            return sPlayList.clone();
        }
    }

    public int getQueueSize() {
        return sPlayList.length;
    }

    public int getQueuePosition() {
        return sPlayPos;
    }

    public int indexOfTrack(long id) {
        synchronized (this) {
            for (int i = 0; i < sPlayList.length; i++) {
                if (sPlayList[i] == id) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * The queue screen's jump: plays the queue row at position.
     */
    public void setQueuePosition(int position) {
        synchronized (this) {
            // An out-of-range position is ignored and the current track goes on as before.
            if (position < 0 || position >= sPlayList.length) {
                return;
            }
            stop(false);
            sPlayPos = position;
            openCurrent();
        }
        play();
        notifyChange(META_CHANGED);
    }

    public int getShuffleMode() {
        return mShuffleMode;
    }

    public void setPlaybackMode(int mode) {
        // Any mode other than 1 means in order.
        mShuffleMode = mode == 1 ? 1 : 0;
        notifyChange(PLAYSTATE_CHANGED);
    }

    public int getRepeatMode() {
        return mRepeatMode;
    }

    public void setRepeatMode(int mode) {
        // The value is stored as given. attributeValue reports anything but 1 or 2 as off, while
        // getNextPosition stops at the end only for 0.
        mRepeatMode = mode;
    }

    public void setQueueMode(int mode) {
        mQueueMode = mode;
    }

    /**
     * Reports the queue mode (1 radio, 2 normal), not whether music is playing.
     */
    public int getPlaybackState() {
        return mQueueMode;
    }

    // ---- opening ----

    /**
     * Opens the track at sPlayPos without starting it.
     */
    void openCurrent() {
        synchronized (this) {
            // The old cursor is closed even when the position is invalid, so with no current track
            // the getters return null and -1.
            if (mCursor != null) {
                mCursor.close();
                mCursor = null;
            }
            // Names set by updateTrackInfo belong to the track that was open then; clearing the
            // position makes the getters fall back to the cursor.
            mTrackInfoPos = -1;
            if (sPlayPos < 0 || sPlayPos >= sPlayList.length) {
                return;
            }
            stop(false);
            mCursor = getCursorForId(sPlayList[sPlayPos]);
            // A queued id with no provider row leaves mFileToPlay null, so isTrackAvailable
            // reports false and the player gets no new source.
            if (mCursor == null) {
                mFileToPlay = null;
                return;
            }
            String path = mCursor.getString(1);
            if (TextUtils.isEmpty(path)) {
                // online rows stored without data play by their song id
                path = mCursor.getString(8);
            }
            openSource(path);
        }
        // Only an open that found a row reaches this message 31 on the worker's image handler.
        serviceHandler.sendEmptyMessage(31);
    }

    private void openSource(String path) {
        mFileToPlay = path;
        // Every new source starts unprepared; an empty or null path is recorded but never handed
        // to the player.
        mStreamPrepared = false;
        if (path != null && path.length() > 0) {
            mPlayer.setDataSource(path);
        }
    }

    /**
     * Opens one file or online song id. A path the provider knows becomes a queue of that track.
     */
    public void open(String path) {
        synchronized (this) {
            if (path == null) {
                return;
            }
            stop(false);
            long id = -1;
            // Looks the path up by exact data match: a path the provider has a row for becomes a
            // one-track queue with its cursor, while a path with no row plays with no cursor.
            Cursor c = getContentResolver().query(AUDIOS, new String[] { "_id" }, "data = ?",
                    new String[] { path }, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    id = c.getLong(0);
                }
                c.close();
            }
            if (id >= 0) {
                sPlayList = new long[] { id };
                sPlayPos = 0;
                openCurrent();
            } else {
                // With no row, the queue is emptied, so skips and queue getters see nothing while
                // this path plays.
                sPlayList = new long[0];
                sPlayPos = -1;
                if (mCursor != null) {
                    mCursor.close();
                    mCursor = null;
                }
                openSource(path);
            }
        }
        notifyChange(QUEUE_CHANGED);
        notifyChange(META_CHANGED);
    }

    public void openFile(String path) {
        open(path);
    }

    /**
     * A stream that broke off or ran out of data after it prepared is recovered: the queue moves on
     * while playing, else the track opens again. A track that fails before it prepares (the API
     * refused it) moves the playing queue on until each of its tracks has failed in a row; then,
     * or when not playing, the user is told and playback stops, and the track is not fetched
     * again until asked for.
     */
    void onStreamError() {
        // For example, take a three-track queue where every track is refused while playing: the
        // first two failures move on, and the third resets the count and reports the error. A
        // track that prepares clears the count through processStringMessage.
        if (mStreamPrepared) {
            if (mIsSupposedToBePlaying) {
                gotoNext(true);
            } else {
                openCurrent();
            }
        } else if (mIsSupposedToBePlaying && ++mStreamErrors < sPlayList.length) {
            gotoNext(true);
        } else {
            mStreamErrors = 0;
            mPlayer.handlePlaybackError();
        }
    }

    boolean isTrackAvailable() {
        String path = mFileToPlay;
        if (path == null) {
            return false;
        }
        return isOnline() || path.startsWith("content://") || new File(path).exists();
    }

    /**
     * A queued file that is gone leaves the queue; the next one opens without playing.
     */
    void onTrackNotFound() {
        synchronized (this) {
            // cutQueue puts the position on the following row, or row 0 when the missing track was
            // last, or -1 when it was the only one.
            if (sPlayPos < 0 || sPlayPos >= sPlayList.length) {
                return;
            }
            cutQueue(sPlayPos, sPlayPos);
            if (sPlayPos < 0) {
                stop(true);
            } else {
                openCurrent();
            }
        }
        notifyChange(QUEUE_CHANGED);
        notifyChange(META_CHANGED);
    }

    // ---- playing ----

    public boolean isPlaying() {
        return mIsSupposedToBePlaying;
    }

    public void play() {
        synchronized (this) {
            // Focus and the media-button receiver are claimed on every play, before the player
            // starts.
            mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            mAudioManager.registerMediaButtonEventReceiver(new ComponentName(getPackageName(),
                    MediaButtonIntentReceiver.class.getName()));
            // After openCurrent, a row with no usable path still leaves the player uninitialised,
            // and play returns without touching the playing state.
            if (!mPlayer.isInitialized()) {
                // nothing opened yet: the current track of the queue is
                if (sPlayList.length == 0) {
                    return;
                }
                openCurrent();
                if (!mPlayer.isInitialized()) {
                    return;
                }
            }
            mPlayer.start();
            // Dropping message 5 and queuing 6 starts the fade-up at once, the same message
            // seekWithFadeIn delays.
            mMediaplayerHandler.removeMessages(5);
            mMediaplayerHandler.sendEmptyMessage(6);
        }
        updatePlayState(true);
    }

    public void pause() {
        synchronized (this) {
            // The pending fade-up is dropped even when playback is already paused.
            mMediaplayerHandler.removeMessages(6);
            if (!isPlaying()) {
                return;
            }
            mPlayer.pause();
        }
        // Reached only when the player was actually paused here, outside the lock.
        updatePlayState(false);
    }

    /**
     * Stops the player; removeStatusIcon also leaves the foreground and the playing state.
     */
    void stop(boolean removeStatusIcon) {
        synchronized (this) {
            // Called on every open, so it must accept a player that holds no source.
            if (mPlayer.isInitialized()) {
                mPlayer.stop();
            }
            if (removeStatusIcon) {
                mFileToPlay = null;
                if (mCursor != null) {
                    mCursor.close();
                    mCursor = null;
                }
                mIsSupposedToBePlaying = false;
                removeNotification();
            }
        }
    }

    public void stop() {
        stop(true);
    }

    /**
     * Sets the playing state, tells the receivers and keeps the notification in step with it.
     */
    void updatePlayState(boolean playing) {
        // changed limits PLAYSTATE_CHANGED to real transitions, while the notification and idle
        // timer are still refreshed on each call.
        boolean changed = mIsSupposedToBePlaying != playing;
        mIsSupposedToBePlaying = playing;
        if (playing) {
            mDelayedStopHandler.removeCallbacksAndMessages(null);
            updateNotification();
        } else {
            leaveForeground();
            // Paused with no client bound: the shutdown runs after IDLE_DELAY unless play cancels
            // it first.
            if (!mServiceInUse) {
                scheduleDelayedShutdown(IDLE_DELAY);
            }
        }
        if (changed) {
            notifyChange(PLAYSTATE_CHANGED);
        }
    }

    public long getDuration() {
        // -1 here and in position means no source is ready.
        return mPlayer.isInitialized() ? mPlayer.getDuration() : -1;
    }

    public long position() {
        return mPlayer.isInitialized() ? mPlayer.position() : -1;
    }

    /**
     * The players start playing when they seek, so a paused track is paused again after.
     */
    public long seek(long pos) {
        synchronized (this) {
            if (!mPlayer.isInitialized()) {
                return -1;
            }
            long duration = mPlayer.getDuration();
            // The target is clamped to 0..duration; for example, 250000 on a 200000 ms track seeks
            // to 200000. A duration of 0 or less leaves the upper end open.
            if (pos < 0) {
                pos = 0;
            } else if (duration > 0 && pos > duration) {
                pos = duration;
            }
            long result = mPlayer.seek(pos);
            if (!mIsSupposedToBePlaying) {
                mPlayer.pause();
            }
            return result;
        }
    }

    public long seekTo(long pos) {
        return seek(pos);
    }

    /**
     * Seeks silently, then fades the volume up after delay ms.
     */
    void seekWithFadeIn(long pos, int delay) {
        mMediaplayerHandler.removeMessages(5);
        mMediaplayerHandler.removeMessages(6);
        // The handler's volume field and the player both start from silence, so the fade-up from
        // message 6 begins at 0.
        mMediaplayerHandler.volume = 0f;
        mPlayer.setVolume(0f);
        seek(pos);
        mMediaplayerHandler.sendEmptyMessageDelayed(6, delay);
    }

    /**
     * The next position: a random other track when shuffling, else the following one; past the
     * end it wraps unless nothing repeats and the move was not asked for (-1 then).
     */
    private int getNextPosition(boolean force) {
        int len = sPlayList.length;
        if (mShuffleMode == 1) {
            int pos;
            do {
                // Draws until the pick differs from the current position when there is more than
                // one track; callers ensure len > 0, and shuffle wraps whatever the repeat mode.
                pos = mRandom.nextInt(len);
            } while (pos == sPlayPos && len > 1);
            return pos;
        }
        // For example, position 4 of five with repeat 0 gives -1 on a natural end and 0 when
        // forced by a skip; repeat 1 and 2 both wrap to 0 here.
        if (sPlayPos >= len - 1) {
            return (mRepeatMode == 0 && !force) ? -1 : 0;
        }
        return sPlayPos + 1;
    }

    /**
     * An empty queue gives -1 without reaching getNextPosition, whose shuffle draw needs a
     * non-empty list.
     */
    void setNextTrack(boolean force) {
        mNextPlayPos = sPlayList.length > 0 ? getNextPosition(force) : -1;
    }

    void gotoNext(boolean force) {
        synchronized (this) {
            if (sPlayList.length == 0) {
                return;
            }
            int pos = getNextPosition(force);
            // Only a natural end can give -1, since a forced move always wraps.
            if (pos < 0) {
                // the end of the queue with nothing repeating
                updatePlayState(false);
                return;
            }
            stop(false);
            sPlayPos = pos;
            openCurrent();
        }
        play();
        notifyChange(META_CHANGED);
    }

    public void skipNext(boolean force) {
        gotoNext(force);
    }

    public void skipPrevious() {
        synchronized (this) {
            if (sPlayList.length == 0) {
                return;
            }
            stop(false);
            // Before the first track it wraps to the last, whatever the repeat or shuffle mode.
            sPlayPos = sPlayPos > 0 ? sPlayPos - 1 : sPlayList.length - 1;
            openCurrent();
        }
        play();
        notifyChange(META_CHANGED);
    }

    // ---- current track ----

    private boolean isOnline() {
        String path = mFileToPlay;
        // The availability check, the type getters and the online-id getters all rely on this
        // test.
        return path != null && path.length() > 0 && TextUtils.isDigitsOnly(path);
    }

    private String cursorString(int column) {
        synchronized (this) {
            // Held under the lock so openCurrent cannot close the cursor between the null check
            // and the read.
            return mCursor != null ? mCursor.getString(column) : null;
        }
    }

    private long cursorLong(int column) {
        synchronized (this) {
            return mCursor != null ? mCursor.getLong(column) : -1;
        }
    }

    public long getAudioId() {
        synchronized (this) {
            // Reports -1 when the player has no source, even if the queue has a current row.
            return (sPlayPos >= 0 && sPlayPos < sPlayList.length && mPlayer.isInitialized())
                    ? sPlayList[sPlayPos] : -1;
        }
    }

    public String getTrackName() {
        // Names from updateTrackInfo take precedence only while they belong to the current
        // position.
        if (mTrackInfoPos >= 0 && mTrackInfoPos == sPlayPos) {
            return mTrackInfoName;
        }
        String title = cursorString(2);
        // For example, an unknown file /sdcard/Music/a.mp3 is titled a.mp3.
        if (title == null && mCursor == null && mFileToPlay != null && !isOnline()) {
            // a file the provider does not know goes by its name
            title = Uri.parse(mFileToPlay).getLastPathSegment();
        }
        return title;
    }

    public String getTitle() {
        return getTrackName();
    }

    public String getAlbumName() {
        return cursorString(3);
    }

    public String getArtistName() {
        if (mTrackInfoPos >= 0 && mTrackInfoPos == sPlayPos) {
            return mTrackInfoArtist;
        }
        return cursorString(4);
    }

    public long getAlbumId() {
        return cursorLong(5);
    }

    public long getArtistId() {
        return cursorLong(6);
    }

    /**
     * 0 for a local file, 1 for an online song, -1 with nothing open.
     */
    public int getAudioType() {
        if (mFileToPlay == null) {
            return -1;
        }
        return isOnline() ? 1 : 0;
    }

    public String getPath() {
        return mFileToPlay;
    }

    public String getAbsolutePath() {
        return isOnline() ? null : mFileToPlay;
    }

    public String getTrackUri() {
        long id = getAudioId();
        // Built from getAudioId, so null when nothing is open or no source is ready.
        return id >= 0 ? ContentUris.withAppendedId(AUDIOS, id).toString() : null;
    }

    public String getNetSongId() {
        return isOnline() ? mFileToPlay : null;
    }

    public String getLinkUrl() {
        return mPlayer.dataPath;
    }

    /**
     * The image stored for the current artist, if any.
     */
    public String getArtUrl() {
        String artist = getArtistName();
        if (artist == null) {
            return null;
        }
        String url = null;
        // Looks up image_infos by exact artist name and takes the first row's image_url, or null
        // when there is none.
        Cursor c = getContentResolver().query(Uri.parse("content://nubia.music/image_infos"),
                new String[] { "image_url" }, "artist = ?", new String[] { artist }, null);
        if (c != null) {
            if (c.moveToFirst()) {
                url = c.getString(0);
            }
            c.close();
        }
        return url;
    }

    public int getBufferPercent() {
        return mPlayer.getBufferPercent();
    }

    public int getAudioSessionId() {
        return mPlayer.getAudioSessionId();
    }

    /**
     * Names for the queue row at index, once an online song's info is known.
     */
    public void updateTrackInfo(int index, String songName, String artistName) {
        // Stored for any index, but the getters use the names only while index equals sPlayPos,
        // and META_CHANGED goes out only for the current row.
        mTrackInfoPos = index;
        mTrackInfoName = songName;
        mTrackInfoArtist = artistName;
        if (index == sPlayPos) {
            notifyChange(META_CHANGED);
        }
    }

    // ---- broadcasts, notification, widget ----

    void notifyChange(String what) {
        Intent i = new Intent(what);
        // Every broadcast carries a snapshot of the current track and playback, gathered through
        // the same getters clients use.
        i.putExtra("id", getAudioId());
        i.putExtra("track", getTrackName());
        i.putExtra("artist", getArtistName());
        i.putExtra("album", getAlbumName());
        i.putExtra("playing", isPlaying());
        i.putExtra("mode", getPlaybackState());
        i.putExtra("innerstate", mPlayer.getState() == 1 ? 1 : 0);
        i.putExtra("path", getPath());
        i.putExtra("netsongid", getNetSongId());
        i.putExtra("duration", getDuration());
        i.putExtra("position", position());
        sendBroadcast(i);

        // The notification is refreshed only while playing, so a pause does not put the service
        // back into the foreground.
        if (META_CHANGED.equals(what) || PLAYSTATE_CHANGED.equals(what)) {
            // the widget is declared in the manifest, which only explicit broadcasts reach
            sendBroadcast(new Intent(i).setClass(this, MusicWidget.class));
            if (isPlaying()) {
                updateNotification();
            }
        }
        // Queue changes rewrite the whole nowplayings table; meta changes store only the position.
        if (QUEUE_CHANGED.equals(what)) {
            saveQueue(true);
        } else if (META_CHANGED.equals(what)) {
            saveQueue(false);
        }
    }

    private void updateNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel again with the same id does not add a second one; below API 26
            // there are no channels.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent viewer = new Intent("cn.dradaria.music.PLAYBACK_VIEWER");
        // Limited to this package so only the app's own viewer answers the action.
        viewer.setPackage(getPackageName());
        viewer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is required when targeting API 31 and later; FLAG_UPDATE_CURRENT with
        // request code 0 reuses one PendingIntent and refreshes its extras.
        builder.setSmallIcon(R.drawable.ark_ic_launcher)
                .setContentTitle(getTrackName())
                .setContentText(getArtistName())
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, viewer,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // Each update posts the notification again under the same id and keeps the service in the
        // foreground.
        startForeground(NOTIFICATION_ID, builder.build());
        mForeground = true;
    }

    /**
     * Paused playback keeps its notification but no longer holds the service in the foreground.
     */
    private void leaveForeground() {
        if (mForeground) {
            stopForeground(false);
            mForeground = false;
        }
    }

    void removeNotification() {
        stopForeground(true);
        mForeground = false;
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(NOTIFICATION_ID);
    }

    String getWidgetTitle() {
        return getTrackName();
    }

    String getWidgetSubtitle() {
        return getArtistName();
    }

    /**
     * The widget's layout has no picture, so new art only refreshes its texts.
     */
    void updateWidget(Bitmap bitmap) {
        // Dropping a queued 17 before sending one collapses a burst of art updates into one
        // pending widget refresh.
        serviceHandler.removeMessages(17);
        serviceHandler.sendEmptyMessage(17);
    }

    void updateWidget(String title, String subtitle) {
        // The instance may be null when no widget exists; the explicit broadcast below is sent
        // either way.
        MusicWidget widget = MusicWidget.getInstance();
        if (widget != null) {
            widget.setTrackInfo(title, subtitle, isPlaying());
        }
        Intent i = new Intent(PLAYSTATE_CHANGED).setClass(this, MusicWidget.class);
        i.putExtra("playing", isPlaying());
        sendBroadcast(i);
    }

    /**
     * ALBUM_CHANGED carries the same track extras as the other broadcasts.
     */
    void updateAlbumArt(Bitmap bitmap, boolean refreshed) {
        notifyChange(ALBUM_CHANGED);
    }

    /**
     * Loads the stored artist image, or searches for one when the setting asks for it.
     */
    void syncCurrentImage() {
        String url = getArtUrl();
        // A stored URL takes precedence; without one, message 11 on mMediaplayerHandler receives
        // the skip flag.
        if (url != null) {
            mImageFetcher.loadImage(url, mAlbumArtCallback);
            return;
        }
        // true skips the search
        boolean skip = MusicUtils.getIntPref(this, "autoGetInfo", 0) == 0;
        mMediaplayerHandler.obtainMessage(11, Boolean.valueOf(skip)).sendToTarget();
    }

    void syncChannelImage(Channel channel) {
        // A channel without a thumbnail loads nothing.
        if (channel != null && !TextUtils.isEmpty(channel.mThumb)) {
            mImageFetcher.loadImage(channel.mThumb, mAlbumArtCallback);
        }
    }

    void searchArtistImage(String album, String artist) {
        // The result comes back to AlbumArtSearchListener, which is given the artist name.
        OnlineManagerEngine.getInstance(this).getSearchManager(this)
                .searchArtistAvatarAsync(artist, new AlbumArtSearchListener(this, artist));
    }

    /**
     * A broadcast the player asks for from its own thread (see MultiPlayer.onPrepared).
     */
    void processStringMessage(String what) {
        // only a prepared track sends one: a run of stream errors is over
        mStreamErrors = 0;
        // Set here so a later stream error counts as a broken stream rather than a refused one.
        mStreamPrepared = true;
        notifyChange(what);
    }

    // ---- AVRCP player settings ----

    private static final byte ATTRIBUTE_REPEAT = 2;
    private static final byte ATTRIBUTE_SHUFFLE = 3;

    private byte attributeValue(byte attribute) {
        // For example, mRepeatMode 2 (whole queue) answers 3, and an unknown attribute answers 0.
        if (attribute == ATTRIBUTE_REPEAT) {
            // 1 off, 2 single track, 3 all tracks
            return (byte) (mRepeatMode == 1 ? 2 : mRepeatMode == 2 ? 3 : 1);
        } else if (attribute == ATTRIBUTE_SHUFFLE) {
            // 1 off, 2 all tracks
            return (byte) (mShuffleMode == 1 ? 2 : 1);
        }
        return 0;
    }

    private Intent settingsResponse(String action, int response) {
        Intent i = new Intent(action);
        // RESPONSE tells the requester which kind of answer this is: 0 attributes, 1 one value, 2
        // value pairs, 3 allowed values; sendAttributeText passes its own.
        i.putExtra("RESPONSE", response);
        return i;
    }

    void sendSupportedAttributes(String action) {
        Intent i = settingsResponse(action, 0);
        i.putExtra("Attributes", new byte[] { ATTRIBUTE_REPEAT, ATTRIBUTE_SHUFFLE });
        sendBroadcast(i);
    }

    void sendCurrentAttributeValue(String action, byte attribute) {
        Intent i = settingsResponse(action, 1);
        i.putExtra("Attribute", attribute);
        i.putExtra("Value", attributeValue(attribute));
        sendBroadcast(i);
    }

    void sendCurrentAttributeValues(String action, byte[] attributes) {
        if (attributes == null) {
            // null asks for both attributes; for example, repeat on the whole queue with no
            // shuffle gives pairs [2, 3, 3, 1].
            attributes = new byte[] { ATTRIBUTE_REPEAT, ATTRIBUTE_SHUFFLE };
        }
        byte[] pairs = new byte[attributes.length * 2];
        for (int k = 0; k < attributes.length; k++) {
            pairs[2 * k] = attributes[k];
            pairs[2 * k + 1] = attributeValue(attributes[k]);
        }
        Intent i = settingsResponse(action, 2);
        i.putExtra("AttribValuePairs", pairs);
        sendBroadcast(i);
    }

    void sendSupportedAttributeValues(String action, byte attribute, byte[] values) {
        byte[] supported;
        if (attribute == ATTRIBUTE_REPEAT) {
            // An unknown attribute answers with an empty array.
            supported = new byte[] { 1, 2, 3 };
        } else if (attribute == ATTRIBUTE_SHUFFLE) {
            supported = new byte[] { 1, 2 };
        } else {
            supported = new byte[0];
        }
        Intent i = settingsResponse(action, 3);
        i.putExtra("Attribute", attribute);
        i.putExtra("Values", supported);
        sendBroadcast(i);
    }

    void sendAttributeText(String action, byte[] attributes, int response) {
        if (attributes == null) {
            attributes = new byte[0];
        }
        String[] texts = new String[attributes.length];
        for (int k = 0; k < attributes.length; k++) {
            // Unknown attributes get an empty string, which keeps the two arrays the same length.
            texts[k] = attributes[k] == ATTRIBUTE_REPEAT ? "Repeat"
                    : attributes[k] == ATTRIBUTE_SHUFFLE ? "Shuffle" : "";
        }
        Intent i = settingsResponse(action, response);
        i.putExtra("Attributes", attributes);
        i.putExtra("AttributeStrings", texts);
        sendBroadcast(i);
    }

    /**
     * Sets repeat and shuffle from attribute/value pairs, then answers with the values now set.
     */
    void applyAttributeValues(byte[] pairs) {
        if (pairs == null) {
            return;
        }
        // Pairs are read two bytes at a time, and a trailing odd byte is ignored. For example, [2,
        // 2, 3, 1] sets single-track repeat and turns shuffle off.
        for (int k = 0; k + 1 < pairs.length; k += 2) {
            if (pairs[k] == ATTRIBUTE_REPEAT) {
                // Repeat values 2 and 3 map to modes 1 and 2; any other value sets 0, no repeat.
                setRepeatMode(pairs[k + 1] == 2 ? 1 : pairs[k + 1] == 3 ? 2 : 0);
            } else if (pairs[k] == ATTRIBUTE_SHUFFLE) {
                setPlaybackMode(pairs[k + 1] == 2 ? 1 : 0);
            }
        }
        sendCurrentAttributeValues("com.qualcomm.music.playersettingsresponse", null);
    }
}
