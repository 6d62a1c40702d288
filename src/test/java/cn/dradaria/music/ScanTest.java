package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.HandlerThread;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.MediaStoreFiles;

/** The scan walks storage, reads the files' tags into the library and honours the time filter. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    File music;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        music = new File(Environment.getExternalStorageDirectory(), "Music");
        // The system media provider's stand-in keeps files only, so the scan finds the songs itself.
        Robolectric.setupContentProvider(MediaStoreFiles.class, "media");
    }

    /** Opens the scan screen as the program does and waits until it reports the end. */
    static AlertDialog scan() throws Exception {
        final Activity activity = ScreenDriver.open("ScanMusicActivity", new Intent());
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        final TextView button = (TextView) dialog.findViewById(R.id.scan);
        ScreenDriver.waitFor(() -> activity.getString(R.string.scan_complete).contentEquals(button.getText()));
        // A progress message still queued may show the end while the last batch is being written;
        // the insert thread quits once it is written.
        final HandlerThread insert = ReflectionHelpers.getField(activity, "insertThread");
        ScreenDriver.waitFor(() -> !insert.isAlive());
        return dialog;
    }

    /** What the library shows: "title / artist / album" of every song, by title. */
    static List<String> library() {
        List<String> songs = new ArrayList<String>();
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                Uri.parse("content://nubia.music/audios"), new String[] {"title", "artist", "album"},
                null, null, "title");
        while (cursor.moveToNext()) {
            songs.add(cursor.getString(0) + " / " + cursor.getString(1) + " / " + cursor.getString(2));
        }
        cursor.close();
        return songs;
    }

    @Test
    public void scanFillsLibraryAndSkipsShortTracks() throws Exception {
        TaggedAudio.mp3(new File(music, "rock/long.mp3"), 70, 3, "Long Road", "The Walkers", "Far Away");
        TaggedAudio.mp3(new File(music, "short.mp3"), 20, 3, "Jingle", "Ads", "Spots");

        AlertDialog dialog = scan();

        assertEquals(Arrays.asList("Long Road / The Walkers / Far Away"), library());
        assertEquals(String.format(RuntimeEnvironment.getApplication().getString(R.string.filter_tip), 1),
                ((TextView) dialog.findViewById(R.id.filter_tip)).getText().toString());
    }

    @Test
    public void readsEachTagKindAndDuration() throws Exception {
        TaggedAudio.mp3v1(new File(music, "old.mp3"), 65, "Old Song", "Old Band", "Old Album");
        TaggedAudio.mp3(new File(music, "new.mp3"), 65, 4, "Café Noir", "Zoë", "Été");
        TaggedAudio.wav(new File(music, "take.wav"), 65, "Wave Take", "Studio", "Demos");
        TaggedAudio.mp3(new File(music, "lists/untitled.mp3"), 65, 3, "", "Nobody", "");

        scan();

        // Every file lasts over a minute, so none is filtered only if each duration was read.
        assertEquals(Arrays.asList("Café Noir / Zoë / Été", "Old Song / Old Band / Old Album",
                "Wave Take / Studio / Demos", "untitled / Nobody / untitled"), library());
    }

    @Test
    public void filterOffKeepsShortTracksAndRescanDropsDeletedFiles() throws Exception {
        File jingle = TaggedAudio.mp3(new File(music, "short.mp3"), 20, 3, "Jingle", "Ads", "Spots");
        TaggedAudio.mp3(new File(music, "long.mp3"), 70, 3, "Long Road", "The Walkers", "Far Away");

        // Settings shows the filter on, as the scan applies it; the user turns it off.
        Activity settings = ScreenDriver.open("SettingActivity", new Intent());
        ScreenDriver.row((ListView) settings.findViewById(R.id.msettings_up), 0);
        CompoundButton filter = (CompoundButton) settings.findViewById(R.id.timer_filter_switch);
        assertTrue(filter.isChecked());
        filter.performClick();

        scan();
        assertEquals(Arrays.asList("Jingle / Ads / Spots", "Long Road / The Walkers / Far Away"), library());

        assertTrue(jingle.delete());
        scan();
        assertEquals(Arrays.asList("Long Road / The Walkers / Far Away"), library());
    }
}
