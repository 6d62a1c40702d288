/*
 * Tests the local library screens under Robolectric by writing rows straight into the music
 * content provider, opening each screen from its tile or from the intent another screen starts,
 * and checking both the list views and the provider's tables. settle() alternates real sleeps with
 * main-looper time, so background work and posted UI work both finish before each assertion.
 * bindPlayback plugs a real MediaPlaybackService into bind calls and registers media info for
 * every stored path, so taps that play songs need no real audio. It reads the paths when called,
 * so songs must be added before it.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.dradaria.component.appnavigation.WelcomePrefs;
import cn.dradaria.music.util.MusicUtils;

/** The local library screens, each opened from its tile on the main screen's local page. */
@RunWith(RobolectricTestRunner.class)
public class LocalLibraryTest {
    /**
     * Base URI of the music provider; helpers append table names such as musicInfos, audios,
     * playlists, playlistDatas and favorites.
     */
    static final String MUSIC = "content://nubia.music/";
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WelcomePrefs.markWelcomeShown(app);
    }

    /**
     * Returns the new row's id from the last segment of the returned URI. The parent path is the
     * text before the last slash, so "/sdcard/Music/a/banana.mp3" gives "/sdcard/Music/a", which
     * the folders screen lists.
     */
    long addSong(String path, String title, String album, String artist) {
        ContentValues values = new ContentValues();
        values.put("type", 0);
        values.put("data", path);
        values.put("title", title);
        values.put("album", album);
        values.put("artist", artist);
        values.put("parent_path", path.substring(0, path.lastIndexOf('/')));
        Uri uri = app.getContentResolver().insert(Uri.parse(MUSIC + "musicInfos"), values);
        return Long.parseLong(uri.getLastPathSegment());
    }

    /** Three songs in two folders, two albums and two artists. */
    void addLibrary() {
        // The titles test sorting and letter headers: a title starting with a digit, a lower-case
        // title and a capitalised one.
        addSong("/sdcard/Music/a/banana.mp3", "Banana", "First", "Ann");
        addSong("/sdcard/Music/b/apple.mp3", "apple", "Second", "Bob");
        addSong("/sdcard/Music/a/7rings.mp3", "7 Rings", "First", "Ann");
    }

    /**
     * Twenty rounds of 50 ms real sleep plus 50 ms of looper time, about one second of each: the
     * sleeps let worker threads progress, and idleFor runs posted and delayed main-thread work.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Opens the main screen and taps a tile of the local page; returns the screen it opens. */
    <T extends Activity> T openTile(int tile, Class<T> screen) throws InterruptedException {
        // Each call builds a fresh main screen, so a test can open several tiles in turn.
        MusicMainActivity main = Robolectric.buildActivity(MusicMainActivity.class).setup().get();
        settle();
        main.findViewById(tile).performClick();
        return open(shadowOf(main).getNextStartedActivity(), screen);
    }

    <T extends Activity> T open(Intent intent, Class<T> screen) throws InterruptedException {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, so the screen's lists lay out as on a device.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        settle();
        return activity;
    }

    /**
     * Builds every row through getView with no recycled view, so all rows are read, not only those
     * on screen.
     */
    static List<String> texts(AbsListView list, int textId) {
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * The query sorts by the column it reads, so the result is in that column's order, not
     * insertion order; an empty args array is passed on as null selection args.
     */
    List<String> column(String path, String column, String where, String... args) {
        Cursor c = app.getContentResolver().query(Uri.parse(MUSIC + path), new String[] { column },
                where, args.length == 0 ? null : args, column);
        List<String> values = new ArrayList<String>();
        while (c.moveToNext()) {
            values.add(c.getString(0));
        }
        c.close();
        return values;
    }

    /** Checks a row, which starts the list's action mode. */
    static void check(AbsListView list, int row) throws InterruptedException {
        list.setItemChecked(row, true);
        settle();
    }

    /** Clicks an item of the running action mode. */
    static void act(ActionMode mode, int item) throws InterruptedException {
        assertNotNull(mode);
        mode.getMenu().performIdentifierAction(item, 0);
        settle();
    }

    /** The system creates the playback service when a screen's play bar binds to it; the library's songs play. */
    MediaPlaybackService bindPlayback() {
        MediaPlaybackService service = Robolectric.buildService(MediaPlaybackService.class).create().get();
        shadowOf((Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlaybackService.class), service.onBind(new Intent()));
        // Each stored path gets a 3000 ms track with no preparation delay; a path added after this
        // call is not registered.
        for (String path : column("audios", "data", null)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        return service;
    }

    @Test
    public void songsTileListsSongsUnderLetterHeadersAndATapPlays() throws Exception {
        addLibrary();
        bindPlayback();
        TrackBrowserActivity songs = openTile(R.id.local_music_layout, TrackBrowserActivity.class);
        // Sorting ignores case, so "apple" falls between "7 Rings" and "Banana".
        assertEquals(Arrays.asList("7 Rings", "apple", "Banana"), texts(songs.listView, R.id.tone_name));
        assertEquals(Arrays.asList("Ann", "Bob", "Ann"), texts(songs.listView, R.id.tone_artist));
        // One header per row: "7 Rings" starts with a digit and goes under "#", and lower-case
        // "apple" goes under "A".
        assertEquals(Arrays.asList("#", "A", "B"), texts(songs.listView, R.id.gridgroup));
        assertEquals("3 songs", songs.footerView.getText().toString());

        // Position 1 is "apple"; the service must then hold that song's provider id and be
        // playing.
        songs.listView.performItemClick(null, 1, 0);
        settle();
        assertEquals(Long.parseLong(column("audios", "_id", "title=?", "apple").get(0)),
                MusicUtils.sService.getAudioId());
        assertTrue(MusicUtils.sService.isPlaying());

        // A song added while the list is open shows up, under its own letter.
        addSong("/sdcard/Music/b/cherry.mp3", "Cherry", "Second", "Bob");
        // The open list has to pick up the insert on its own while settling; no screen is
        // reopened.
        settle();
        assertEquals(Arrays.asList("7 Rings", "apple", "Banana", "Cherry"),
                texts(songs.listView, R.id.tone_name));
    }

    @Test
    public void foldersTileOpensOneFolderThroughThePickIntent() throws Exception {
        addLibrary();
        FolderBrowserActivity folders = openTile(R.id.local_folder_layout, FolderBrowserActivity.class);
        // Two songs share folder a, yet it is listed once, as the last segment of its parent path.
        assertEquals(Arrays.asList("a", "b"), texts(folders.mListView, R.id.folder_name));
        assertEquals(Arrays.asList("/sdcard/Music/a", "/sdcard/Music/b"),
                texts(folders.mListView, R.id.folder_path));

        folders.mListView.performItemClick(null, 0, 0);
        Intent pick = shadowOf(folders).getNextStartedActivity();
        // The folder click starts an intent that is resolved through the package manager, which
        // must pick TrackBrowserActivity.
        ResolveInfo target = app.getPackageManager().resolveActivity(pick, 0);
        assertEquals(TrackBrowserActivity.class.getName(), target.activityInfo.name);
        // The resolved class is set on the intent so open() can check and build it.
        pick.setClassName(app, target.activityInfo.name);
        TrackBrowserActivity songs = open(pick, TrackBrowserActivity.class);
        assertEquals("a", songs.getActionBar().getTitle().toString());
        assertEquals(Arrays.asList("7 Rings", "Banana"), texts(songs.listView, R.id.tone_name));
    }

    @Test
    public void albumAndArtistGridsOpenTheirSongsAndFavourThem() throws Exception {
        addLibrary();
        GridCategoryActivity albums = openTile(R.id.local_album_layout, GridCategoryActivity.class);
        assertEquals(Arrays.asList("First", "Second"), texts(albums.mList, R.id.item_text1));
        // Counts read "1 songs" for one song, as the resources format them.
        assertEquals(Arrays.asList("2 songs", "1 songs"), texts(albums.mList, R.id.item_text2));
        albums.mList.performItemClick(null, 0, 0);
        TrackBrowserActivity first = open(shadowOf(albums).getNextStartedActivity(),
                TrackBrowserActivity.class);
        assertEquals("First", first.getActionBar().getTitle().toString());
        assertEquals(Arrays.asList("7 Rings", "Banana"), texts(first.listView, R.id.tone_name));

        GridCategoryActivity artists = openTile(R.id.local_artist_layout, GridCategoryActivity.class);
        assertEquals(Arrays.asList("Ann", "Bob"), texts(artists.mList, R.id.item_text1));
        assertEquals(Arrays.asList("1 albums, 2 songs", "1 albums, 1 songs"),
                texts(artists.mList, R.id.item_text2));
        // Action mode on Bob: favourite adds his one song.
        check(artists.mList, 1);
        // Item 16 favours every song of the checked artist; the favourites subquery then finds
        // only that artist's one song.
        act(artists.actionMode, 16);
        assertEquals(Arrays.asList("apple"), column("audios", "title",
                "_id IN (SELECT audio_id FROM favorites)"));
    }

    @Test
    public void playlistIsCreatedFilledRenamedAndDeleted() throws Exception {
        addLibrary();
        PlaylistBrowserActivity playlists = openTile(R.id.local_playlist_layout,
                PlaylistBrowserActivity.class);
        // A fresh library starts with no playlists.
        assertEquals(0, playlists.mListView.getAdapter().getCount());

        // New playlist: the dialog offers a free default name; the user names it "Road".
        playlists.findViewById(R.id.new_playlist_btn).performClick();
        CreatePlaylistActivity create = open(shadowOf(playlists).getNextStartedActivityForResult().intent,
                CreatePlaylistActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // "New playlist 1" is the offered name while no playlist exists.
        assertEquals("New playlist 1", create.playlistNameEdit.getText().toString());
        create.playlistNameEdit.setText("Road");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        assertEquals(Arrays.asList("Road"), texts(playlists.mListView, R.id.tone_name));
        assertEquals(Arrays.asList("0 songs"), texts(playlists.mListView, R.id.tone_num));

        // Open it and add every local song.
        playlists.mListView.performItemClick(null, 0, 0);
        TrackBrowserActivity road = open(shadowOf(playlists).getNextStartedActivity(),
                TrackBrowserActivity.class);
        assertEquals("Road", road.getActionBar().getTitle().toString());
        // Menu item 31 on a playlist's track screen opens the screen that adds songs to it.
        assertTrue(shadowOf(road).clickMenuItem(31));
        PlaylistAddMusicActivity add = open(shadowOf(road).getNextStartedActivity(),
                PlaylistAddMusicActivity.class);
        assertEquals(3, add.mListView.getAdapter().getCount());
        // Adding with nothing selected leaves the add screen open.
        add.findViewById(R.id.add_music_toplaylist).performClick();
        settle();
        assertFalse(add.isFinishing());
        add.selectAllCheckBox.performClick();
        add.findViewById(R.id.add_music_toplaylist).performClick();
        settle();
        assertTrue(add.isFinishing());
        // The playlist screen and the playlists list both show the three added songs once the add
        // screen finishes.
        assertEquals(Arrays.asList("7 Rings", "apple", "Banana"), texts(road.listView, R.id.tone_name));
        assertEquals(Arrays.asList("3 songs"), texts(playlists.mListView, R.id.tone_num));

        // Removing a song from the playlist keeps the song itself.
        check(road.listView, 1);
        // Item 10 on a playlist's track list only removes the song from the playlist; the type=0
        // count below shows the song itself stays.
        act(road.actionMode, 10);
        assertEquals(Arrays.asList("7 Rings", "Banana"), texts(road.listView, R.id.tone_name));
        assertEquals(3, column("audios", "title", "type=0").size());

        // Rename through the action mode.
        check(playlists.mListView, 0);
        // Item 27 starts RenamePlaylist for the checked playlist.
        act(playlists.actionMode, 27);
        RenamePlaylist rename = open(shadowOf(playlists).getNextStartedActivity(), RenamePlaylist.class);
        rename.nameEditor.setText("Trip");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Arrays.asList("Trip"), texts(playlists.mListView, R.id.tone_name));

        // Delete through the action mode: the playlist and its entries go, the songs stay.
        check(playlists.mListView, 0);
        // Item 25 deletes the checked playlist, and its playlistDatas rows go with it.
        act(playlists.actionMode, 25);
        assertEquals(0, playlists.mListView.getAdapter().getCount());
        assertEquals(0, column("playlistDatas", "audio_id", null).size());
        assertEquals(3, column("audios", "title", "type=0").size());
    }

    @Test
    public void songIsFavouredAndUnfavoured() throws Exception {
        addLibrary();
        TrackBrowserActivity songs = openTile(R.id.local_music_layout, TrackBrowserActivity.class);
        // Row 2 of the sorted list is "Banana".
        check(songs.listView, 2);
        act(songs.actionMode, 16);
        // The action mode ends once the action has run, so the field is null again.
        assertEquals(null, songs.actionMode);

        TrackBrowserActivity favourites = openTile(R.id.local_favorite_layout, TrackBrowserActivity.class);
        assertEquals(Arrays.asList("Banana"), texts(favourites.listView, R.id.tone_name));
        // Favouring a checked favourite takes it out again; the open list follows.
        check(favourites.listView, 0);
        // Item 16 on a song that is already a favourite removes it, and the open favourites list
        // empties and shows its empty view.
        act(favourites.actionMode, 16);
        assertEquals(0, favourites.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void deleteRemovesSongsAndOnlyOnRequestTheirFiles() throws Exception {
        // Real files in the cache dir, so the file deletion can be checked; three bytes each are
        // enough for them to exist.
        File dir = new File(app.getCacheDir(), "music");
        dir.mkdirs();
        File keep = new File(dir, "keep.mp3");
        File gone = new File(dir, "gone.mp3");
        for (File f : new File[] { keep, gone }) {
            FileOutputStream out = new FileOutputStream(f);
            out.write(new byte[] { 1, 2, 3 });
            out.close();
        }
        addSong(keep.getPath(), "Keep", "X", "Ann");
        addSong(gone.getPath(), "Gone", "X", "Ann");
        // Called after the songs are added, since it registers media info only for paths already
        // stored.
        MediaPlaybackService service = bindPlayback();
        TrackBrowserActivity songs = openTile(R.id.local_music_layout, TrackBrowserActivity.class);
        assertEquals(Arrays.asList("Gone", "Keep"), texts(songs.listView, R.id.tone_name));
        // Playing "Keep" queues both songs, so the queue size of 2 shows the whole list went to
        // the service.
        songs.listView.performItemClick(null, 1, 0);
        settle();
        assertEquals(2, service.getQueueSize());

        // "Gone" with its file: the box under the question is ticked.
        check(songs.listView, 0);
        act(songs.actionMode, 10);
        DeleteItems delete = open(shadowOf(songs).getNextStartedActivityForResult().intent,
                DeleteItems.class);
        // Ticking the box also deletes the song's file.
        delete.selectAllBox.setChecked(true);
        // The screen shows its progress until the work is done: here the worker waits for the
        // service that it takes the song out of.
        synchronized (service) {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(delete.progressDialog.isShowing());
            assertFalse(delete.isFinishing());
        }
        // Releasing the monitor lets the blocked worker finish, after which the screen finishes.
        settle();
        assertTrue(delete.isFinishing());
        assertFalse(gone.exists());
        assertEquals(Arrays.asList("Keep"), texts(songs.listView, R.id.tone_name));
        // The deleted song leaves the play queue; the playing one stays.
        assertEquals(1, service.getQueueSize());
        assertEquals("Keep", service.getTrackName());

        // "Keep" without ticking the box leaves its file.
        check(songs.listView, 0);
        act(songs.actionMode, 10);
        delete = open(shadowOf(songs).getNextStartedActivityForResult().intent, DeleteItems.class);
        // The box stays unticked, so only the row goes; the file survives and no audio rows
        // remain.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(keep.exists());
        assertEquals(0, column("audios", "title", null).size());
    }

    @Test
    public void searchFindsByTitleAndArtistOnly() throws Exception {
        addLibrary();
        TrackBrowserActivity songs = openTile(R.id.local_music_layout, TrackBrowserActivity.class);
        // Menu item 30 opens the search screen.
        assertTrue(shadowOf(songs).clickMenuItem(30));
        QueryBrowserActivity search = open(shadowOf(songs).getNextStartedActivity(),
                QueryBrowserActivity.class);
        EditText box = (EditText) search.findViewById(R.id.searchbar);
        box.setText("ban");
        settle();
        assertEquals(Arrays.asList("Banana"), texts(search.mListView, R.id.line1));
        // "bob" matches only the second song's artist, so that song's title is listed.
        box.setText("bob");
        settle();
        assertEquals(Arrays.asList("apple"), texts(search.mListView, R.id.line1));
        box.setText("zzz");
        settle();
        assertEquals(0, search.mListView.getAdapter().getCount());
        // A query with no match empties the list and shows the empty text.
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void playlistAndFavouriteRulesCountEachSongOnce() throws Exception {
        long a = addSong("/sdcard/Music/a/a.mp3", "A", "X", "Ann");
        long b = addSong("/sdcard/Music/a/b.mp3", "B", "X", "Ann");
        long c = addSong("/sdcard/Music/a/c.mp3", "C", "X", "Ann");
        // The playlist is inserted straight into the provider, and its id is read from the
        // returned URI.
        Uri list = app.getContentResolver().insert(Uri.parse(MUSIC + "playlists"),
                playlistNamed("Mix"));
        long playlist = Long.parseLong(list.getLastPathSegment());

        // A duplicate id in one call is stored once.
        MusicUtils.addToPlaylist(app, new long[] { a, a, b }, playlist);
        settle();
        // True when every given id is in the playlist, in any order; false below as soon as one id
        // is missing.
        assertTrue(MusicUtils.isInPlaylist(app, playlist, new long[] { b, a }));
        assertFalse(MusicUtils.isInPlaylist(app, playlist, new long[] { a, c }));
        // b is already present, so only c is added.
        MusicUtils.addToPlaylist(app, new long[] { c, b }, playlist);
        settle();
        // column sorts by audio_id, so this checks that a, b and c each appear exactly once, not
        // the order they were added in.
        assertEquals(Arrays.asList(String.valueOf(a), String.valueOf(b), String.valueOf(c)),
                column("playlistDatas", "audio_id", null));

        MusicUtils.addToFavorites(app, new long[] { a, a });
        // Duplicates of one favourite still count as all favourites; one missing id or an empty
        // array gives false.
        assertTrue(MusicUtils.areFavorites(app, new long[] { a, a }));
        assertFalse(MusicUtils.areFavorites(app, new long[] { a, b }));
        assertFalse(MusicUtils.areFavorites(app, new long[0]));

        // A deleted song leaves its playlist and the favourites.
        app.getContentResolver().delete(Uri.parse(MUSIC + "musicInfos"), "_id=?",
                new String[] { String.valueOf(a) });
        // Deleting the song through musicInfos also removes its playlist entry and its favourite
        // row.
        assertEquals(Arrays.asList(String.valueOf(b), String.valueOf(c)),
                column("playlistDatas", "audio_id", null));
        assertEquals(0, column("favorites", "audio_id", null).size());
    }

    /**
     * Only the name is given; any other playlist columns are left to the provider.
     */
    static ContentValues playlistNamed(String name) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", name);
        return values;
    }
}
