package cn.dradaria.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.BindException;
import java.net.URI;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import stubserver.MusicApiServer;

/**
 * Starts the online API stand-in on the port the build points the SDK at (system property
 * baidu.music.api). The SDK keeps its managers, caches and token helper as process-wide
 * singletons bound to the first Application; each Robolectric test has a new Application, so they
 * are dropped here and built again by the app as on a fresh start.
 */
final class OnlineStandIn {
    private OnlineStandIn() {
    }

    private static final String[] SINGLETONS = {
        "com.baidu.music.net.SSLHttpClient", "com.baidu.cache.DataCache", "com.baidu.cache.db.DBHelper",
        "com.baidu.music.oauth.OAuthManager",
        "com.baidu.music.onlinedata.OnlineManagerEngine", "com.baidu.music.onlinedata.AlbumManager",
        "com.baidu.music.onlinedata.ArtistManager", "com.baidu.music.onlinedata.CloundManager",
        "com.baidu.music.onlinedata.FocusManager", "com.baidu.music.onlinedata.FreshMusicManager",
        "com.baidu.music.onlinedata.HDMusicManager", "com.baidu.music.onlinedata.LosslessManager",
        "com.baidu.music.onlinedata.LyricManager", "com.baidu.music.onlinedata.MusicManager",
        "com.baidu.music.onlinedata.PlaylistManager", "com.baidu.music.onlinedata.RadioManager",
        "com.baidu.music.onlinedata.SearchManager", "com.baidu.music.onlinedata.TagManager",
        "com.baidu.music.onlinedata.TopListManager", "com.baidu.music.onlinedata.TopicManager",
        "com.baidu.music.helper.ConfigurationHelper", "com.baidu.music.player.Configuration",
        "com.baidu.music.login.LoginManager", "cn.dradaria.music.download.MusicDownloader",
        "cn.dradaria.music.download.DownloadController",
        "cn.dradaria.music.download.database.DownloadDatabaseHelper",
        "cn.dradaria.music.download.DownloadLogger",
    };

    static MusicApiServer start() throws Exception {
        resetSdk();
        URI api = URI.create(System.getProperty("baidu.music.api", "http://127.0.0.1:18080"));
        try {
            return MusicApiServer.start(api.getPort());
        } catch (BindException e) {
            // another test run on this machine holds the port: take a free one and point the
            // SDK's client (built again after resetSdk) at it
            MusicApiServer server = MusicApiServer.start(0);
            System.setProperty("baidu.music.api", server.url());
            return server;
        }
    }

    static void stop() {
        MusicApiServer.stop();
    }

    static void resetSdk() {
        for (String name : SINGLETONS) {
            try {
                Class<?> type = Class.forName(name);
                for (Field f : type.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                            && f.getType() == type) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                // a class another area has not brought in yet holds nothing to drop
            }
        }
        cn.dradaria.music.view.TopListItemView.clearStatics();
    }

    /** Starts the program and switches to the online tab, as a user does. */
    static OnlineCategoryFragment openOnlinePage() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MusicMainActivity main = (MusicMainActivity) Robolectric.buildActivity(MusicMainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tab_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (OnlineCategoryFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
    }

    /** Runs the main looper while background threads work, until done answers true (10 s at most). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
