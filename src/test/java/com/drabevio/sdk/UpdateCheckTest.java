/*
 * Robolectric tests of the in-app update path. Each test opens About, taps its update row, waits
 * for the NubiaAlertDialog offer and accepts it. It then runs the UpdateService that the click
 * started and compares the apk named in the install request with the release being served. Before
 * every test, setUp starts a stub UpdateServer on the port of the "upgrade.server" setting,
 * already holding the installed apk as the current release. Each test seeds the server and any
 * leftover patch file or preference, then calls checkForUpdate, offer and acceptUpdate in that
 * order, and reads the server's request log for the byte ranges asked for.
 */
package com.drabevio.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.music.AboutAppActivity;
import cn.dradaria.music.R;
import com.dradaria.nubiadialog.NubiaAlertDialog;
import stubserver.UpdateServer;

/** About → update checks the update server; a newer release is patched from the installed apk. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    Application app;
    UpdateServer server;
    String pkg;
    /**
     * Bytes of the apk the app runs from: the server's current release and the base from which
     * every newer test release is made.
     */
    byte[] installed;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        // The app reads the server's address from its "upgrade.server" setting.
        server = new UpdateServer(URI.create(System.getProperty("upgrade.server")).getPort()).start();
        installed = Files.readAllBytes(new File(app.getPackageManager().getApplicationInfo(pkg, 0).sourceDir).toPath());
        // Release 1 carries the installed package's own version code, so the server treats the
        // installed apk as its current version.
        int code = app.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        server.addRelease(pkg, code, "1.0", "First release", installed);
    }

    @After
    public void tearDown() {
        // Each setUp binds the same port, so the server must stop here before the next test can
        // start its own.
        server.stop();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s plus run time). Each round first runs the
     * tasks posted to the paused main looper, so that work posted from background threads becomes
     * visible before done is checked. Throws AssertionError if done never returns true.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Taps About's update row. */
    static void checkForUpdate() {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        ListView list = about.getListView();
        // Measure and layout at 720x1280 make the list create its row views; before that,
        // getChildAt(1) returns null and the click would carry no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.performItemClick(list.getChildAt(1), 1, 1);
    }

    /** Adds release 2 (the installed apk with changes) to the server and returns its bytes. */
    byte[] addNextRelease() {
        byte[] next = Arrays.copyOf(installed, installed.length + 4096);
        // The first half stays as installed. From the middle on, every 97th byte is flipped with
        // 0x5a, including in the 4096 appended zero bytes, so the new release shares a prefix with
        // the old one and differs after it.
        for (int i = installed.length / 2; i < next.length; i += 97) {
            next[i] ^= 0x5a;
        }
        server.addRelease(pkg, 2, "2.0", "Faster start", next);
        return next;
    }

    /** Accepts the offered update, runs the update service it starts and returns the install request. */
    Intent acceptUpdate(AlertDialog offer) throws Exception {
        // Under Robolectric the positive button only records a service start. The service is
        // therefore built from that intent and given one start command (flags 0, start id 1).
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        // A one-slot array lets the lambda keep the activity intent it polls for, because captured
        // locals must be effectively final.
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        return install[0];
    }

    static AlertDialog offer() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof NubiaAlertDialog);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerReleaseIsOfferedAndPatchRebuildsItsApk() throws Exception {
        byte[] next = addNextRelease();

        checkForUpdate();
        AlertDialog offer = offer();
        assertEquals(app.getString(R.string.update_version_title), shadowOf(offer).getTitle().toString());
        // The message is the update_version_message string, a colon, the version name, a newline
        // and the release notes, here ":2.0\nFaster start".
        assertEquals(app.getString(R.string.update_version_message) + ":2.0\nFaster start",
                shadowOf(offer).getMessage().toString());

        Intent install = acceptUpdate(offer);
        assertArrayEquals(next, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // A patch request whose range starts at byte 0 shows a fresh download when no partial file
        // exists.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /app/upgrade/patch") && r.contains("bytes=0-")));
    }

    @Test
    public void interruptedPatchDownloadResumesWhereItStopped() throws Exception {
        byte[] next = addNextRelease();
        // An earlier attempt for version 2 stopped after 100 bytes of the patch.
        HttpURLConnection conn = (HttpURLConnection) new URL(server.url() + "/app/upgrade/patch?package=" + pkg
                + "&from=1&to=2").openConnection();
        conn.setRequestProperty("Range", "bytes=0-99");
        File partial = new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/upgrade/update.patch");
        partial.getParentFile().mkdirs();
        try (InputStream in = conn.getInputStream()) {
            Files.write(partial.toPath(), in.readAllBytes());
        }
        // Tags the partial file with version 2, the version about to be offered, so its 100 bytes
        // should count as already downloaded.
        app.getSharedPreferences("com.neosound.upgrade", 0).edit().putString("toVersionCode", "2").commit();

        checkForUpdate();
        Intent install = acceptUpdate(offer());
        assertArrayEquals(next, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        // The request log serves as the failure message; the download must continue with a range
        // that starts at byte 100.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("GET /app/upgrade/patch") && r.contains("bytes=100-")));
    }

    @Test
    public void staleLongerPatchOfAnotherVersionIsNotReused() throws Exception {
        byte[] next = Arrays.copyOf(installed, installed.length + 4096);
        next[installed.length / 2] ^= 0x5a;
        server.addRelease(pkg, 10, "10.0", "Faster start", next);
        // An earlier attempt for version 9 left a larger patch file behind.
        File partial = new File(Environment.getExternalStorageDirectory(), "Android/data/" + pkg + "/upgrade/update.patch");
        partial.getParentFile().mkdirs();
        // The leftover is 8192 zero bytes longer than the installed apk and is tagged below with
        // version 9, not with the release on offer.
        Files.write(partial.toPath(), new byte[installed.length + 8192]);
        app.getSharedPreferences("com.neosound.upgrade", 0).edit().putString("toVersionCode", "9").commit();

        // The first round's result is not checked. After the second round, the install request
        // must name a file equal to release 10, so nothing from the version-9 leftover may have
        // been carried into it.
        checkForUpdate();
        acceptUpdate(offer());
        // The installer was dismissed; the update is asked for again.
        checkForUpdate();
        Intent install = acceptUpdate(offer());
        assertArrayEquals(next, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void currentVersionReportsNoUpdate() throws Exception {
        checkForUpdate();
        // With no release newer than the installed one, the app shows the
        // update_version_alreadyrefresh toast instead of an offer, and its first request reports
        // version code 1.
        waitFor(() -> app.getString(R.string.update_version_alreadyrefresh).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests().get(0).contains("versionCode=1"));
    }
}
