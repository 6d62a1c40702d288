/*
 * Shares a finished download end to end under Robolectric, from the download manager's song list
 * to the installed share target. The test seeds the music provider with two songs and the download
 * provider with one finished row for the second song, and registers a package with the shadow
 * package manager, all before any activity is built. It then checks that song's row, fires an
 * action-mode item that starts ShareActivity with the song's library id, and taps the first target
 * in the share dialog. Finally it reads the intents started on the application, and then delivers
 * a response intent to the share screen.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.music.share.ShareActivity;

/** A downloaded song shared from the download manager's action mode goes to the installed Weibo app. */
@RunWith(RobolectricTestRunner.class)
public class DownloadShareTest {

    /**
     * Inserts a row into the musicInfos table and returns the id parsed from the URI that insert
     * hands back; the tests use that id to check which song travels to the share screen.
     */
    static long insertSong(Application app, String path, String title) {
        ContentValues values = new ContentValues();
        values.put("type", 0);
        values.put("data", path);
        values.put("title", title);
        values.put("album", "Weather");
        values.put("artist", "Ann");
        // The parent path is everything before the last slash, so
        // "/sdcard/Music/download/rain.mp3" gives "/sdcard/Music/download"; a path with no slash
        // would make lastIndexOf return -1 and substring throw.
        values.put("parent_path", path.substring(0, path.lastIndexOf('/')));
        return ContentUris.parseId(app.getContentResolver().insert(Uri.parse("content://nubia.music/musicInfos"), values));
    }

    @Test
    public void downloadedSongIsPostedToInstalledWeibo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A second song at another path, so the id assertion below can tell which row was shared.
        insertSong(app, "/sdcard/Music/sun.mp3", "Sun");
        long rain = insertSong(app, "/sdcard/Music/download/rain.mp3", "Rain");
        ContentValues download = new ContentValues();
        download.put("track_title", "Rain");
        download.put("artist", "Ann");
        // Save path, file name and postfix together name the same file as the second song's data
        // path, which the share intent is expected to carry.
        download.put("save_path", "/sdcard/Music/download/");
        download.put("file_name", "rain");
        download.put("postfix", "mp3");
        // 200 is the status the download tests wait for once a file is complete, so this row
        // counts as finished.
        download.put("status", 200);
        app.getContentResolver().insert(Uri.parse("content://nubiaMp3/download"), download);
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Only an installed package appears among the share targets; the test taps the first
        // target and expects this package name on the post.
        shadowOf(app.getPackageManager()).installPackage(weibo);

        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        manager.findViewById(R.id.tab_songs_layout).performClick();
        // Runs the work posted by the tab click before the pager is sized.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) manager.findViewById(R.id.download_view_pager);
        // Robolectric does no real layout pass, so the pager is measured and laid out by hand
        // before its list is read.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 1200);
        ListView songs = manager.songsFragment.listView;
        int row = -1;
        // Finds the row by its track_title column instead of assuming a position; row stays -1 if
        // nothing matches, and the last match wins.
        for (int i = 0; i < songs.getCount(); i++) {
            Cursor c = (Cursor) songs.getItemAtPosition(i);
            if ("Rain".equals(c.getString(c.getColumnIndexOrThrow("track_title")))) {
                row = i;
            }
        }
        songs.setItemChecked(row, true);
        // Checking a row started the fragment's action mode; menu item 31 is the one that starts
        // ShareActivity, as the next assertion checks.
        manager.songsFragment.actionMode.getMenu().performIdentifierAction(31, 0);
        Intent opened = shadowOf(manager).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), opened.getComponent().getClassName());
        // The extra must equal the library id returned by insertSong, not the download row's id;
        // the -1 default makes a missing extra fail.
        assertEquals(rain, opened.getLongExtra("id", -1));

        ActivityController<ShareActivity> share = Robolectric.buildActivity(ShareActivity.class, opened).setup();
        // The targets sit in an alert dialog; the list is measured with an AT_MOST height so it
        // sizes to its rows, and laid out so getChildAt(0) returns a real row view for the click.
        ListView targets = (ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.share_list);
        targets.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        targets.layout(0, 0, 720, 1280);
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Weibo is asked to sign in, then to post; the post is the latest screen started.
        Intent post = shadowOf(app).getNextStartedActivity();
        // The post is addressed to the installed package and carries the song as a music message:
        // title and artist joined with " - ", the file path as its data URL, and a thumbnail byte
        // array.
        assertEquals("com.sina.weibo", post.getPackage());
        assertEquals("music", post.getStringExtra("_weibo_message_media_type"));
        assertEquals("Rain - Ann", post.getStringExtra("_weibo_message_media_title"));
        assertEquals("/sdcard/Music/download/rain.mp3", post.getStringExtra("_weibo_message_media_dataUrl"));
        assertNotNull(post.getByteArrayExtra("_weibo_message_media_thumbData"));
        // Popping again yields the other started intent, which must also go to the same package.
        assertEquals("com.sina.weibo", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // Weibo answers through a new intent to the share screen.
        share.newIntent(new Intent().putExtra("_weibo_resp_errcode", 0));
        // An error code of 0 in the response is handled as success: the success string is toasted
        // and the share screen finishes.
        assertEquals(app.getString(R.string.sina_weibo_share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(share.get().isFinishing());
    }
}
