/*
 * Runs the whole download path under Robolectric against a local API server started fresh for each
 * test. setUp mounts external storage with free space, registers a provider under the "media"
 * authority, starts OnlineStandIn and stores the download folder in the prefs. Each test then
 * searches from the online page, picks the download item from a result's menu, and polls with
 * OnlineStandIn.waitFor until the folder, the download table and the screens agree. The helpers
 * share state: search fills main, which openManager and count read later, so a search must come
 * before them. tearDown stops the server.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.component.appnavigation.WelcomePrefs;
import cn.dradaria.music.download.DownloadListener;
import cn.dradaria.music.download.MusicDownloader;
import cn.dradaria.music.util.MusicUtils;

import com.baidu.music.net.SSLHttpClient;

import stubserver.MediaScannerStandIn;
import stubserver.MusicApiServer;

/** Songs from an online list download into the download folder, the download manager and the library. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The download table; status() reads it by song_id.
     */
    static final Uri DOWNLOADS = Uri.parse("content://nubiaMp3/download");
    MusicApiServer server;
    Context context;
    File folder;
    /**
     * Set by search(); until then openManager and count would fail on null.
     */
    MusicMainActivity main;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A card with room to spare.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        // Gives the app's media scan a provider to write to, so a finished download can show up
        // through getAudioIdByPath.
        Robolectric.setupContentProvider(MediaScannerStandIn.class, "media");
        server = OnlineStandIn.start();
        WelcomePrefs.markWelcomeShown(context);
        folder = new File(Environment.getExternalStorageDirectory(), "Music/download");
        // The folder has to exist for folder.list() to return an array rather than null in the
        // assertions below.
        folder.mkdirs();
        // As the settings' folder picker stores it: the path with a trailing separator.
        MusicUtils.putStringPref(context, "download_path", folder.getPath() + "/");
    }

    @After
    public void tearDown() {
        OnlineStandIn.stop();
    }

    /** Starts the program and searches from the online page's search box; returns the result list. */
    ListView search(String key) throws Exception {
        OnlineCategoryFragment page = OnlineStandIn.openOnlinePage();
        main = (MusicMainActivity) page.getActivity();
        page.searchBar.setText(key);
        page.getView().findViewById(R.id.searchicon).performClick();
        // The search icon starts SearchResultActivity; the test builds that screen itself from the
        // started intent.
        Activity results = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = (ListView) results.findViewById(android.R.id.list);
        // Results arrive from the server asynchronously, so this polls until the first real result
        // row exists.
        OnlineStandIn.waitFor(() -> firstRow(list) != null);
        return list;
    }

    static View firstRow(ListView list) {
        // Skips the list's header views; returns null while the row at that position isn't a
        // result row (no tone_name view), which keeps waitFor polling.
        View row = ScreenDriver.row(list, list.getHeaderViewsCount());
        return row != null && row.findViewById(R.id.tone_name) != null ? row : null;
    }

    /** Opens the first result's menu and picks "Download whole song". */
    void downloadFirst(ListView list) {
        // Clicking a result opens an alert dialog menu. The item is matched by its text rather
        // than its position, and an AssertionError is thrown when no item matches.
        firstRow(list).findViewById(R.id.tone_item_click_layout).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (context.getString(R.string.download_whole_song).equals(String.valueOf(items.getItem(i)))) {
                shadowOf(menu).clickOnItem(i);
                return;
            }
        }
        throw new AssertionError("no download item");
    }

    /**
     * Reads the server's whole response directly, so the saved file can be compared with it byte
     * for byte.
     */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The song's status in the download table, -1 without a row. */
    int status(long songId) {
        Cursor c = context.getContentResolver().query(DOWNLOADS, new String[] { "status" },
                "song_id=?", new String[] { String.valueOf(songId) }, null);
        try {
            // -1 when no row exists, which tells a song that was never queued or was removed apart
            // from any stored status; the finally closes the cursor even if reading throws.
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    /** The download manager as the local page's downloads tile opens it, on the given tab. */
    Activity openManager(int tab) {
        main.findViewById(R.id.local_download_layout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadManagerActivity.class.getName(), intent.getComponent().getClassName());
        Activity manager = Robolectric.buildActivity(DownloadManagerActivity.class, intent).setup().get();
        // 0 clicks the songs tab; any other value clicks the downloading tab.
        manager.findViewById(tab == 0 ? R.id.tab_songs_layout : R.id.tab_downloading_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /** The list of a tab: 0 downloaded songs, 1 downloads in progress. */
    static ListView tabList(Activity manager, int tab) {
        // The pager is measured and laid out so its pages exist as children. Each page's list is
        // told apart by adapter type: the page with a DownloadingAdapter is tab 1 and any other
        // page is tab 0, so tab 1 returns the in-progress list.
        ViewPager pager = (ViewPager) manager.findViewById(R.id.download_view_pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 1200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = (ListView) pager.getChildAt(i).findViewById(android.R.id.list);
            if ((list.getAdapter() instanceof DownloadingAdapter) == (tab == 1)) {
                return list;
            }
        }
        throw new AssertionError("tab " + tab + " not shown");
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads the songs_count text of a tile on the main screen; needs main from search.
     */
    String count(int tile) {
        return text(main.findViewById(tile), R.id.songs_count);
    }

    @Test
    public void songFromSearchDownloadsIntoFolderManagerAndLibrary() throws Exception {
        ListView results = search("Paper Moon");
        assertEquals("Paper Moon", text(firstRow(results), R.id.tone_name));
        downloadFirst(results);
        assertEquals(context.getString(R.string.add_to_download_queue), ShadowToast.getTextOfLatestToast());

        // The expected name joins the song's fields with hyphens and ends in 128, the same quality
        // as the server path fetched below.
        File song = new File(folder, "Lin Yue-Paper Moon-Paper Moon-128.wav");
        // Waits for both the file and status 200, since either can be seen before the other.
        OnlineStandIn.waitFor(() -> song.exists() && status(3001) == 200);
        assertArrayEquals(fetch(server.url() + "/media/audio/3001/128.wav"), Files.readAllBytes(song.toPath()));
        // Exactly one entry: no partial file is left next to the finished one.
        assertEquals(Arrays.asList(song.getName()), Arrays.asList(folder.list()));
        assertEquals(String.format(context.getString(R.string.download_status_sucess), "Paper Moon"),
                ShadowToast.getTextOfLatestToast());

        // The media scan brings the file into the library; the local page counts the download.
        OnlineStandIn.waitFor(() -> MusicUtils.getAudioIdByPath(context, song.getPath()) >= 0
                && "1".equals(count(R.id.local_download_layout)));
        // Valid here because the wait above already saw an id of 0 or more for this path.
        long audioId = MusicUtils.getAudioIdByPath(context, song.getPath());

        Activity manager = openManager(0);
        ListView done = tabList(manager, 0);
        OnlineStandIn.waitFor(() -> done.getCount() == 1);
        View row = ScreenDriver.row(done, 0);
        assertEquals("Paper Moon", text(row, R.id.song_name));
        assertEquals("Lin Yue", text(row, R.id.song_artist));
        // A finished download no longer appears in the in-progress tab.
        assertEquals(0, tabList(manager, 1).getCount());

        // The tab's action mode works on the library's song: it becomes a favourite.
        done.setItemChecked(0, true);
        ((DownloadManagerActivity) manager).songsFragment.actionMode.getMenu().performIdentifierAction(16, 0);
        // Item 16 favours the checked song; the check below uses the library's audio id, so the
        // action works on the library song rather than the download row.
        assertEquals(context.getString(R.string.favo_success_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(MusicUtils.isFavorite(context, new long[] { audioId }));

        // Deleting it with its file takes it out of the tab, also when the manager opens again.
        done.setItemChecked(0, true);
        ((DownloadManagerActivity) manager).songsFragment.actionMode.getMenu().performIdentifierAction(10, 0);
        // Item 10 starts DeleteItems for a result; the test builds that screen from the started
        // intent.
        DeleteItems delete = Robolectric.buildActivity(DeleteItems.class,
                shadowOf(manager).getNextStartedActivityForResult().intent).setup().get();
        // Ticking this box also deletes the file; LocalLibraryTest shows an unticked box keeping
        // it.
        delete.selectAllBox.setChecked(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the file and the download row have to be gone.
        OnlineStandIn.waitFor(() -> !song.exists() && status(3001) == -1);
        // A freshly opened manager shows the removal is stored, not only dropped from the open
        // adapter.
        assertEquals(0, tabList(openManager(0), 0).getCount());
    }

    @Test
    public void pausedDownloadResumesWithRangeAndCompletes() throws Exception {
        downloadFirst(search("Northern Road"));
        // The song's file link is asked for; the answer waits on the main thread, not yet run.
        for (int i = 0; i < 1000 && !server.requests().toString().contains("song/down"); i++) {
            Thread.sleep(10);
        }
        File song = new File(folder, "Chen Hao-Northern Road-Northern Road-128.wav");
        Activity manager;
        ListView downloading;
        // While the test holds the API client, the download's worker waits before its request, so
        // the pause below reaches it before any byte is read.
        synchronized (SSLHttpClient.getInstance()) {
            // 192 is the status the download reaches while its worker is held before its request.
            OnlineStandIn.waitFor(() -> status(3005) == 192);
            manager = openManager(1);
            downloading = tabList(manager, 1);
            OnlineStandIn.waitFor(() -> downloading.getCount() == 1);
            assertEquals("Northern Road", text(ScreenDriver.row(downloading, 0), R.id.song_name));
            // Tapping an in-progress row pauses it, which the table shows as 193.
            ScreenDriver.row(downloading, 0).performClick();
            OnlineStandIn.waitFor(() -> status(3005) == 193);
        }
        // The paused worker leaves its partial file and the row shows the pause icon.
        OnlineStandIn.waitFor(() -> folder.list().length == 1 && folder.list()[0].endsWith(".temp"));
        View row = ScreenDriver.row(downloading, 0);
        // The state icon must be the one created from the pause drawable.
        assertEquals(R.drawable.download_item_pause,
                shadowOf(((ImageView) row.findViewById(R.id.state)).getDrawable()).getCreatedFromResId());
        assertFalse(song.exists());

        // Resuming continues the partial file with a Range request (a whole reply would be refused).
        row.performClick();
        // Tapping the paused row again resumes it; the wait covers both the renamed file and
        // status 200.
        OnlineStandIn.waitFor(() -> song.exists() && status(3005) == 200);
        // Equal bytes show that the partial file plus the ranged reply make up the whole song.
        assertArrayEquals(fetch(server.url() + "/media/audio/3005/128.wav"), Files.readAllBytes(song.toPath()));
        assertEquals(Arrays.asList(song.getName()), Arrays.asList(folder.list()));
        // On completion the row leaves the in-progress tab and appears in the songs tab.
        OnlineStandIn.waitFor(() -> downloading.getCount() == 0 && tabList(manager, 0).getCount() == 1);
    }

    @Test
    public void refusedSongIsReportedAndNothingIsSaved() throws Exception {
        downloadFirst(search("Lighthouse Keeper"));
        // A one-element array, so the anonymous listener can write a result the test thread reads.
        int[] reported = { 0 };
        // The download's listener hears the server's refusal: copy type 3 gives 601.
        MusicDownloader.getInstance(context).addDownloadListener(3032, new DownloadListener() {
            public void onDownloadStatusChanged(long id, int status) {
                reported[0] = status;
            }

            public void onDownloadProgressChanged(long id, long done, long total) {
            }
        });
        OnlineStandIn.waitFor(() -> reported[0] != 0);
        assertEquals(601, reported[0]);
        // The refused song leaves no row in the download table and, below, no file at all, not
        // even a partial one.
        assertEquals(-1, status(3032));
        assertEquals(0, folder.list().length);
    }

    /** Picks a download quality in the settings' dialog and returns what its row then shows. */
    static String chooseQuality(ListView settings, int choice) {
        // The download quality is the fifth row of the settings list.
        int row = 4; // the download quality row
        ScreenDriver.tap(settings, row);
        // The picker dialog's view is its list; clicking it with a null view passes the choice as
        // both position and id.
        ListView items = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        items.performItemClick(null, choice, choice);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the row's setting_spec text, which shows the quality in force after the pick.
        return text(ScreenDriver.row(settings, row), R.id.setting_spec);
    }

    @Test
    public void highDownloadQualityNeedsAnAccount() throws Exception {
        Activity settings = ScreenDriver.open("SettingActivity", new Intent());
        // Quality labels come from the app's array, so the test compares by index: 0 is the low
        // quality and 1 the high.
        String[] qualities = settings.getResources().getStringArray(R.array.ark_download_quality);
        ListView list = (ListView) settings.findViewById(R.id.msettings_up);

        // Without an account, picking the high quality keeps the low one and shows the tip toast.
        assertEquals(qualities[0], chooseQuality(list, 1));
        assertEquals(context.getString(R.string.vip_high_quality), ShadowToast.getTextOfLatestToast());

        // Once the account manager holds an account, the same pick sticks.
        AccountManager.get(context).addAccountExplicitly(new Account("ann@example.com", "com.ztemt"), "secret12", null);
        assertEquals(qualities[1], chooseQuality(list, 1));
        // A signed-in user's high-quality download is the song's 192 kbps audio.
        downloadFirst(search("Paper Moon"));
        // With high quality set, the saved file ends in 192 and matches the server's 192 path.
        File song = new File(folder, "Lin Yue-Paper Moon-Paper Moon-192.wav");
        OnlineStandIn.waitFor(() -> song.exists() && status(3001) == 200);
        assertArrayEquals(fetch(server.url() + "/media/audio/3001/192.wav"), Files.readAllBytes(song.toPath()));
        // The low quality can always be picked back.
        assertEquals(qualities[0], chooseQuality(list, 0));
    }
}
