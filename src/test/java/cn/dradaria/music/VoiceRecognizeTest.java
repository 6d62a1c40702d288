/*
 * Exercises voice recognition end to end. setUp starts OnlineStandIn and marks the guide shown.
 * hear writes samples to a cache file and points the recognizer's system properties at it.
 * openRecognizer walks from MainActivity through MusicMainActivity's menu to
 * VoiceRecognizeActivity. The tests match a noisy catalogue song, miss on a pure tone, and play a
 * history entry through a bound MediaPlaybackService, polling with OnlineStandIn.waitFor; tearDown
 * stops the server and clears both properties.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.component.appnavigation.WelcomePrefs;
import com.baidu.music.voice.recongnize.VoiceRecongnizeManager;
import stubserver.MusicApiServer;
import stubserver.MusicCatalogue;
import stubserver.MusicMedia;

/** Voice recognition against the catalogue of the online API stand-in, and its history. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecognizeTest {
    /**
     * Queried with recognize_music=1 to count songs marked as recognized.
     */
    static final Uri AUDIOS = Uri.parse("content://nubia.music/audios");

    Application app;
    MusicApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = OnlineStandIn.start();
        // With the guide marked shown, the launcher opens MusicMainActivity directly, which
        // openRecognizer relies on.
        WelcomePrefs.markWelcomeShown(app);
        // the library the test before left in the database
        app.getContentResolver().delete(Uri.parse("content://nubia.music/musicInfos"), null, null);
    }

    @After
    public void tearDown() {
        OnlineStandIn.stop();
        System.clearProperty(VoiceRecongnizeManager.INPUT_PROPERTY);
        System.clearProperty(VoiceRecongnizeManager.RATE_PROPERTY);
    }

    /** What the microphone hears: 16-bit samples at 8 kHz. */
    void hear(short[] samples) throws Exception {
        // The raw PCM file is written in native byte order, two bytes per sample.
        ByteBuffer bytes = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.nativeOrder());
        bytes.asShortBuffer().put(samples);
        File file = new File(app.getCacheDir(), "heard.pcm");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.array());
        }
        System.setProperty(VoiceRecongnizeManager.INPUT_PROPERTY, file.getPath());
        // The rate is 8000, matching the samples that playedNearby and the whistle produce.
        System.setProperty(VoiceRecongnizeManager.RATE_PROPERTY, "8000");
    }

    /** Two seconds from the middle of a catalogue song as a phone hears it: quieter, with noise. */
    short[] playedNearby(MusicCatalogue.Song song) {
        byte[] wav = MusicMedia.wav(song.title, song.artist.name, song.album.title, MusicMedia.toneOf(song.id),
                song.seconds, 128);
        // The last seconds*16000 bytes hold the samples: 16-bit at 8000 per second.
        // ByteBuffer.wrap sets the position to that offset, which the absolute getShort below has
        // to add itself.
        ByteBuffer pcm = ByteBuffer.wrap(wav, wav.length - song.seconds * 16000, song.seconds * 16000)
                .order(ByteOrder.LITTLE_ENDIAN);
        short[] out = new short[16000];
        // Seed 1 makes the noise, and so the test, the same on every run.
        Random noise = new Random(1);
        for (int i = 0; i < out.length; i++) {
            // Starts one second (8000 samples) into the data and takes 16000 samples, two seconds;
            // halving each sample and adding noise in [-1500, 1500] keeps it within a short.
            out[i] = (short) (pcm.getShort((8000 + i) * 2 + pcm.position()) / 2 + noise.nextInt(3001) - 1500);
        }
        return out;
    }

    /** Starts the program (the main screen starts the SDK), then opens the recognizer from its menu. */
    VoiceRecognizeActivity openRecognizer() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MusicMainActivity main = Robolectric.buildActivity(MusicMainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Waiting until the server has issued a client token ensures the main screen's SDK start
        // reached it before the menu is used.
        OnlineStandIn.waitFor(() -> !server.clientTokens().isEmpty());
        shadowOf(main).clickMenuItem(R.id.recognize);
        return Robolectric.buildActivity(VoiceRecognizeActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    VoiceRecognizeListActivity openHistory(VoiceRecognizeActivity screen) throws Exception {
        // The history icon sits in the action bar's custom view, not in the activity's own layout.
        screen.getActionBar().getCustomView().findViewById(R.id.recognize_list_icon).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(VoiceRecognizeListActivity.class, next).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recognizingACatalogueSongShowsItAndKeepsItInTheHistory() throws Exception {
        MusicCatalogue.Song song = server.catalogue().songs.get("3013");
        hear(playedNearby(song));
        VoiceRecognizeActivity screen = openRecognizer();

        screen.findViewById(R.id.recognize_button).performClick();
        // The result layout turning visible marks the end of recognition, which runs off the main
        // thread.
        OnlineStandIn.waitFor(() -> screen.findViewById(R.id.album_info_layout).getVisibility() == View.VISIBLE);
        assertEquals("Summer Glass", text(screen.getWindow().getDecorView(), R.id.voice_music_title));
        assertEquals(song.artist.name, text(screen.getWindow().getDecorView(), R.id.voice_music_artist));
        assertEquals(app.getString(R.string.recognize_again), text(screen.getWindow().getDecorView(), R.id.recognize_button));

        VoiceRecognizeListActivity history = openHistory(screen);
        ListView list = history.getListView();
        // The history list's count is polled until the row appears, and only then is a row built
        // with getView.
        OnlineStandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Summer Glass", text(row, R.id.recognize_list_music_title));
        assertEquals(song.artist.name, text(row, R.id.recognize_list_music_artist));
        // The row's date must equal what screen.currentDate() returns.
        assertEquals(screen.currentDate(), text(row, R.id.recognize_list_music_date));
    }

    @Test
    public void soundOfNoCatalogueSongIsReportedAsNoMatch() throws Exception {
        short[] whistle = new short[16000];
        for (int i = 0; i < whistle.length; i++) {
            // A 1530 Hz sine at amplitude 8000 over 16000 samples, two seconds at 8 kHz.
            whistle[i] = (short) (8000 * Math.sin(2 * Math.PI * 1530 * i / 8000.0));
        }
        hear(whistle);
        VoiceRecognizeActivity screen = openRecognizer();

        screen.findViewById(R.id.recognize_button).performClick();
        // A miss is detected by the voice_no_result toast. The result layout must stay gone, the
        // button must show start_recognize again, and no row may be marked recognize_music=1.
        OnlineStandIn.waitFor(() -> app.getString(R.string.voice_no_result).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.album_info_layout).getVisibility());
        assertEquals(app.getString(R.string.start_recognize), text(screen.getWindow().getDecorView(), R.id.recognize_button));
        try (Cursor c = app.getContentResolver().query(AUDIOS, null, "recognize_music=1", null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void historyPlaysARecognizedSongAndOpensThePlayer() throws Exception {
        MusicCatalogue.Song song = server.catalogue().songs.get("3021");
        ContentValues values = new ContentValues();
        values.put("type", 1);
        values.put("song_id", song.id);
        values.put("title", song.title);
        values.put("artist", song.artist.name);
        values.put("album", song.album.title);
        // The history row is made by inserting the song into musicInfos, then marking it
        // recognized with a date through an update on the returned row URI.
        Uri row = app.getContentResolver().insert(Uri.parse("content://nubia.music/musicInfos"), values);
        ContentValues record = new ContentValues();
        record.put("recognize_music", 1);
        record.put("date_recognize", "05.01");
        app.getContentResolver().update(row, record, null, null);

        ServiceController<MediaPlaybackService> controller = Robolectric.buildService(MediaPlaybackService.class).create();
        MediaPlaybackService service = controller.get();
        // Registering the created service's binder makes bindService calls from the screens
        // connect to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlaybackService.class), service.onBind(new Intent()));
        try {
            VoiceRecognizeListActivity history = openHistory(openRecognizer());
            ListView list = history.getListView();
            OnlineStandIn.waitFor(() -> list.getAdapter().getCount() == 1);
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

            assertEquals("cn.dradaria.music.PLAYBACK_VIEWER", shadowOf(history).getNextStartedActivity().getAction());
            OnlineStandIn.waitFor(() -> {
                // Each poll idles the looper of mCommandHandler, so queued playback commands run
                // before isPlaying is read.
                shadowOf(service.mCommandHandler.getLooper()).idle();
                return service.isPlaying();
            });
            assertEquals("Harbour Nights", service.getTrackName());
            // the stream player fetches the audio on its own thread
            OnlineStandIn.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("/media/audio/3021/")));
        } finally {
            // Destroying the service in finally tears it down even when an assertion fails.
            controller.destroy();
        }
    }
}
