/*
 * Exercises the online screens reached from the online page of MusicMainActivity against a
 * MusicApiServer that OnlineStandIn starts before each test and stops after it. A test taps a tile
 * or banner picture, follows the intent that screen started by building the named activity with
 * Robolectric, polls OnlineStandIn.waitFor until rows arrive, then compares the texts the rows
 * make with the server's MusicCatalogue and with the request paths the server logged. Signing in
 * goes through the server's authorize endpoint plus an account in the AccountManager shadow; the
 * playback tests bind an in-process MediaPlaybackService and read the metachanged broadcasts it
 * sends.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.component.appnavigation.WelcomePrefs;
import com.baidu.music.oauth.OAuthHelper;
import stubserver.MusicApiServer;
import stubserver.MusicCatalogue;

/** The online screens the online page leads to, run against the online API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineBrowseTest {
    /**
     * Prefix of every API path the tests look for in server.requests(); each is compared together
     * with its whole query string.
     */
    static final String API = "/rest/2.0/music/";

    Application app;
    /**
     * Started in setUp and stopped in tearDown, so it serves the current test only.
     */
    MusicApiServer server;
    /**
     * Set by openOnlinePage; tile and banner read started intents from it, so it is null until a
     * page has been opened.
     */
    MusicMainActivity main;
    OnlineCategoryFragment page;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = OnlineStandIn.start();
        WelcomePrefs.markWelcomeShown(app);
    }

    @After
    public void tearDown() {
        OnlineStandIn.stop();
    }

    void openOnlinePage() {
        page = OnlineStandIn.openOnlinePage();
        main = (MusicMainActivity) page.getActivity();
    }

    /** Taps a tile of the online page and opens the screen it starts. */
    <T extends Activity> T tile(int id, Class<T> type) throws Exception {
        // Each call opens a fresh online page, so a second tile call, as in the radio test, does
        // not reuse the first page.
        openOnlinePage();
        page.getView().findViewById(id).performClick();
        return follow(main, type);
    }

    /** Taps the n-th picture of the online page's banner and opens the screen it starts. */
    <T extends Activity> T banner(int n, Class<T> type) throws Exception {
        openOnlinePage();
        // The banner is ready once focusList is set and four page layouts exist; n indexes those
        // layouts, and the click goes to the first child of the chosen one.
        OnlineStandIn.waitFor(() -> page.focusList != null && page.pageLayouts.size() == 4);
        ((ViewGroup) page.pageLayouts.get(n)).getChildAt(0).performClick();
        return follow(main, type);
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // can be followed once, and a screen that started nothing fails here with a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() carries the new screen through create, start and resume, so its first load has
        // begun by the time follow returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's own adapter, without the footer rows a ScrollRefreshListView adds. */
    static Adapter rows(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        // With footer rows attached, getAdapter returns a HeaderViewListAdapter whose count
        // includes them: two artists plus one footer count 3 there but 2 in the wrapped adapter.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The texts of view id in every row the list's adapter makes. */
    static List<String> texts(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, so rows
            // off screen are read too and nothing depends on the list's layout.
            View row = rows(list).getView(i, null, list);
            // Every row must hold a TextView with that id, or this throws.
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    static List<String> songTitles(BaseMusiclistFragment list) {
        return texts(list.getListView(), R.id.tone_name);
    }

    static List<String> titles(List<MusicCatalogue.Song> songs) {
        List<String> out = new ArrayList<>();
        for (MusicCatalogue.Song s : songs) {
            out.add(s.title);
        }
        return out;
    }

    static void waitLoaded(BaseMusiclistFragment list) throws Exception {
        // Any state other than LOADING and NETWORK_UNAVAIL ends the wait, including one that
        // reports a failure; the title comparison that follows is what catches a failed load.
        OnlineStandIn.waitFor(() -> list.state != BaseMusiclistFragment.State.LOADING
                && list.state != BaseMusiclistFragment.State.NETWORK_UNAVAIL);
    }

    static String emptyText(View root) {
        return ((TextView) root.findViewById(R.id.empty_layout).findViewById(R.id.empty_text)).getText().toString();
    }

    /** Signs the user in on the stand-in's authorize page and keeps the token as the SDK's login does. */
    void signIn(String user) throws Exception {
        // The authorize request names the user directly; redirects are not followed so the 302
        // itself can be read, and its Location header is what saveToken is given.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/oauth/2.0/authorize?response_type=token"
                + "&client_id=" + MusicMainActivity.APP_KEY + "&redirect_uri=bdconnect://success"
                + "&scope=music_userdata_basic&username=" + user).openConnection();
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        OAuthHelper.saveToken(app, c.getHeaderField("Location"));
        shadowOf(AccountManager.get(app)).addAccount(new Account(user, "com.ztemt"));
    }

    /**
     * Size of the shadow's broadcast list when markBroadcasts last ran; waitPlaying reads only
     * broadcasts after it, so the mark must come right before the tap that starts playback.
     */
    int broadcastsBefore;

    /** Remembers where the broadcasts of what the test does next begin. */
    void markBroadcasts() {
        broadcastsBefore = shadowOf(app).getBroadcastIntents().size();
    }

    ServiceController<MediaPlaybackService> bindPlaybackService() {
        // The service is created in this process and its binder registered for
        // MediaPlaybackService's component, so a bind from the app gets this very instance;
        // callers destroy the controller in a finally block.
        ServiceController<MediaPlaybackService> controller = Robolectric.buildService(MediaPlaybackService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlaybackService.class), controller.get().onBind(new Intent()));
        return controller;
    }

    /** Waits until the service plays, then checks it started with the first of songs and queued them all. */
    void waitPlaying(MediaPlaybackService service, List<MusicCatalogue.Song> songs) throws Exception {
        OnlineStandIn.waitFor(() -> {
            // Each poll runs what mCommandHandler's looper holds, so queued playback commands are
            // carried out before isPlaying is checked.
            shadowOf(service.mCommandHandler.getLooper()).idle();
            return service.isPlaying() && service.getQueueSize() > 0;
        });
        // The queue must hold exactly as many entries as the songs given.
        assertEquals(songs.size(), service.getQueueSize());
        String first = null;
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the first metachanged broadcast after the mark counts: for songs A, B, C a later
        // change to B leaves first at A's title.
        for (Intent intent : sent.subList(broadcastsBefore, sent.size())) {
            if ("cn.dradaria.music.metachanged".equals(intent.getAction()) && first == null) {
                first = intent.getStringExtra("track");
            }
        }
        assertEquals(songs.get(0).title, first);
    }

    @Test
    public void playlistTileListsThePlaylistsTheTagFilterNarrowsThemAndOneOpensWithItsSongs() throws Exception {
        TopicListActivity lists = tile(R.id.layout_playlist, TopicListActivity.class);
        GridView grid = (GridView) lists.findViewById(R.id.online_chart_grid);
        // Without a tag filter all six of the catalogue's playlists show.
        OnlineStandIn.waitFor(() -> grid.getAdapter().getCount() == 6);
        assertEquals(List.of("Quiet evening", "Summer drive", "Dance floor", "Road songs", "Deep focus",
                "Heartbreak ballads"), texts(grid, R.id.topic_item_name));
        // "全部" (all) asks without a tag
        assertTrue(server.requests().contains(API + "officialdiy/getGeDanList?page_no=1&page_size=20"));

        // The tag picker is started for a result; its tags appear in a dialog the picker shows.
        lists.getActionBar().getCustomView().findViewById(R.id.letter_select_button).performClick();
        Intent pick = shadowOf(lists).getNextStartedActivityForResult().intent;
        TopicTypeActivity types = Robolectric.buildActivity(TopicTypeActivity.class, pick).setup().get();
        GridView tags = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.letters_grid);
        // Each poll moves the main looper's clock on by 100 ms, so tasks posted with a delay also
        // run.
        OnlineStandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return tags.getAdapter().getCount() == 4;
        });
        assertEquals(List.of("Relax", "Pop", "Rock", "Ballad"), texts(tags, R.id.topic_type));
        // Position 1 is Pop; tapping it must finish the picker.
        tags.getAdapter().getView(1, null, tags).findViewById(R.id.topic_type).performClick();
        assertTrue(types.isFinishing());
        // The picker's result code and intent are handed to the list screen through receiveResult,
        // matched by the request intent the list started.
        shadowOf(lists).receiveResult(pick, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        // Only the two Pop playlists remain.
        OnlineStandIn.waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(List.of("Summer drive", "Dance floor"), texts(grid, R.id.topic_item_name));
        assertEquals("Pop", ((TextView) lists.findViewById(R.id.type_text)).getText().toString());

        // Position 1 of the filtered grid is Dance floor, whose screen shows its title and its
        // tag.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        OnlinePlaylistActivity playlist = follow(lists, OnlinePlaylistActivity.class);
        assertEquals("Dance floor", playlist.getTitle().toString());
        assertEquals("Pop", ((TextView) playlist.findViewById(R.id.playlist_tag)).getText().toString());
        BaseMusiclistFragment songs = (BaseMusiclistFragment) playlist.getSupportFragmentManager()
                .findFragmentById(R.id.top_music_list);
        waitLoaded(songs);
        // The shown titles must equal the catalogue's songs of that list, in order.
        assertEquals(titles(server.catalogue().lists.get("5003").songs), songTitles(songs));
    }

    @Test
    public void playIconOfAPlaylistPlaysAllItsSongs() throws Exception {
        ServiceController<MediaPlaybackService> controller = bindPlaybackService();
        try {
            TopicListActivity lists = tile(R.id.layout_playlist, TopicListActivity.class);
            GridView grid = (GridView) lists.findViewById(R.id.online_chart_grid);
            OnlineStandIn.waitFor(() -> grid.getAdapter().getCount() == 6);
            markBroadcasts();
            // Position 3 of the unfiltered grid is Road songs; its play icon must queue all of
            // that list's songs.
            grid.getAdapter().getView(3, null, grid).findViewById(R.id.playall).performClick();
            waitPlaying(controller.get(), server.catalogue().lists.get("5004").songs);
        } finally {
            controller.destroy();
        }
    }

    @Test
    public void collectingAPlaylistNeedsTheAccountThenCopiesItToTheUsersCloud() throws Exception {
        TopicListActivity lists = tile(R.id.layout_playlist, TopicListActivity.class);
        GridView grid = (GridView) lists.findViewById(R.id.online_chart_grid);
        OnlineStandIn.waitFor(() -> grid.getAdapter().getCount() == 6);
        // Position 1 of the unfiltered grid is Summer drive, whose songs the copy must carry.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        OnlinePlaylistActivity playlist = follow(lists, OnlinePlaylistActivity.class);
        BaseMusiclistFragment songs = (BaseMusiclistFragment) playlist.getSupportFragmentManager()
                .findFragmentById(R.id.top_music_list);
        waitLoaded(songs);

        // without an account nothing reaches the cloud
        playlist.findViewById(R.id.playlist_collect).performClick();
        assertEquals(app.getString(R.string.collect_fail_not_login), ShadowToast.getTextOfLatestToast());
        // No logged request may mention favorite/ while signed out.
        assertFalse(server.requests().toString().contains("favorite/"));

        signIn("ann");
        playlist.findViewById(R.id.playlist_collect).performClick();
        OnlineStandIn.waitFor(() -> app.getString(R.string.collect_success).equals(ShadowToast.getTextOfLatestToast()));
        // ann had no lists before, so the single list the server holds for her is the copy.
        MusicApiServer.UserList copy = server.user("ann").lists.values().iterator().next();
        assertEquals("Summer drive", copy.title);
        List<String> ids = new ArrayList<>();
        for (MusicCatalogue.Song s : server.catalogue().lists.get("5002").songs) {
            ids.add(s.id);
        }
        // The copy holds the playlist's song ids in the catalogue's order.
        assertEquals(ids, copy.songs);
    }

    @Test
    public void topicBannerOpensTheTopicWithItsSongs() throws Exception {
        // Picture 2 of the banner leads to a topic, whose name shows as the action bar title.
        TopicActivity topic = banner(2, TopicActivity.class);
        assertEquals("Songs for a rainy day", topic.getActionBar().getTitle().toString());
        BaseMusiclistFragment songs = (BaseMusiclistFragment) topic.getSupportFragmentManager()
                .findFragmentById(R.id.topic_music_list);
        waitLoaded(songs);
        assertEquals(titles(server.catalogue().topics.get("t101").songs), songTitles(songs));
    }

    @Test
    public void singerTileOpensAreaListsAndTheLetterFilterNarrowsThem() throws Exception {
        DispatchFragmentActivity types = tile(R.id.layout_singer, DispatchFragmentActivity.class);
        // the carousel asks for twelve hot artists
        OnlineStandIn.waitFor(() -> server.requests().contains(API + "artist/artistlist?order=1&page_no=1&page_size=12"));
        assertEquals("Chinese male", ((TextView) types.findViewById(R.id.china_man)).getText().toString());
        types.findViewById(R.id.china_man).performClick();
        ArtistlistActivity artists = follow(types, ArtistlistActivity.class);
        ListView list = (ListView) artists.findViewById(android.R.id.list);
        // china_man lists two artists.
        OnlineStandIn.waitFor(() -> rows(list).getCount() == 2);
        assertEquals(List.of("Chen Hao", "Ding Wei"), texts(list, R.id.artist_name));
        // The whole query string is compared, so parameter order matters as much as the values.
        assertTrue(server.requests().contains(API + "artist/artistlist?area=1&order=1&page_no=1&page_size=20&sex=1"));

        // Position 0 of the picker is the hot-artist entry, so letters start at 1 and position 4
        // is D, sent as abc=D.
        assertEquals(List.of("Ding Wei"), pickLetter(artists, 4));
        assertEquals("D", ((TextView) artists.findViewById(R.id.artist_type_text)).getText().toString());
        assertTrue(server.requests().contains(API + "artist/artistlist?abc=D&area=1&order=1&page_no=1&page_size=20&sex=1"));
        // Position 26 is a letter no artist has: the list empties and the empty view says there is
        // no data.
        assertEquals(List.of(), pickLetter(artists, 26));
        assertEquals(app.getString(R.string.no_data_tip), emptyText(artists.findViewById(R.id.artist_list_fragment)));
        // the first entry, hot artists, drops the letter again
        assertEquals(List.of("Chen Hao", "Ding Wei"), pickLetter(artists, 0));
    }

    @Test
    public void letterFilterStillNarrowsTheArtistListAfterTheScreenIsRecreated() throws Exception {
        DispatchFragmentActivity types = tile(R.id.layout_singer, DispatchFragmentActivity.class);
        types.findViewById(R.id.china_man).performClick();
        Intent intent = shadowOf(types).getNextStartedActivity();
        // recreate() rebuilds the screen as a configuration change does, so the letter picked
        // afterwards must reach the new fragment.
        ArtistlistActivity artists = Robolectric.buildActivity(ArtistlistActivity.class, intent).setup().recreate().get();
        ListView list = (ListView) artists.findViewById(android.R.id.list);
        OnlineStandIn.waitFor(() -> rows(list).getCount() == 2);
        assertEquals(List.of("Ding Wei"), pickLetter(artists, 4));
    }

    /** Opens the letter picker of the artist list, taps the letter at position and returns the names shown then. */
    static List<String> pickLetter(ArtistlistActivity artists, int position) throws Exception {
        artists.getActionBar().getCustomView().findViewById(R.id.letter_select_button).performClick();
        // The letter picker is started for a result, like the tag picker of the playlist screen.
        Intent pick = shadowOf(artists).getNextStartedActivityForResult().intent;
        ArtistLetterActivity letters = Robolectric.buildActivity(ArtistLetterActivity.class, pick).setup().get();
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.letters_grid);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.letter_btn).performClick();
        // The letter screen must finish as soon as a letter is tapped.
        assertTrue(letters.isFinishing());
        ListView list = (ListView) artists.findViewById(android.R.id.list);
        // The fragment is looked up before the result arrives, so the wait below watches the
        // fragment that receives the letter.
        BaseListFragment fragment = (BaseListFragment) artists.getSupportFragmentManager()
                .findFragmentById(R.id.artist_list_fragment);
        shadowOf(artists).receiveResult(pick, shadowOf(letters).getResultCode(), shadowOf(letters).getResultIntent());
        // the list starts again at page 1: done when that page came (or the empty view says why not)
        OnlineStandIn.waitFor(() -> fragment.currentPage > 1
                || !emptyText(fragment.getView()).equals(artists.getString(R.string.wait_loading)));
        return texts(list, R.id.artist_name);
    }

    @Test
    public void artistScreenShowsInfoSongsAndAlbumsAndAnAlbumOpensWithItsSongs() throws Exception {
        DispatchFragmentActivity types = tile(R.id.layout_singer, DispatchFragmentActivity.class);
        types.findViewById(R.id.china_woman).performClick();
        ArtistlistActivity artists = follow(types, ArtistlistActivity.class);
        ListView list = (ListView) artists.findViewById(android.R.id.list);
        // china_woman lists a single artist, Lin Yue, whose row opens the artist screen.
        OnlineStandIn.waitFor(() -> rows(list).getCount() == 1);
        list.performItemClick(rows(list).getView(0, null, list), 0, 0);

        ArtistActivity artist = follow(artists, ArtistActivity.class);
        assertEquals("Lin Yue", ((TextView) artist.findViewById(R.id.name)).getText().toString());
        List<MusicCatalogue.Song> linYue = server.catalogue().songsOfArtist("1001", false);
        // mArtist is set once the artist's details arrive; the counts are read only after that.
        OnlineStandIn.waitFor(() -> artist.mArtist != null);
        // Each count label is its string resource followed by the number, e.g. the song label plus
        // the size of Lin Yue's song list.
        assertEquals(app.getString(R.string.singer_song_text) + linYue.size(),
                ((TextView) artist.findViewById(R.id.songs_count)).getText().toString());
        assertEquals(app.getString(R.string.album) + "1",
                ((TextView) artist.findViewById(R.id.albums_count)).getText().toString());
        waitLoaded(artist.musicFragment);
        assertEquals(titles(linYue), songTitles(artist.musicFragment));

        // Switching to the albums tab fills albumFragment, which must list one album, Paper Moon.
        artist.findViewById(R.id.tab_albums).performClick();
        ListView albums = artist.albumFragment.getListView();
        OnlineStandIn.waitFor(() -> rows(albums).getCount() == 1);
        assertEquals(List.of("Paper Moon"), texts(albums, R.id.album_name));
        albums.performItemClick(rows(albums).getView(0, null, albums), 0, 0);

        AlbumActivity album = follow(artist, AlbumActivity.class);
        waitLoaded(album.musicListFragment);
        assertEquals(titles(server.catalogue().albums.get("2001").songs), songTitles(album.musicListFragment));
    }

    @Test
    public void losslessEntryListsOnlyArtistsWithLosslessSongs() throws Exception {
        DispatchFragmentActivity types = tile(R.id.layout_singer, DispatchFragmentActivity.class);
        types.findViewById(R.id.lossless_artists).performClick();
        LosslessArtistListActivity lossless = follow(types, LosslessArtistListActivity.class);
        assertEquals(app.getString(R.string.artist_type_lossless), lossless.getTitle().toString());
        ListView list = (ListView) lossless.findViewById(android.R.id.list);
        // The wait ends on the first row; the assertion then needs exactly Night Ferry, so any
        // other artist listed fails the test.
        OnlineStandIn.waitFor(() -> rows(list).getCount() > 0);
        assertEquals(List.of("Night Ferry"), texts(list, R.id.artist_name));
        assertTrue(server.requests().contains(API + "artist/artistlist?lossless=1&order=1&page_no=1&page_size=20"));
    }

    @Test
    public void albumBannerOpensTheAlbumWithItsSongs() throws Exception {
        // Picture 1 of the banner opens an album screen whose song count and list must match album
        // 2001 of the catalogue.
        AlbumActivity album = banner(1, AlbumActivity.class);
        assertEquals("Paper Moon, the debut album of Lin Yue", album.getTitle().toString());
        List<MusicCatalogue.Song> songs = server.catalogue().albums.get("2001").songs;
        OnlineStandIn.waitFor(() -> album.mAlbum != null);
        assertEquals(app.getString(R.string.singer_song_text) + songs.size(),
                ((TextView) album.findViewById(R.id.songs_count)).getText().toString());
        waitLoaded(album.musicListFragment);
        assertEquals(titles(songs), songTitles(album.musicListFragment));
    }

    @Test
    public void radioChannelPlaysItsSongsAndIsOfferedAsTheRecentChannel() throws Exception {
        ServiceController<MediaPlaybackService> controller = bindPlaybackService();
        try {
            RadioActivity radio = tile(R.id.layout_radio, RadioActivity.class);
            ListView channels = (ListView) radio.findViewById(R.id.list_channel);
            // The channel list has an adapter only once the channels have arrived.
            OnlineStandIn.waitFor(() -> channels.getAdapter() != null);
            // Eight rows: two group rows, Public channels and Artist channels, each followed by
            // three channels.
            assertEquals(List.of("Public channels", "Spring", "Classics", "Chill",
                    "Artist channels", "Lin Yue", "Mia Torres", "Hana Seo"), texts(channels, R.id.radio_item_name));

            // public channel ids hold letters: such a channel is remembered but asks for nothing
            int before = radioRequests();
            channels.performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
            // The 200 ms sleep and the idle give any request time to be sent before the count is
            // compared.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before, radioRequests());

            markBroadcasts();
            // Position 6 is Mia Torres, the second channel of the catalogue's second radio group;
            // playing it asks for artist 1004 from page 0.
            channels.performItemClick(channels.getAdapter().getView(6, null, channels), 6, 6);
            waitPlaying(controller.get(), server.catalogue().radio.get(1).channels.get(1).songs);
            assertTrue(server.requests().contains(API + "radio/artistsonglist?artist_id=1004&page_no=0&page_size=20"));

            // Opening the radio screen again puts a recent-channel row at the top, followed by the
            // channel just played.
            RadioActivity again = tile(R.id.layout_radio, RadioActivity.class);
            ListView recent = (ListView) again.findViewById(R.id.list_channel);
            OnlineStandIn.waitFor(() -> recent.getAdapter() != null);
            assertEquals(List.of(app.getString(R.string.recent_channel), "Mia Torres"),
                    texts(recent, R.id.radio_item_name).subList(0, 2));
        } finally {
            controller.destroy();
        }
    }

    /**
     * Counts every logged request under API + radio/, whatever the endpoint.
     */
    int radioRequests() {
        int count = 0;
        for (String request : server.requests()) {
            if (request.startsWith(API + "radio/")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void cloudPlaylistScreenCreatesFillsAndDeletesAListOnTheStandIn() throws Exception {
        // the developer screen adds three fixed song ids: the stand-in's catalogue gets songs of those ids
        for (String id : new String[] { "23473715", "14950804", "14892464" }) {
            MusicCatalogue.Song song = new MusicCatalogue.Song();
            song.id = id;
            song.title = "Song " + id;
            // Each added song borrows album 2001 and that album's artist.
            song.album = server.catalogue().albums.get("2001");
            song.artist = song.album.artist;
            server.catalogue().songs.put(id, song);
        }
        signIn("bob");
        Intent entry = new Intent().setClassName(app, "cn.dradaria.music.CloudPlaylistActivity");
        // The screen must be declared for the package manager to resolve it by class name.
        assertNotNull(app.getPackageManager().resolveActivity(entry, 0));
        CloudPlaylistActivity cloud = Robolectric.buildActivity(CloudPlaylistActivity.class, entry).setup().get();
        ListView lists = (ListView) cloud.findViewById(R.id.playlist_list);

        cloud.findViewById(R.id.create_playlist).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.playlistname)).setText("Road trip");
        // Saving the dialog with a name must create the list on the server for bob.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        OnlineStandIn.waitFor(() -> server.user("bob").lists.size() == 1);
        MusicApiServer.UserList created = server.user("bob").lists.values().iterator().next();
        assertEquals("Road trip", created.title);

        // Refresh reads the lists back; the single row shows the server's name and id for the new
        // list.
        cloud.findViewById(R.id.refresh_playlist).performClick();
        OnlineStandIn.waitFor(() -> lists.getAdapter().getCount() == 1);
        assertEquals(List.of("Road trip"), texts(lists, R.id.playlist_name));
        assertEquals(List.of(created.id), texts(lists, R.id.playlist_id));

        // Row 0 is the only list; its add button must fill it with the three songs in that order.
        lists.getAdapter().getView(0, null, lists).findViewById(R.id.playlist_add_music).performClick();
        OnlineStandIn.waitFor(() -> created.songs.size() == 3);
        assertEquals(List.of("23473715", "14950804", "14892464"), created.songs);

        // Its delete button removes the list, leaving bob with none.
        lists.getAdapter().getView(0, null, lists).findViewById(R.id.playlist_del).performClick();
        OnlineStandIn.waitFor(() -> server.user("bob").lists.isEmpty());
    }

    @Test
    public void listsLostTheNetworkShowItAndTheirRetryLoadsOnceItIsBack() throws Exception {
        openOnlinePage();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        List<Activity> screens = new ArrayList<>();
        // The network is dropped only while each screen is built, so its first load finds none,
        // and is restored before the next tile is tapped.
        for (int tile : new int[] { R.id.layout_radio, R.id.layout_playlist }) {
            page.getView().findViewById(tile).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            shadowOf(cm).setActiveNetworkInfo(null);
            screens.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get());
            shadowOf(cm).setActiveNetworkInfo(network);
        }
        page.getView().findViewById(R.id.layout_singer).performClick();
        DispatchFragmentActivity types = follow(main, DispatchFragmentActivity.class);
        types.findViewById(R.id.china_man).performClick();
        Intent intent = shadowOf(types).getNextStartedActivity();
        // For the artist list it goes down only after the type screen exists, so only the list's
        // first load meets a missing network.
        shadowOf(cm).setActiveNetworkInfo(null);
        screens.add(Robolectric.buildActivity(ArtistlistActivity.class, intent).setup().get());
        // Idling runs what each screen posted after its failed load.
        shadowOf(Looper.getMainLooper()).idle();

        for (Activity screen : screens) {
            View empty = screen.findViewById(R.id.empty_layout);
            // The screen's class name labels a failure; the empty text is looked up from the decor
            // view, so it may sit anywhere in the window.
            assertEquals(screen.getClass().getSimpleName(), app.getString(R.string.network_unavailable), emptyText(screen.getWindow().getDecorView()));
            assertTrue(empty.findViewById(R.id.refresh_btn).isShown());
        }
        // With the network back, each screen's retry button loads its list again.
        shadowOf(cm).setActiveNetworkInfo(network);
        for (Activity screen : screens) {
            screen.findViewById(R.id.empty_layout).findViewById(R.id.refresh_btn).performClick();
        }
        // screens holds radio, playlists and artist list in that order, as built above.
        ListView radio = (ListView) screens.get(0).findViewById(R.id.list_channel);
        GridView lists = (GridView) screens.get(1).findViewById(R.id.online_chart_grid);
        ListView artists = (ListView) screens.get(2).findViewById(android.R.id.list);
        // Full counts show that each retry loaded everything: eight channel rows, six playlists
        // and two artists.
        OnlineStandIn.waitFor(() -> radio.getAdapter() != null && radio.getAdapter().getCount() == 8
                && lists.getAdapter().getCount() == 6 && rows(artists).getCount() == 2);
        assertEquals(List.of("Chen Hao", "Ding Wei"), texts(artists, R.id.artist_name));
    }
}
