/*
 * Robolectric tests of the player screens, reached the way a user reaches them: the main screen's
 * folder entry, then the mini bar, the player, its lyric page, the queue screen and the audio
 * preview. setUp clears MusicUtils' static binding state by reflection, creates the music folder
 * on mounted external storage, and makes bindService return a freshly created
 * MediaPlaybackService. Songs are tagged mp3 files whose durations are registered with
 * ShadowMediaPlayer and whose rows go into the library provider. Every screen opened through
 * open() is recorded, so tearDown can close them newest first before destroying the service.
 * idle() and play() advance the main looper and the service's command looper together.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.dradaria.component.appnavigation.WelcomePrefs;
import cn.dradaria.music.util.MusicLyric;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.LyricScrollView;

/** The player screen, its lyric page, the queue screen, the mini bar and the preview. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayerScreensTest.Wallpaper.class)
public class PlayerScreensTest {
    Application app;
    ServiceController<MediaPlaybackService> controller;
    MediaPlaybackService service;
    File music;
    /**
     * Every activity controller open() created, in order, so tearDown closes the newest first.
     */
    List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

    /** The phone's wallpaper, which the player blurs into its background. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable(int which) {
            // A 360 × 640 bitmap filled with one opaque colour gives the player a real wallpaper
            // bitmap to blur; the which argument is ignored. @Config applies this shadow to the
            // whole class.
            Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff336699);
            return new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        }
    }

    @Before
    public void setUp() throws Exception {
        // each test is a new process: no binding is left from the test before
        for (String name : new String[] { "sService", "service", "playbackService", "sPendingList",
                "sPendingToken" }) {
            // Static fields outlive a single test, so each of these is set to null before any
            // screen binds.
            Field field = MusicUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        // The connection map keeps its object and loses its entries, so binding starts with no
        // recorded connections.
        Field connections = MusicUtils.class.getDeclaredField("sConnectionMap");
        connections.setAccessible(true);
        ((Map<?, ?>) connections.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Records the welcome as already shown before any screen opens.
        WelcomePrefs.markWelcomeShown(app);
        // Songs and their .lrc files go in this folder; the lyric tests place each .lrc beside its
        // song under the same base name.
        music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        // the system creates the service when a screen binds to it
        controller = Robolectric.buildService(MediaPlaybackService.class).create();
        service = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlaybackService.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        // the user leaves every screen; their background work ends before the next test starts
        for (int i = screens.size() - 1; i >= 0; i--) {
            // pause, stop, destroy walks each screen out of the resumed state in lifecycle order.
            screens.get(i).pause().stop().destroy();
        }
        // Twenty rounds of main-looper idle with 10 ms of real sleep give other threads time to
        // finish and post their results, which the next idle then runs.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The service is destroyed only after the screens that may still be bound to it.
        controller.destroy();
    }

    /** A real mp3 file in the library, known to the media player as ms long. */
    long addSong(String name, String title, String artist, int ms) throws Exception {
        // TaggedAudio writes a real mp3 of ms / 1000 seconds with the given tags; the shadow
        // player's duration still comes from the MediaInfo registered next, keyed by path.
        File file = TaggedAudio.mp3(new File(music, name), ms / 1000, 3, title, artist, "First");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(ms, 0));
        ContentValues values = new ContentValues();
        values.put("type", 0);
        values.put("data", file.getPath());
        values.put("title", title);
        values.put("album", "First");
        values.put("artist", artist);
        values.put("parent_path", file.getParent());
        Uri uri = app.getContentResolver().insert(Uri.parse("content://nubia.music/musicInfos"), values);
        return ContentUris.parseId(uri);
    }

    void idle() {
        // Alternates the main looper and the service's command looper four times, then drains the
        // main looper once more, so replies the service posts back are handled before assertions.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(service.mCommandHandler.getLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the music play on for ms. */
    void play(long ms) {
        // Advances the clock by ms so playback position, lyric scrolling and scheduled completions
        // move forward; idle() then runs what came due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume; the controller is kept for
        // tearDown.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        idle();
        return screen.get();
    }

    /** Follows the intent a screen started, as the system would resolve it. */
    Activity follow(Activity from) throws Exception {
        // Consumes the next started activity intent and opens it. An explicit component is used as
        // is; otherwise the package manager resolves the intent through the manifest's filters.
        // The assertion fails when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return open(Class.forName(name).asSubclass(Activity.class), intent);
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the main screen to the folder list, whose mini bar opens the player. */
    MediaPlaybackActivityJoygorNew openPlayerFromMiniBar() throws Exception {
        Activity main = open(MusicMainActivity.class, new Intent());
        // The folder entry is found inside the local section's layout. Tapping it starts the
        // folder list, whose mini bar must be visible and show the service's current track before
        // its content is tapped.
        main.findViewById(R.id.local_main_layout).findViewById(R.id.local_folder_layout).performClick();
        Activity folders = follow(main);
        MiniMusicPlayBar bar = (MiniMusicPlayBar) folders.findViewById(R.id.music_player_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(service.getTrackName(), ((TextView) bar.findViewById(R.id.trackname)).getText().toString());
        bar.findViewById(R.id.minibar_content).performClick();
        // The cast fails if the mini bar opened any other screen.
        return (MediaPlaybackActivityJoygorNew) follow(folders);
    }

    /** The lyric line the lyric page draws in its highlight colour. */
    static String highlightedLine(LyricScrollView view) {
        final List<String> lines = new ArrayList<String>();
        // The bitmap is at least 1 × 1 because Bitmap.createBitmap rejects a zero width or height,
        // as with a view not yet laid out; its height is the full layout height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getLayout().getHeight()), Bitmap.Config.ARGB_8888);
        // The canvas subclass records text instead of painting it: drawText calls in colour
        // 0xff6ec9ff with non-blank text are collected trimmed. Only this drawText overload is
        // intercepted. The result is the last collected line, or null when nothing was drawn in
        // that colour.
        view.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getColor() == 0xff6ec9ff && text.trim().length() > 0) {
                    lines.add(text.trim());
                }
            }
        });
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    @Test
    public void miniBarOpensThePlayerWhichShowsTheSongSkipsAndSwitchesPlayMode() throws Exception {
        long[] ids = { addSong("one.mp3", "One", "Ann", 180000), addSong("two.mp3", "Two", "Bob", 200000) };
        MusicUtils.playAll(app, ids, 0);
        idle();

        MediaPlaybackActivityJoygorNew player = openPlayerFromMiniBar();
        assertEquals("One", text(player, R.id.song_name));
        assertEquals("Ann", text(player, R.id.artist));

        // next_btn from One shows Two with Bob and makes ids[1] current in the service.
        player.findViewById(R.id.next_btn).performClick();
        idle();
        assertEquals("Two", text(player, R.id.song_name));
        assertEquals("Bob", text(player, R.id.artist));
        assertEquals(ids[1], MusicUtils.sService.getAudioId());

        // repeat all, then in order, then shuffle
        player.findViewById(R.id.playmod_txt).performClick();
        // The first tap toasts the in-order mode and leaves repeat mode 0; the second toasts
        // shuffle and sets shuffle mode 1.
        assertEquals(app.getString(R.string.sort_play), ShadowToast.getTextOfLatestToast());
        assertEquals(0, MusicUtils.sService.getRepeatMode());
        player.findViewById(R.id.playmod_txt).performClick();
        assertEquals(app.getString(R.string.shuffle_on_notif), ShadowToast.getTextOfLatestToast());
        assertEquals(1, MusicUtils.sService.getShuffleMode());
    }

    /** The rows of the dialog on top. */
    static ListView dialogList() {
        // First ListView in the newest dialog's view tree.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
    }

    static <V extends View> V find(View view, Class<V> type) {
        // Depth-first generic search returning the first view of the given class or a subclass of
        // it, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void moreMenuShowsTheSongInfoAndSharesTheFile() throws Exception {
        long id = addSong("one.mp3", "One", "Ann", 180000);
        MusicUtils.playAll(app, new long[] { id }, 0);
        idle();
        MediaPlaybackActivityJoygorNew player = openPlayerFromMiniBar();

        // a local song without an effects panel: share, download, ringtone, delete, info, stop
        player.findViewById(R.id.ark_more_menu).performClick();
        // The popup's content view is the menu list itself; it has six rows for a local song, and
        // row 4 opens the info dialog.
        ListView menu = (ListView) player.mPopupWindow.getContentView();
        assertEquals(6, menu.getCount());
        ScreenDriver.tap(menu, 4);
        // Each info row is a label followed by its value; the file row shows only the file name,
        // not the path.
        ListView info = dialogList();
        assertEquals(app.getString(R.string.music_info_title) + "One", info.getItemAtPosition(0).toString());
        assertEquals(app.getString(R.string.music_info_artist) + "Ann", info.getItemAtPosition(1).toString());
        assertEquals(app.getString(R.string.music_info_album) + "First", info.getItemAtPosition(2).toString());
        assertEquals(app.getString(R.string.music_info_file) + "one.mp3", info.getItemAtPosition(3).toString());

        player.findViewById(R.id.ark_more_menu).performClick();
        // Row 0 of the menu is share; row 1 of the share dialog starts ShareActivity with type 0
        // and the song's library id.
        ScreenDriver.tap((ListView) player.mPopupWindow.getContentView(), 0);
        ScreenDriver.tap(dialogList(), 1);
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals("cn.dradaria.music.share.ShareActivity", share.getComponent().getClassName());
        assertEquals(0, share.getIntExtra("type", -1));
        assertEquals(id, share.getLongExtra("id", -1));
    }

    @Test
    public void playerWithNothingQueuedGoesToTheMainScreen() throws Exception {
        // With nothing queued, the player opened by its viewer action finishes at once and starts
        // the main screen instead.
        Activity player = open(MediaPlaybackActivityJoygorNew.class,
                new Intent("cn.dradaria.music.PLAYBACK_VIEWER"));
        assertTrue(player.isFinishing());
        assertEquals(MusicMainActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lyricPageFollowsThePlaybackPositionAndItsOffset() throws Exception {
        long id = addSong("three.mp3", "Three", "Cy", 60000);
        // The .lrc sits beside three.mp3 under the same base name. The ti and ar tags carry no
        // time, and the timed lines start every 5 s.
        try (FileOutputStream out = new FileOutputStream(new File(music, "three.lrc"))) {
            out.write(("[ti:Three]\n[ar:Cy]\n[00:00.00]First line\n[00:05.00]Second line\n"
                    + "[00:10.00]Third line\n[00:15.00]Fourth line\n").getBytes(StandardCharsets.UTF_8));
        }
        MusicUtils.playAll(app, new long[] { id }, 0);
        idle();
        MediaPlaybackActivityJoygorNew player = openPlayerFromMiniBar();

        // the lyric button opens the lyric page and the lyric menu
        player.findViewById(R.id.lyric_txt).performClick();
        idle();
        LyricScrollView lyric = (LyricScrollView) player.findViewById(R.id.lyric);
        assertNotNull(lyric);
        // At 6 s the line stamped 00:05 is highlighted; 4.5 s later, at 10.5 s, it is the 00:10
        // line.
        play(6000);
        assertEquals("Second line", highlightedLine(lyric));
        play(4500);
        assertEquals("Third line", highlightedLine(lyric));

        // two steps later (2 x 0.5 s): at 10.5 s the lyric shows the line of 9.5 s, until reset
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        menu.findViewById(R.id.time_add).performClick();
        menu.findViewById(R.id.time_add).performClick();
        // play(200) lets the page redraw after each offset change.
        play(200);
        assertEquals(app.getString(R.string.lyric_delay), ShadowToast.getTextOfLatestToast());
        assertEquals("Second line", highlightedLine(lyric));
        // recover drops the offset, so at about 10.9 s Third line is highlighted again.
        menu.findViewById(R.id.recover).performClick();
        play(200);
        assertEquals(app.getString(R.string.lyric_recover), ShadowToast.getTextOfLatestToast());
        assertEquals("Third line", highlightedLine(lyric));
    }

    @Test
    public void lyricWithAByteOrderMarkKeepsItsFirstLineAndHundredths() throws Exception {
        long id = addSong("four.mp3", "Four", "Di", 60000);
        try (FileOutputStream out = new FileOutputStream(new File(music, "four.lrc"))) {
            // EF BB BF is the UTF-8 byte order mark; the first tag follows it directly, and the
            // test checks that this line still starts at 0.50 s.
            out.write(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF });
            out.write("[00:00.50]First line\n[00:05.90]Second line\n[00:10.00]Third line\n"
                    .getBytes(StandardCharsets.UTF_8));
        }
        MusicUtils.playAll(app, new long[] { id }, 0);
        idle();
        MediaPlaybackActivityJoygorNew player = openPlayerFromMiniBar();
        player.findViewById(R.id.lyric_txt).performClick();
        idle();
        LyricScrollView lyric = (LyricScrollView) player.findViewById(R.id.lyric);
        // At 1 s the first line, stamped 0.50 s, is highlighted.
        play(1000);
        assertEquals("First line", highlightedLine(lyric));
        // .90 is 900 ms: at 5.5 s the second line has not started yet
        play(4500);
        assertEquals("First line", highlightedLine(lyric));
        // At 6.5 s the line stamped 5.90 s has begun.
        play(1000);
        assertEquals("Second line", highlightedLine(lyric));
    }

    @Test
    public void unicodeLyricKeepsItsFirstAndShortLines() throws Exception {
        File lrc = new File(music, "five.lrc");
        try (FileOutputStream out = new FileOutputStream(lrc)) {
            // FF FE marks UTF-16 little-endian, and the lines end in CRLF; "Hi" checks that a
            // two-character line survives parsing.
            out.write(new byte[] { (byte) 0xFF, (byte) 0xFE });
            out.write("[00:01.00]Hi\r\n[00:05.00]Second line\r\n".getBytes(StandardCharsets.UTF_16LE));
        }
        MusicLyric lyric = new MusicLyric();
        // open returns 0 here on success. getLineAtTime picks the line in effect at the given
        // millisecond, so 2000 gives the 1 s line and 6000 the 5 s line.
        assertEquals(0, lyric.open(lrc.getPath()));
        assertEquals("Hi", lyric.getLineAtTime(2000).text.trim());
        assertEquals("Second line", lyric.getLineAtTime(6000).text.trim());
    }

    @Test
    public void lyricPageDownloadsTheLyricOfASongThatHasNone() throws Exception {
        // No .lrc is written for moon.mp3, so the lyric page has to fetch one from OnlineStandIn.
        OnlineStandIn.start();
        try {
            long id = addSong("moon.mp3", "Paper Moon", "Lin Yue", 60000);
            MusicUtils.playAll(app, new long[] { id }, 0);
            idle();
            MediaPlaybackActivityJoygorNew player = openPlayerFromMiniBar();
            player.findViewById(R.id.lyric_txt).performClick();
            idle();
            LyricScrollView lyric = (LyricScrollView) player.findViewById(R.id.lyric);
            // "searching" until the stand-in's lyric has arrived
            OnlineStandIn.waitFor(() -> "Paper moon over the river".equals(highlightedLine(lyric)));
            // 2.5 s later, the next line of the downloaded lyric is highlighted.
            play(2500);
            assertEquals("Hold it up to the window", highlightedLine(lyric));
        } finally {
            OnlineStandIn.stop();
        }
    }

    @Test
    public void lyricPageSurvivesThePlayerBeingRecreated() throws Exception {
        long id = addSong("six.mp3", "Six", "Cy", 60000);
        MusicUtils.playAll(app, new long[] { id }, 0);
        idle();
        openPlayerFromMiniBar().findViewById(R.id.lyric_txt).performClick();
        idle();
        // the system rebuilds the screen, e.g. after the language changed
        ActivityController<?> player = screens.get(screens.size() - 1);
        player.recreate();
        idle();
        assertNotNull(player.get().findViewById(R.id.image_info));
    }

    @Test
    public void queueScreenListsTheQueueAndJumpsToATappedSong() throws Exception {
        long[] ids = { addSong("one.mp3", "One", "Ann", 180000), addSong("two.mp3", "Two", "Bob", 200000),
                addSong("four.mp3", "Four", "Dee", 100000) };
        MusicUtils.playAll(app, ids, 0);
        idle();
        MediaPlaybackActivityJoygorNew player = openPlayerFromMiniBar();
        player.findViewById(R.id.nowplaying_txt).performClick();
        NowplayingActivity queue = (NowplayingActivity) follow(player);

        // ScreenDriver.row returns the row view at a position; the play indicator shows only on
        // the current song, row 0.
        ListView list = queue.getListView();
        assertEquals(3, list.getCount());
        View row = ScreenDriver.row(list, 2);
        assertEquals("Four", ((TextView) row.findViewById(R.id.tone_name)).getText().toString());
        assertEquals("Dee", ((TextView) row.findViewById(R.id.tone_artist)).getText().toString());
        assertEquals(View.VISIBLE, ScreenDriver.row(list, 0).findViewById(R.id.play_indicator).getVisibility());
        assertEquals(View.GONE, ScreenDriver.row(list, 1).findViewById(R.id.play_indicator).getVisibility());

        // Tapping row 2 plays Four, closes the queue screen, and the player beneath updates its
        // title.
        ScreenDriver.tap(list, 2);
        idle();
        assertTrue(queue.isFinishing());
        assertEquals(ids[2], MusicUtils.sService.getAudioId());
        assertTrue(MusicUtils.sService.isPlaying());
        assertEquals("Four", text(player, R.id.song_name));
    }

    @Test
    public void queueScreenClearsTheQueue() throws Exception {
        long[] ids = { addSong("one.mp3", "One", "Ann", 180000), addSong("two.mp3", "Two", "Bob", 200000) };
        MusicUtils.playAll(app, ids, 1);
        idle();
        // The queue screen is opened directly, not from the player, with Two current.
        NowplayingActivity queue = open(NowplayingActivity.class, new Intent());
        assertEquals(2, queue.getListView().getCount());
        queue.getActionBar().getCustomView().findViewById(R.id.more_menu).performClick();
        // The clear-all item runs through the popup menu's performIdentifierAction; afterwards the
        // queue is empty, playback has stopped and the screen finishes.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.more_menu_clear_all, 0);
        idle();
        assertEquals(0, MusicUtils.sService.getQueue().length);
        assertFalse(MusicUtils.sService.isPlaying());
        assertTrue(queue.isFinishing());
    }

    @Test
    public void previewPlaysAnAudioFileHandedInByIntent() throws Exception {
        File file = TaggedAudio.mp3(new File(music, "ring.mp3"), 3, 3, "Ring", "Eve", "First");
        // Keyed by context and file URI, the form in which a player given a Uri is looked up; the
        // info gives 3000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/mpeg");
        // The manifest must route ACTION_VIEW for audio/mpeg to AudioPreview, which is checked
        // before the screen is opened.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, 0);
        assertEquals(AudioPreview.class.getName(), handler.activityInfo.name);

        AudioPreview preview = open(AudioPreview.class, view);
        // line1 shows the file name, and the loading indicator is gone once the player has
        // started.
        assertEquals("ring.mp3", text(preview, R.id.line1));
        assertEquals(View.GONE, preview.findViewById(R.id.loading).getVisibility());
        assertTrue(preview.player.isPlaying());
        play(1000);
        // The seek bar's progress counts milliseconds, so one second of play reaches at least
        // 1000.
        assertTrue(((android.widget.SeekBar) preview.findViewById(R.id.progress)).getProgress() >= 1000);

        preview.findViewById(R.id.playpause).performClick();
        assertFalse(preview.player.isPlaying());
    }

    @Test
    public void previewOfAFileThatCannotBeReadCloses() throws Exception {
        File file = new File(music, "broken.mp3");
        // An empty file; addException makes the shadow player throw IOException when this source
        // is set, and the preview responds by finishing with the playback-failed toast.
        new FileOutputStream(file).close();
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.fromFile(file)),
                new java.io.IOException("unreadable"));
        AudioPreview preview = open(AudioPreview.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/mpeg"));
        assertTrue(preview.isFinishing());
        assertEquals(app.getString(R.string.playback_failed), ShadowToast.getTextOfLatestToast());
    }
}
