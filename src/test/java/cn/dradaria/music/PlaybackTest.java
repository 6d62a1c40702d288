/*
 * Robolectric tests that drive a real MediaPlaybackService through the same calls the app makes.
 * setUp writes two short WAV songs, registers their durations with ShadowMediaPlayer and inserts
 * them into the music library provider, then creates the service and makes bindService hand back
 * its binder. Each test binds through MusicUtils, queues songs with playAll, and reads state back
 * from the binder interface and from the newest matching broadcast. The service works on its own
 * command looper as well as the main looper, so idle() and play() drain both before each
 * assertion. tearDown unbinds the token that bind() stored and destroys the service.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import cn.dradaria.music.util.ContextHolder;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.widget.MusicWidget;

/** The playback service, its commands from outside, the widget and the sleep timer. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Actions of the broadcasts the service sends when the current track changes and when it
     * starts or stops playing; last() looks them up by these strings.
     */
    static final String META = "cn.dradaria.music.metachanged";
    static final String PLAYSTATE = "cn.dradaria.music.playstatechanged";

    Application app;
    ServiceController<MediaPlaybackService> controller;
    MediaPlaybackService service;
    long[] ids;
    /**
     * Binding token from bind(); it stays null in a test that never binds, and tearDown passes it
     * to unbindFromService either way.
     */
    ContextHolder token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ids = new long[] { addSong("one.wav", "One", 3000), addSong("two.wav", "Two", 4000) };
        // the system creates the service when a screen binds to it
        controller = Robolectric.buildService(MediaPlaybackService.class).create();
        service = controller.get();
        // Registering the created service's binder makes every bindService for this component
        // reach this one instance, whether the test or app code makes the call.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlaybackService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        MusicUtils.unbindFromService(token);
        controller.destroy();
    }

    /** Writes a real WAV file of the given length, registers it with the media player and adds it to the library. */
    long addSong(String name, String title, int ms) throws Exception {
        File file = new File(app.getFilesDir(), "Music/" + name);
        file.getParentFile().mkdirs();
        // Sample count at 8000 samples per second: 3000 ms gives 24000 samples of two bytes each,
        // 48000 data bytes.
        int samples = 8000 * ms / 1000;
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian, so each multi-byte field is byte-reversed into
            // the little-endian order RIFF requires. The RIFF size is the 36 header bytes that
            // follow it plus the data, 48036 for the 3000 ms song.
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            // The 16-byte fmt chunk declares format 1 (PCM), 1 channel, 8000 samples per second,
            // 16000 bytes per second (8000 × 2), a block align of 2 and 16 bits per sample.
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(8000));
            out.writeInt(Integer.reverseBytes(16000));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                // A sine tone at amplitude 8000, so the data block holds real sound.
                out.writeShort(Short.reverseBytes((short) (Math.sin(i * 0.3) * 8000)));
            }
        }
        // ShadowMediaPlayer takes the reported duration and a zero preparation delay from this
        // entry keyed by the path, so getDuration() returns ms whatever the file holds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(ms, 0));
        // Row for the library provider. Type 0 is what these tests use for local files, while the
        // online test inserts type 1 with a song id. The returned row id is what playAll queues
        // and getAudioId() reports.
        ContentValues values = new ContentValues();
        values.put("type", 0);
        values.put("data", file.getPath());
        values.put("title", title);
        values.put("album", "First");
        values.put("artist", "Ann");
        values.put("parent_path", file.getParent());
        Uri uri = app.getContentResolver().insert(Uri.parse("content://nubia.music/musicInfos"), values);
        return ContentUris.parseId(uri);
    }

    /** Runs what the main thread and the service's worker thread have queued. */
    void idle() {
        // Several rounds are needed because work hops between threads: a command handled on the
        // main looper may post to the service's command looper, which may post back. The final
        // main-looper pass delivers the last of those replies, such as broadcasts.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(service.mCommandHandler.getLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the current track play for ms. */
    void play(long ms) {
        // idleFor advances the shared clock by ms, so delayed work such as a player's completion
        // or a scheduled error becomes due; idle() then runs it on both loopers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    /**
     * Searches newest first, so the latest state wins. A null component skips broadcasts sent
     * explicitly to one class. Returns null when nothing matches, which makes a caller's
     * getStringExtra throw.
     */
    Intent last(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction()) && sent.get(i).getComponent() == null) {
                return sent.get(i);
            }
        }
        return null;
    }

    IMusicPlaybackService bind() {
        // The token is kept for tearDown; the connection completes during idle, which is when
        // MusicUtils.sService becomes set.
        token = MusicUtils.bindToService(app, null);
        idle();
        assertNotNull(MusicUtils.sService);
        return MusicUtils.sService;
    }

    @Test
    public void queueOfTwoSongsPlaysPausesSeeksAndSkips() throws Exception {
        IMusicPlaybackService s = bind();
        MusicUtils.playAll(app, ids, 0);
        idle();
        // playAll from index 0 starts One, so the newest metadata broadcast carries its library
        // artist, album and file path, and the duration is the 3000 ms registered in addSong.
        assertTrue(MusicUtils.isPlaying());
        Intent meta = last(META);
        assertEquals("One", meta.getStringExtra("track"));
        assertEquals("Ann", meta.getStringExtra("artist"));
        assertEquals("First", meta.getStringExtra("album"));
        assertTrue(meta.getBooleanExtra("playing", false));
        assertEquals(new File(app.getFilesDir(), "Music/one.wav").getPath(), meta.getStringExtra("path"));
        assertEquals(3000, s.getDuration());

        play(1000);
        // After one second of play, seeking to 2500 in the 3000 ms song must leave the position at
        // or past the target.
        s.seekTo(2500);
        idle();
        assertTrue(s.position() >= 2500);
        s.pause();
        idle();
        // pause() must announce itself with a play-state broadcast whose playing extra is false;
        // the default of true makes a missing extra fail.
        assertFalse(last(PLAYSTATE).getBooleanExtra("playing", true));
        // the players start when they seek; a paused track stays paused
        s.seekTo(0);
        idle();
        // Position read after the paused seek; one more second must leave it unchanged, showing
        // the seek did not restart playback.
        long at = s.position();
        play(1000);
        assertEquals(at, s.position());
        assertFalse(s.isPlaying());

        // Skipping from a paused song starts the next one playing.
        s.skipNext();
        idle();
        assertEquals("Two", last(META).getStringExtra("track"));
        assertEquals(ids[1], s.getAudioId());
        assertTrue(s.isPlaying());
        s.skipPrevious();
        idle();
        assertEquals("One", last(META).getStringExtra("track"));
    }

    @Test
    public void repeatCurrentReplaysRepeatNoneStopsRepeatAllWrapsShuffleMoves() throws Exception {
        IMusicPlaybackService s = bind();
        MusicUtils.playAll(app, ids, 0);
        idle();
        // Mode 1 repeats the current song: 3100 ms passes One's 3000 ms end, so One completes and
        // restarts, and its position is back under 3000.
        s.setRepeatMode(1);
        play(3100);
        assertEquals(ids[0], s.getAudioId());
        assertTrue(s.isPlaying());
        assertTrue(s.position() < 3000);

        // Mode 0: Two is the last entry, so after its 4000 ms end playback stops on Two rather
        // than wrapping.
        s.setRepeatMode(0);
        s.skipNext();
        idle();
        play(4100);
        assertEquals(ids[1], s.getAudioId());
        assertFalse(s.isPlaying());

        // Mode 2: play() restarts playback on Two, and when Two finishes the queue wraps to One,
        // which keeps playing.
        s.setRepeatMode(2);
        s.play();
        idle();
        play(4100);
        assertEquals(ids[0], s.getAudioId());
        assertTrue(s.isPlaying());

        // Playback mode 1 is the shuffle of the test's name. With two songs, every skip must land
        // on the other song, which is checked over four skips.
        s.setPlaybackMode(1);
        for (int i = 0; i < 4; i++) {
            long before = s.getAudioId();
            s.skipNext();
            idle();
            assertNotEquals(before, s.getAudioId());
        }
    }

    @Test
    public void aSongWhoseFileIsGoneLeavesTheQueue() throws Exception {
        IMusicPlaybackService s = bind();
        File one = new File(app.getFilesDir(), "Music/one.wav");
        // The shadow player raises an error (what 1, extra 0) 500 ms into One. Deleting the file
        // before that point means the service finds it missing when the error comes: it toasts
        // not-found, drops One and moves to Two, leaving one entry.
        ShadowMediaPlayer.getMediaInfo(DataSource.toDataSource(one.getPath()))
                .scheduleErrorAtOffset(500, 1, 0);
        MusicUtils.playAll(app, ids, 0);
        idle();
        assertTrue(one.delete());
        // 600 ms passes the 500 ms error offset.
        play(600);
        assertEquals(app.getString(R.string.music_not_found_info), ShadowToast.getTextOfLatestToast());
        assertEquals(1, s.getQueueSize());
        assertEquals(ids[1], s.getAudioId());
    }

    @Test
    public void localSongAfterAnOnlineSongThatFailsPlays() throws Exception {
        // Removing song 3021 from OnlineStandIn's catalogue makes the online entry unplayable, so
        // the queue has to move past it to the local song.
        OnlineStandIn.start().catalogue().songs.remove("3021");
        try {
            IMusicPlaybackService s = bind();
            ContentValues values = new ContentValues();
            // Type 1 with a song id marks the online row; its data column holds the id instead of
            // a path.
            values.put("type", 1);
            values.put("song_id", "3021");
            values.put("data", "3021");
            long online = ContentUris.parseId(app.getContentResolver().insert(
                    Uri.parse("content://nubia.music/musicInfos"), values));
            MusicUtils.playAll(app, new long[] { online, ids[0] }, 0);
            // The online failure arrives asynchronously, so each poll idles both loopers until the
            // local song is current.
            OnlineStandIn.waitFor(() -> {
                idle();
                return s.getAudioId() == ids[0];
            });
            // A second of play then shows the local song really runs, not just that it was
            // selected.
            play(1000);
            assertTrue(s.isPlaying());
            assertTrue(s.position() >= 1000);
        } finally {
            // Stopped in finally so a failed assertion does not leave OnlineStandIn running.
            OnlineStandIn.stop();
        }
    }

    /** The first intent the service was started with whose action is a playback command. */
    Intent nextCommand() {
        Intent intent;
        // Each call consumes started-service intents and discards those without a command action.
        // The prefix matches both the bare command action, whose command is an extra, and suffixed
        // ones such as .togglepause. Returns null once no started intents remain.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getAction() != null
                    && intent.getAction().startsWith("cn.dradaria.music.musicservicecommand")) {
                return intent;
            }
        }
        return null;
    }

    void press(int action, int keycode, long downTime, long eventTime, int repeat) {
        // Arguments are downTime, eventTime, action, keycode and repeat count. The broadcast names
        // MediaButtonIntentReceiver explicitly, so no intent filter has to match, and idle lets
        // the receiver act.
        KeyEvent event = new KeyEvent(downTime, eventTime, action, keycode, repeat);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setClass(app, MediaButtonIntentReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, event));
        idle();
    }

    /** Commands from outside reach the service: broadcasts, player settings, media buttons, a held button's shuffle. */
    @Test
    public void commandBroadcastsAndMediaButtonsReachTheService() throws Exception {
        IMusicPlaybackService s = bind();
        MusicUtils.playAll(app, ids, 0);
        idle();
        // Both broadcast forms reach the service: an action that names the command, and the bare
        // action with a command extra.
        app.sendBroadcast(new Intent("cn.dradaria.music.musicservicecommand.togglepause"));
        idle();
        assertFalse(s.isPlaying());
        // previous from the first of two songs lands on the second.
        app.sendBroadcast(new Intent("cn.dradaria.music.musicservicecommand").putExtra("command", "previous"));
        idle();
        assertEquals(ids[1], s.getAudioId());
        // stop pauses and rewinds; the next command still gets through
        app.sendBroadcast(new Intent("cn.dradaria.music.musicservicecommand").putExtra("command", "stop"));
        // Stop and play are both sent before idle, so they are queued together and handled in
        // order, ending with playback on.
        app.sendBroadcast(new Intent("cn.dradaria.music.musicservicecommand").putExtra("command", "play"));
        idle();
        assertTrue(s.isPlaying());

        // A short press is a down and then an up 100 ms later with no repeats. The receiver
        // answers by starting the service with a togglepause command; Robolectric only records
        // started services, so the test delivers it by hand.
        long t = SystemClock.uptimeMillis();
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, t, t, 0);
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, t, t + 100, 0);
        Intent command = nextCommand();
        assertEquals("togglepause", command.getStringExtra("command"));
        // startCommand(flags 0, startId 2) runs onStartCommand on the same service instance the
        // binder belongs to.
        controller.withIntent(command).startCommand(0, 2);
        idle();
        assertFalse(s.isPlaying());

        // a car kit sets repeat-one through a player settings request and gets the values back
        app.sendBroadcast(new Intent("com.qualcomm.music.playersettingsrequest")
                .putExtra("command", "set").putExtra("AttribValuePairs", new byte[] { 2, 2 }));
        idle();
        // The pair {2, 2} sets repeat mode 1. The response echoes that pair and appends one more
        // attribute-value pair, as the expected bytes show.
        assertEquals(1, s.getRepeatMode());
        assertArrayEquals(new byte[] { 2, 2, 3, 1 },
                last("com.qualcomm.music.playersettingsresponse").getByteArrayExtra("AttribValuePairs"));

        // A held press timed 5 s ahead of the clock: a second down event 1500 ms later carries
        // repeat count 1, and the up follows at 1600 ms. This launches MainActivity with
        // autoshuffle set to the string "true".
        t = SystemClock.uptimeMillis() + 5000;
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, t, t, 0);
        press(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, t, t + 1500, 1);
        press(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, t, t + 1600, 0);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("true", launch.getStringExtra("autoshuffle"));
        // Creating MainActivity from that intent is what turns shuffle on: shuffle mode becomes 1,
        // both songs stay queued and playback continues.
        Robolectric.buildActivity(MainActivity.class, launch).create();
        idle();
        assertEquals(1, s.getShuffleMode());
        assertTrue(s.indexOfTrack(ids[0]) >= 0 && s.indexOfTrack(ids[1]) >= 0);
        assertTrue(s.isPlaying());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Last RemoteViews the widget provider pushed through updateAppWidgetProvider; null until the
     * first update arrives.
     */
    RemoteViews published;

    /**
     * Stands in for the home screen's widget host: keeps the views the widget provider publishes
     * and shows them.
     */
    void hostWidget() throws Exception {
        // IAppWidgetService is a hidden platform interface, so it is loaded by name and
        // implemented with a dynamic proxy whose handler sees every call.
        Class<?> host = Class.forName("com.android.internal.appwidget.IAppWidgetService");
        Object service = Proxy.newProxyInstance(host.getClassLoader(), new Class<?>[] { host },
                (proxy, method, args) -> {
                    // In updateAppWidgetProvider the provider's ComponentName comes first, so
                    // args[1] is the RemoteViews.
                    if (method.getName().equals("updateAppWidgetProvider")) {
                        published = (RemoteViews) args[1];
                    }
                    // Methods returning boolean get false because a null cannot unbox to a
                    // primitive; all other methods get null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // Replacing mService on this application's AppWidgetManager sends the provider's updates
        // to the proxy instead of the shadow's own handling.
        Field field = AppWidgetManager.class.getDeclaredField("mService");
        field.setAccessible(true);
        field.set(AppWidgetManager.getInstance(app), service);
    }

    View shown() {
        // Inflates the latest published views into a fresh parent, giving real views to read and
        // click. Each call reflects the newest update, so callers call it again after every
        // change.
        return published.apply(app, new FrameLayout(app));
    }

    /** The home-screen widget shows the playing song and its buttons command the service. */
    @Test
    public void widgetShowsThePlayingSongAndSendsItsButtons() throws Exception {
        // hostWidget runs before createWidget so the first update is captured; with nothing
        // queued, the widget shows the no-music text.
        hostWidget();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(MusicWidget.class, R.layout.music_widget_layout);
        idle();
        assertEquals(app.getString(R.string.no_music), text(shown(), R.id.title));

        IMusicPlaybackService s = bind();
        // playAll from index 1 makes Two current; the widget joins album and artist with a hyphen.
        MusicUtils.playAll(app, ids, 1);
        idle();
        View view = shown();
        assertEquals("Two", text(view, R.id.title));
        assertEquals("First-Ann", text(view, R.id.album_artist));

        // The play/pause button's pending intent starts the service with the togglepause action
        // itself, not a command extra; it is delivered by hand like the media button's command.
        view.findViewById(R.id.play_pause_btn).performClick();
        Intent command = nextCommand();
        assertEquals("cn.dradaria.music.musicservicecommand.togglepause", command.getAction());
        controller.withIntent(command).startCommand(0, 2);
        idle();
        assertFalse(s.isPlaying());
        // next from Two, the last song, wraps to One. Start id 3 follows the 2 used above.
        shown().findViewById(R.id.next_btn).performClick();
        controller.withIntent(nextCommand()).startCommand(0, 3);
        idle();
        assertEquals("One", text(shown(), R.id.title));
    }

    static ListView findList(View view) {
        // Depth-first search that returns the first ListView in child order, or null when the tree
        // has none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** A sleep timer chosen in the settings stops playback when it runs out. */
    @Test
    public void sleepTimerFromSettingsStopsPlayback() throws Exception {
        // The media player is told this song lasts 11 minutes, longer than the 10-minute timer, so
        // completion cannot be what stops playback.
        long song = addSong("long.wav", "Long", 11 * 60 * 1000);
        // a screen with no binding of its own plays: the service is bound for the request
        MusicUtils.playAll(app, new long[] { song }, 0);
        idle();
        IMusicPlaybackService s = bind();
        assertTrue(s.isPlaying());
        assertEquals("Long", s.getTrackName());

        // setup() takes SettingActivity through create to resume so its views exist.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        ((CompoundButton) settings.findViewById(R.id.timer_switch)).setChecked(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        findList(dialog.getWindow().getDecorView()).performItemClick(null, 1, 1);
        Intent timer;
        // Skips every other started service until the timer service's intent turns up.
        do {
            timer = shadowOf(app).getNextStartedService();
        } while (!TimeCloseService.class.getName().equals(timer.getComponent().getClassName()));
        assertEquals(10 * 60 * 1000, timer.getLongExtra("delay", 0));
        // The timer service is built from that intent and started by hand, because Robolectric
        // only records the request.
        Robolectric.buildService(TimeCloseService.class, timer).create().startCommand(0, 1);

        // Still playing at 9 minutes; 61 s more passes the 10-minute delay. By then playback has
        // stopped, the play-state broadcast says so, the playback service has been asked to stop
        // and the timer setting is back to 0.
        play(9 * 60 * 1000);
        assertTrue(s.isPlaying());
        play(61 * 1000);
        assertFalse(s.isPlaying());
        assertFalse(last(PLAYSTATE).getBooleanExtra("playing", true));
        assertEquals(MediaPlaybackService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, MusicUtils.getInt(app, "nubiamusic_timer", -1));
    }
}
