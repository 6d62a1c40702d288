/*
 * Covers the skin screen against a stub catalogue server. setUp resets the skin singletons, mounts
 * external storage with file-system stats, starts SkinServer and passes its url() through the
 * skin.server system property; tearDown undoes these steps. openFromMore reaches
 * ThemeSettingActivity through the More list; the tests then wait for the grid's adapter, tap
 * skins and poll until the action-bar title colour or the skin files reach the expected state. A
 * downloaded skin must also change the resources that another activity reads.
 */
package cn.dradaria.music.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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

import cn.dradaria.music.AboutAppActivity;
import cn.dradaria.music.MoreActivity;
import cn.dradaria.music.R;
import cn.dradaria.skin.SkinController;
import cn.dradaria.skin.SkinPathManager;
import cn.dradaria.skin.SkinUtils;
import stubserver.SkinServer;

/** More → skins lists the catalogue's skins; tapping one downloads and applies it; deleting it restores the default. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSettingTest {
    SkinServer server;

    /** The skin engine keeps process-wide singletons; each test starts from a fresh one. */
    static void resetSkinEngine() throws Exception {
        for (Class<?> c : new Class<?>[] {SkinController.class, SkinPathManager.class}) {
            // Each class keeps its singleton in a static field named instance, which is set to
            // null here; if the field is renamed this throws NoSuchFieldException.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        resetSkinEngine();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers file-system stats for the external storage directory, so space checks on it
        // have values to read.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // The server is started with 0 as its port, and its actual address is read back through
        // url() for the property.
        server = new SkinServer(0).start();
        System.setProperty("skin.server", server.url());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Clearing the property and the singletons keeps this test's server and skin out of later
        // tests.
        System.clearProperty("skin.server");
        resetSkinEngine();
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        // Each round idles the main looper, checks, then sleeps 10 ms so work on other threads can
        // progress; it fails after 500 rounds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static View row(AbsListView list, int position) {
        // Measuring and laying out at 720 × 2400 creates the child views; the position is used
        // directly as a child index, so the list must start at its first item.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        return list.getChildAt(position);
    }

    static List<String> names(AbsListView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            names.add(((TextView) row(grid, i).findViewById(R.id.skin_name)).getText().toString());
        }
        return names;
    }

    /** Opens the skin screen the way a user does: More, then its skin row. */
    static ThemeSettingActivity openFromMore() {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        AbsListView list = (AbsListView) more.findViewById(android.R.id.list);
        // Item 2 of More's list opens the skin screen, and the intent it started is used to build
        // ThemeSettingActivity as the system would.
        list.performItemClick(row(list, 2), 2, 2);
        Intent opened = shadowOf(more).getNextStartedActivity();
        return Robolectric.buildActivity(ThemeSettingActivity.class, opened).setup().get();
    }

    @Test
    public void listsCatalogueThenDownloadsAndAppliesSkin() throws Exception {
        ThemeSettingActivity screen = openFromMore();
        AbsListView grid = (AbsListView) screen.findViewById(R.id.skin_grid);
        // The grid gets its adapter only once the catalogue has loaded, so the adapter is polled
        // for.
        waitFor(() -> grid.getAdapter() != null);
        // The default skin comes first, followed by the catalogue's skins in the server's order.
        assertEquals(List.of(screen.getString(R.string.default_skin_name), "Ocean", "Forest"), names(grid));
        SkinServer.Skin ocean = server.skins().get(0);
        // A skin not yet downloaded shows as its status the size of its .skn bytes, formatted by
        // SkinUtils.
        assertEquals(SkinUtils.formatSize(ocean.skn.length), ((TextView) row(grid, 1).findViewById(R.id.skin_status)).getText());

        grid.performItemClick(row(grid, 1), 1, 1);
        int skinColour = Color.parseColor(ocean.values.get("color/window_actionbar_title_color_selector"));
        TextView title = (TextView) screen.getActionBar().getCustomView().findViewById(R.id.title);
        // The skin is applied after the download, so the test waits until the action-bar title
        // takes the colour the skin defines for that selector.
        waitFor(() -> title.getCurrentTextColor() == skinColour);

        // The downloaded file lands in the skin directory under the same name requested from the
        // server.
        assertTrue(new File(SkinController.getInstance(screen).getSkinPath(), "2@51.skn").isFile());
        assertTrue(server.requests().contains("/app/apk/music/skins/2@51.skn"));
        // Another skinned screen now reads the skin's colour; what the skin lacks still comes from the app.
        Activity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals(skinColour, about.getResources().getColor(R.color.window_actionbar_title_color_selector));
        int skinBar = Color.parseColor(ocean.values.get("drawable/ark_common_actionbar_bg"));
        // The skin's action-bar background is a plain colour, so the drawable comes back as a
        // ColorDrawable of that colour.
        assertEquals(skinBar, ((ColorDrawable) about.getResources().getDrawable(R.drawable.ark_common_actionbar_bg)).getColor());
        assertEquals(screen.getString(R.string.app_name), about.getResources().getString(R.string.app_name));

        // Deleting the applied skin (long press, delete, confirm) brings the default skin back.
        grid.getOnItemLongClickListener().onItemLongClick(grid, row(grid, 1), 1, 1);
        screen.getActionBar().getCustomView().findViewById(R.id.delete_menu).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        int appColour = RuntimeEnvironment.getApplication().getResources().getColor(R.color.window_actionbar_title_color_selector);
        waitFor(() -> title.getCurrentTextColor() == appColour);
        // After deletion the title returns to the app's own colour and the skin file is gone.
        assertFalse(new File(SkinController.getInstance(screen).getSkinPath(), "2@51.skn").exists());
    }

    @Test
    public void olderDownloadedVersionIsOfferedAsUpdateAndReplaced() throws Exception {
        // A skin file under the older name is planted with Ocean's bytes before the screen opens,
        // so the grid finds it already downloaded.
        File old = new File(SkinController.getInstance(RuntimeEnvironment.getApplication()).getSkinPath(), "1@51.skn");
        Files.write(old.toPath(), server.skins().get(0).skn);
        ThemeSettingActivity screen = openFromMore();
        AbsListView grid = (AbsListView) screen.findViewById(R.id.skin_grid);
        waitFor(() -> grid.getAdapter() != null);
        // Row 1 then offers an update instead of the download size.
        assertEquals(screen.getString(R.string.skin_update), ((TextView) row(grid, 1).findViewById(R.id.skin_status)).getText());

        grid.performItemClick(row(grid, 1), 1, 1);
        File current = new File(old.getParent(), "2@51.skn");
        waitFor(() -> current.isFile() && !old.exists() && SkinController.getInstance(screen).getCurrentSkin().id == 51);
    }
}
