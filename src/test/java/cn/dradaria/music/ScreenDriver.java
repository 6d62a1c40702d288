package cn.dradaria.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * Drives screens for the scan, settings and More tests. Screens are named by class name, so the
 * tests compile while a screen waits for pieces from other areas.
 */
final class ScreenDriver {
    private ScreenDriver() {
    }

    static Activity open(String className, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName("cn.dradaria.music." + className).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent.setClassName("cn.dradaria.music", type.getName())).setup().get();
    }

    static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replace("cn.dradaria.music.", "");
    }

    /** Lays a list out as on a 720x1280 screen and returns its row at position. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position);
    }

    static void tap(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** Lets the main looper and background threads run until done answers true (at most 5 s). */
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
}
