/*
 * Fills the app's song provider through the application's content resolver, starts
 * MusicMainActivity and reads the number shown in each tile of its local page, then inserts one
 * more song and checks that the page follows. setUp mounts external storage and records the
 * welcome as shown before any activity is built. settle runs after each change because the counts
 * are not on screen at once.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import cn.dradaria.component.appnavigation.WelcomePrefs;

/** The main screen's local page shows the counts of what the provider holds. */
@RunWith(RobolectricTestRunner.class)
public class LocalPageTest {
    static final Uri SONGS = Uri.parse("content://nubia.music/musicInfos");

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WelcomePrefs.markWelcomeShown(RuntimeEnvironment.getApplication());
    }

    /**
     * parent_path is the path up to its last slash, e.g. /sdcard/Music/a/one.mp3 gives
     * /sdcard/Music/a, so two songs in one directory count as one folder; a path without a slash
     * makes substring throw.
     */
    static void addSong(String path, String title, String album, String artist) {
        ContentValues values = new ContentValues();
        values.put("type", 0);
        values.put("data", path);
        values.put("title", title);
        values.put("album", album);
        values.put("artist", artist);
        values.put("parent_path", path.substring(0, path.lastIndexOf('/')));
        RuntimeEnvironment.getApplication().getContentResolver().insert(SONGS, values);
    }

    /**
     * Every tile holds its own songs_count view, so the lookup is scoped to the tile first.
     */
    static String count(View page, int tile) {
        return ((TextView) page.findViewById(tile).findViewById(R.id.songs_count)).getText().toString();
    }

    /**
     * Twenty rounds of a 50 ms sleep, each followed by running what the main looper holds, about
     * one second in all, so results posted from other threads get applied.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void localPageCountsSongsAlbumsArtistsAndFolders() throws Exception {
        addSong("/sdcard/Music/a/one.mp3", "One", "First", "Ann");
        addSong("/sdcard/Music/a/two.mp3", "Two", "First", "Ann");
        addSong("/sdcard/Music/b/three.mp3", "Three", "Second", "Bob");

        MusicMainActivity main = Robolectric.buildActivity(MusicMainActivity.class).setup().get();
        settle();
        View page = main.findViewById(R.id.local_main_layout);
        // Three songs, two albums (First, Second), two artists (Ann, Bob), two folders (a, b) and
        // no playlists.
        assertEquals("3", count(page, R.id.local_music_layout));
        assertEquals("2", count(page, R.id.local_album_layout));
        assertEquals("2", count(page, R.id.local_artist_layout));
        assertEquals("2", count(page, R.id.local_folder_layout));
        assertEquals("0", count(page, R.id.local_playlist_layout));

        // A song added later reaches the page through the provider's change notification.
        addSong("/sdcard/Music/c/four.mp3", "Four", "Third", "Cy");
        settle();
        // Four brings a fourth song and a third folder, c.
        assertEquals("4", count(page, R.id.local_music_layout));
        assertEquals("3", count(page, R.id.local_folder_layout));
    }
}
