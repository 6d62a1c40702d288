/*
 * Drives the app's online page end to end under Robolectric against a local music API server. Each
 * test opens the page through the launcher and waits for the public client token the app fetches.
 * It then exercises banners, search, charts, playback or song menus, and checks both the views and
 * what the server recorded or holds. openOnlinePage sets main, and search reads started intents
 * from main, so a test must open the page before it searches. Background work is awaited through
 * OnlineStandIn.waitFor, which idles the main looper between polls, and tearDown stops the server
 * after every test.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.component.appnavigation.WelcomePrefs;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.TopListItemView;
import stubserver.MusicApiServer;
import stubserver.MusicCatalogue;

/** The online page, search and charts against the online API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMusicTest {
    /**
     * Robolectric gives each test a new Application, so this is reassigned in every setUp.
     */
    Application app;
    /**
     * The running API server; tests read its recorded request paths, issued client tokens and
     * catalogue.
     */
    MusicApiServer server;
    /**
     * Null until openOnlinePage runs; search and several tests read started intents from it.
     */
    MusicMainActivity main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Starts the server before any activity exists, so the app's first requests find it; start
        // also clears cached SDK singletons left by the previous test's Application.
        server = OnlineStandIn.start();
        // Set before openOnlinePage builds the launcher, whose next started activity is then cast
        // to MusicMainActivity.
        WelcomePrefs.markWelcomeShown(app);
    }

    @After
    public void tearDown() {
        // Stops the server after each test, including failed ones, so the next setUp can bind
        // again.
        OnlineStandIn.stop();
    }

    OnlineCategoryFragment openOnlinePage() {
        OnlineCategoryFragment page = OnlineStandIn.openOnlinePage();
        // The page's host activity is kept so later steps can read the intents it starts.
        main = (MusicMainActivity) page.getActivity();
        return page;
    }

    SharedPreferences publicToken() {
        // Mode 0 is MODE_PRIVATE; the file name must match the one the app writes its public token
        // to.
        return app.getSharedPreferences("public_client_credentials_token", 0);
    }

    void waitForToken() throws Exception {
        // The default "" makes a missing key count as no token yet, so the wait continues rather
        // than failing on null.
        OnlineStandIn.waitFor(() -> publicToken().getString("access_token", "").length() > 0);
    }

    static void layout(View root) {
        // A fixed exact 720x1280 measure and layout makes the ListView create its child rows;
        // without it getChildAt(0) returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The titles the rows of a song list show. */
    static List<String> rowTitles(BaseMusiclistFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row for every position,
            // so titles do not depend on which rows happen to be attached.
            View row = fragment.adapter.getView(i, null, fragment.listView);
            titles.add(((TextView) row.findViewById(R.id.tone_name)).getText().toString());
        }
        return titles;
    }

    BaseMusiclistFragment search(OnlineCategoryFragment page, String keyword) throws Exception {
        page.searchBar.setText(keyword);
        // The click must start SearchResultActivity with the keyword under "key". Robolectric
        // records started activities without launching them, so the test builds that screen from
        // the same intent.
        page.getView().findViewById(R.id.searchicon).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(keyword, intent.getStringExtra("key"));
        SearchResultActivity screen = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        BaseMusiclistFragment fragment = (BaseMusiclistFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.result_fragment);
        // Leaves LOADING for a loaded, empty or LOAD_ERROR state; callers check which one it was.
        OnlineStandIn.waitFor(() -> fragment.state != BaseMusiclistFragment.State.LOADING);
        return fragment;
    }

    @Test
    public void onlinePageShowsTheStandInsFocusPicturesAndStoresThePublicToken() throws Exception {
        OnlineCategoryFragment page = openOnlinePage();
        // The banner is ready once the focus list has arrived and all four pages are built.
        OnlineStandIn.waitFor(() -> page.focusList != null && page.pageLayouts.size() == 4);

        waitForToken();
        MusicApiServer.Token issued = null;
        // Finds the issued token whose access token matches the stored one, which proves the app
        // stored a token the server actually issued.
        for (MusicApiServer.Token t : server.clientTokens()) {
            if (t.accessToken.equals(publicToken().getString("access_token", null))) {
                issued = t;
            }
        }
        assertTrue(issued != null);
        assertEquals(issued.sessionKey, publicToken().getString("session_key", null));
        assertEquals(issued.sessionSecret, publicToken().getString("session_secret", null));
        assertEquals(MusicMainActivity.APP_KEY, publicToken().getString("client_id", null));
        assertEquals(2592000, publicToken().getLong("expire_time", 0));

        // each banner page shows a focus picture of the stand-in and opens what it stands for
        String[][] expected = {
            {ArtistActivity.class.getName(), "artist_id", "1004"},
            {AlbumActivity.class.getName(), "album_id", "2001"},
            {TopicActivity.class.getName(), "code", "t101"},
            {AlbumActivity.class.getName(), "album_id", "2007"},
        };
        // For each page, the test waits until the server has been asked for that page's picture,
        // then clicks it and checks the target activity and its id extra.
        for (int i = 0; i < 4; i++) {
            // Copied into a local so the waitFor lambda can capture it.
            String code = expected[i][2];
            OnlineStandIn.waitFor(() -> server.requests().contains("/media/pic/focus/" + code + "/300.png"));
            ImageView picture = (ImageView) ((ViewGroup) page.pageLayouts.get(i)).getChildAt(0);
            picture.performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(expected[i][0], opened.getComponent().getClassName());
            assertEquals(code, opened.getStringExtra(expected[i][1]));
        }
    }

    @Test
    public void staleTokenIsRefusedByTheStandInAndReplaced() throws Exception {
        OnlineCategoryFragment page = openOnlinePage();
        waitForToken();
        String first = publicToken().getString("access_token", null);
        // Replacing the stored secret makes the next request the app signs fail on the server.
        publicToken().edit().putString("session_secret", "not-the-secret").commit();

        BaseMusiclistFragment refused = search(page, "harbour");
        // the wrongly signed request fails; the app asks for a new token, which then signs
        assertEquals(BaseMusiclistFragment.State.LOAD_ERROR, refused.state);
        // The default is first, so a missing key keeps the wait going instead of ending it.
        OnlineStandIn.waitFor(() -> !first.equals(publicToken().getString("access_token", first)));
        // At least two tokens: the one issued at start and the replacement.
        assertTrue(server.clientTokens().size() >= 2);
        // A second search, signed with the new token, finds all five harbour songs.
        assertEquals(5, search(page, "harbour").adapter.getCount());
    }

    @Test
    public void searchListsMatchingCatalogueSongsPagedAndNoneForAnUnknownWord() throws Exception {
        OnlineCategoryFragment page = openOnlinePage();
        waitForToken();

        BaseMusiclistFragment harbour = search(page, "harbour");
        // Row order must match the order in which the server returns the matches.
        assertEquals(List.of("Harbour Nights", "Farewell Song", "Harbour Wall", "Street Lamps", "Midnight Tea"),
                rowTitles(harbour));

        // "e" matches more songs than one page holds: the list grows page by page
        int matches = 0;
        // Counts the catalogue songs whose lowercased title, artist name and album title, joined
        // together, contain "e"; this is the total the search is expected to report.
        for (MusicCatalogue.Song s : server.catalogue().songs.values()) {
            if ((s.title + s.artist.name + s.album.title).toLowerCase().contains("e")) {
                matches++;
            }
        }
        // More than 20 matches ensures the result spans more than one page.
        assertTrue(matches > 20);
        BaseMusiclistFragment many = search(page, "e");
        assertEquals(20, many.adapter.getCount());
        assertEquals(matches, many.totalCount);
        // onComplete asks the list for more rows; the wait that follows expects every match to end
        // up in the adapter.
        many.onComplete();
        // matches is reassigned above, so the lambda needs this separate final copy.
        int all = matches;
        OnlineStandIn.waitFor(() -> many.adapter.getCount() == all);
        // The size of the title set equals the total only if no row repeats across the loaded
        // pages.
        assertEquals(all, new java.util.HashSet<>(rowTitles(many)).size());

        BaseMusiclistFragment none = search(page, "zzzz");
        assertEquals(0, none.adapter.getCount());
        assertEquals(app.getString(R.string.no_data_tip),
                ((TextView) none.emptyLayout.findViewById(R.id.empty_text)).getText().toString());
    }

    @Test
    public void chartsShowEachChartsFirstSongsAndTheChartScreenListsItInOrder() throws Exception {
        OnlineCategoryFragment page = openOnlinePage();
        page.getView().findViewById(R.id.layout_toplist).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DispatchFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // The charts entry opens DispatchFragmentActivity with index "2".
        assertEquals("2", intent.getStringExtra("index"));
        Activity charts = Robolectric.buildActivity(DispatchFragmentActivity.class, intent).setup().get();

        List<MusicCatalogue.Song> newSongs = server.catalogue().charts.get("1").songs;
        View root = charts.getWindow().getDecorView();
        // Chart items fill in asynchronously, so each poll lays the window out again and waits
        // until the fourth title of the first item shows chart "1"'s fourth song.
        OnlineStandIn.waitFor(() -> {
            layout(root);
            TopListItemView first = (TopListItemView) root.findViewById(R.id.toplistitem1);
            return first != null && newSongs.get(3).title.equals(
                    ((TextView) first.findViewById(R.id.topsong4)).getText().toString());
        });
        TopListItemView first = (TopListItemView) root.findViewById(R.id.toplistitem1);
        assertEquals(newSongs.get(0).title, ((TextView) first.findViewById(R.id.topsong1)).getText().toString());
        assertEquals(newSongs.get(1).title, ((TextView) first.findViewById(R.id.topsong2)).getText().toString());

        // Clicking the first chart item opens its detail screen with type "1".
        first.findViewById(R.id.topfragmentlayout).performClick();
        Intent detail = shadowOf(charts).getNextStartedActivity();
        assertEquals("1", detail.getStringExtra("type"));
        TopActivity top = Robolectric.buildActivity(TopActivity.class, detail).setup().get();
        BaseMusiclistFragment list = (BaseMusiclistFragment) top.getSupportFragmentManager()
                .findFragmentById(R.id.top_music_list);
        // The chart list first shows a page of 20; onComplete then loads the rest, until the row
        // count equals chart "1"'s song count.
        OnlineStandIn.waitFor(() -> list.adapter.getCount() == 20);
        list.onComplete();
        OnlineStandIn.waitFor(() -> list.adapter.getCount() == newSongs.size());
        List<String> expected = new ArrayList<>();
        for (MusicCatalogue.Song s : newSongs) {
            expected.add(s.title);
        }
        // The full list must match the chart in its exact order.
        assertEquals(expected, rowTitles(list));
    }

    /** The system creates the playback service when the app binds to it. */
    ServiceController<MediaPlaybackService> bindPlayback() {
        // Creates the service and registers its binder for its ComponentName, so when the app
        // binds to MediaPlaybackService it connects to this instance. Callers destroy the
        // controller in finally.
        ServiceController<MediaPlaybackService> controller =
                Robolectric.buildService(MediaPlaybackService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlaybackService.class), controller.get().onBind(new Intent()));
        return controller;
    }

    @Test
    public void tappedSearchResultPlaysThroughTheStreamPlayerFromTheStandIn() throws Exception {
        ServiceController<MediaPlaybackService> controller = bindPlayback();
        MediaPlaybackService service = controller.get();
        try {
            OnlineCategoryFragment page = openOnlinePage();
            waitForToken();
            BaseMusiclistFragment result = search(page, "harbour");
            layout(result.listView);
            // Taps the first row, which is the first harbour result.
            result.listView.performItemClick(result.listView.getChildAt(0), 0, 0);

            // A one-element array lets the lambda hand the duration out.
            long[] duration = new long[1];
            OnlineStandIn.waitFor(() -> {
                // Playback commands run on the service's own handler looper, so that looper is
                // idled on every poll as well as the main one.
                shadowOf(service.mCommandHandler.getLooper()).idle();
                duration[0] = service.getDuration();
                return duration[0] > 0;
            });
            assertTrue(service.isPlaying());
            // Playing asks for the song info and then the audio, both at bit rate 128.
            assertTrue(server.requests().contains("/rest/2.0/music/song/getInfos?bit=128&songid=3021"));
            assertTrue(server.requests().contains("/media/audio/3021/128.wav"));
            assertEquals("Harbour Nights", service.getTrackName());
            assertEquals(4000, duration[0]);
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void songTheApiRefusesIsReportedAndNotFetchedAgain() throws Exception {
        ServiceController<MediaPlaybackService> controller = bindPlayback();
        MediaPlaybackService service = controller.get();
        try {
            OnlineCategoryFragment page = openOnlinePage();
            waitForToken();
            BaseMusiclistFragment result = search(page, "harbour nights");
            // withdrawn from the catalogue between the search and the tap
            server.catalogue().songs.remove("3021");
            layout(result.listView);
            result.listView.performItemClick(result.listView.getChildAt(0), 0, 0);

            // Waits until the playback-failed toast is the latest toast and the service is not
            // playing.
            OnlineStandIn.waitFor(() -> {
                shadowOf(service.mCommandHandler.getLooper()).idle();
                return app.getString(R.string.playback_failed).equals(ShadowToast.getTextOfLatestToast())
                        && !service.isPlaying();
            });
            // the requests the tap made are answered; none follows by itself
            String info = "/rest/2.0/music/song/getInfos?bit=128&songid=3021";
            // After a pause and a main-looper idle, the info requests counted so far are those the
            // tap caused.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            int fetched = Collections.frequency(server.requests(), info);
            // A second pause with both loopers idled must add no further info request, so the
            // failure triggers no automatic refetch.
            Thread.sleep(500);
            shadowOf(service.mCommandHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fetched, Collections.frequency(server.requests(), info));
            assertFalse(service.isPlaying());
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void songMenuOfASearchResultAddsTheSongToFavourites() throws Exception {
        OnlineCategoryFragment page = openOnlinePage();
        waitForToken();
        BaseMusiclistFragment result = search(page, "lemonade");
        layout(result.listView);
        // Opens the menu of the first row.
        result.listView.getChildAt(0).findViewById(R.id.tone_item_click_layout).performClick();
        // Picks the menu entry by its text rather than its position.
        pick(R.string.addfavorite);
        assertEquals(app.getString(R.string.favo_success_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(MusicUtils.isFavorite(app, "3014"));
    }

    /** The online song ids the playlist holds. */
    List<String> playlistSongs(Uri playlist) {
        List<String> ids = new ArrayList<>();
        // Selects the song_id of each audio row linked to the playlist through playlistdatas,
        // ordered by song_id so the returned list has a stable order.
        Cursor c = app.getContentResolver().query(Uri.parse("content://nubia.music/audios"),
                new String[] { "song_id" }, "_id IN (SELECT audio_id FROM playlistdatas WHERE playlist_id=?)",
                new String[] { playlist.getLastPathSegment() }, "song_id");
        while (c.moveToNext()) {
            ids.add(c.getString(0));
        }
        c.close();
        return ids;
    }

    Intent newPlaylist(String name) {
        ContentValues values = new ContentValues();
        values.put("playlist_name", name);
        // Inserts the playlist directly through the provider and returns an intent whose data is
        // the new playlist's Uri; tests pass it to onActivityResult.
        return new Intent().setData(app.getContentResolver().insert(Uri.parse("content://nubia.music/playlists"), values));
    }

    static void pick(int text) {
        // Works on the most recent dialog; the order of pick calls must follow the order in which
        // the dialogs open.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (RuntimeEnvironment.getApplication().getString(text).equals(String.valueOf(items.getAdapter().getItem(i)))) {
                // After clicking, the main looper is idled so the item's handler and any dialog it
                // opens run before the next step.
                shadowOf(items).performItemClick(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only if no item of the latest dialog shows the requested text.
        throw new AssertionError("no menu item");
    }

    @Test
    public void newPlaylistFromASongsMenuHoldsThatSong() throws Exception {
        OnlineCategoryFragment page = openOnlinePage();
        waitForToken();
        BaseMusiclistFragment result = search(page, "lemonade");
        layout(result.listView);
        result.listView.getChildAt(0).findViewById(R.id.tone_item_click_layout).performClick();
        pick(R.string.add_to_playlist);
        pick(R.string.new_playlist);
        // Choosing New playlist starts CreatePlaylistActivity for a result; the test then supplies
        // that result itself.
        assertEquals(CreatePlaylistActivity.class.getName(), shadowOf(result.getActivity())
                .getNextStartedActivityForResult().intent.getComponent().getClassName());
        Intent road = newPlaylist("Road");
        // Hands the playlist intent back with request code 4 and RESULT_OK, and expects the song
        // to be added to it.
        result.onActivityResult(4, Activity.RESULT_OK, road);
        OnlineStandIn.waitFor(() -> playlistSongs(road.getData()).size() == 1);
        assertEquals(List.of("3014"), playlistSongs(road.getData()));
    }

    @Test
    public void selectAllPutsEverySongOfTheListIntoANewPlaylist() throws Exception {
        OnlineCategoryFragment page = openOnlinePage();
        waitForToken();
        BaseMusiclistFragment result = search(page, "harbour");
        layout(result.listView);
        // One row is checked before select all, so the playlist must end up with all five results,
        // not just the checked one.
        result.listView.setItemChecked(0, true);
        result.selectAllBox.setChecked(true);
        Intent all = newPlaylist("All");
        result.onActivityResult(4, Activity.RESULT_OK, all);
        OnlineStandIn.waitFor(() -> playlistSongs(all.getData()).size() == 5);
    }
}
