/*
 * Runs the program under Robolectric and records every screen it reaches. start wraps run between
 * OnlineStandIn's start and stop. run and open build each activity from the intent the previous
 * one started. settle lets queued and background work finish between steps. show lays a screen out
 * at 720x1280, prints its texts through printTexts and saves a PNG.
 */
package cn.dradaria.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The program's start (README): starts the online API stand-in, launches MainActivity under Robolectric, follows it to the
 * screen it opens, prints that screen's visible texts and writes its picture to target/. A first
 * start reaches the welcome guide; the runner then skips it as a user would and shows the main
 * screen too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        OnlineStandIn.start();
        try {
            run();
        } finally {
            // This is in finally, so the server stops even when run throws.
            OnlineStandIn.stop();
        }
    }

    static void run() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The next started intent names the screen MainActivity chose, which is the welcome guide
        // on a first start.
        Activity screen = open(shadowOf(launcher).getNextStartedActivity());
        if (screen instanceof MusicWelcome) {
            screen.findViewById(R.id.skip).performClick();
            // The skip confirmation is recorded on its own as target/start-dialog.png before its
            // positive button is clicked.
            show("dialog", ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
            open(shadowOf(screen).getNextStartedActivity());
        }
    }

    static Activity open(Intent intent) throws Exception {
        // The class comes from the intent's component, and the intent is passed on so its extras
        // reach the screen.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        show(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    static void settle() throws InterruptedException {
        // Twenty rounds of idle plus a 50 ms sleep give other threads about a second to post
        // results; the last idle runs whatever the final sleep let in.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void show(String name, View root) throws Exception {
        // Without an exact measure and layout the views have no size and nothing would be drawn
        // into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + name);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example target/start-MusicWelcome.png; target/ must already exist, as nothing here
        // creates it.
        File file = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }

    static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees print
        // nothing; Buttons are TextViews, so their labels print too.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
