/*
 * Checks where the launcher and the welcome guide lead, with WelcomePrefs as the shared
 * first-start flag. launch builds MainActivity and returns the intent it started. The guide tests
 * drive MusicWelcome through its skip dialog, through its start button on page index 3, or when it
 * is opened without the firstpage extra. Each test checks whether the flag was cleared and which
 * screen came next.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.dradaria.component.appnavigation.WelcomePrefs;

/** The launcher, the welcome guide and the way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Intent launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling runs what MainActivity posted; the launcher must then be finishing, having handed
        // over to its next screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensGuideThenMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Intent first = launch();
        assertEquals(MusicWelcome.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getBooleanExtra("firstpage", false));
        // Launching alone does not clear the first-start flag.
        assertTrue(WelcomePrefs.isFirstStart(context));

        WelcomePrefs.markWelcomeShown(context);
        // Prefs persist within the test, so the second launch sees the guide as shown and goes
        // straight to MusicMainActivity.
        Intent later = launch();
        assertEquals(MusicMainActivity.class.getName(), later.getComponent().getClassName());
    }

    @Test
    public void skipAsksThenMarksShownAndOpensMainScreen() {
        MusicWelcome welcome = Robolectric.buildActivity(MusicWelcome.class,
                new Intent().putExtra("firstpage", true)).setup().get();
        welcome.findViewById(R.id.skip).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The flag is still set until the dialog is confirmed.
        assertTrue(WelcomePrefs.isFirstStart(welcome));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs anything the confirm click posted before the flag and the next screen are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(WelcomePrefs.isFirstStart(welcome));
        assertEquals(MusicMainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void startOnLastPageOpensMainScreen() {
        MusicWelcome welcome = Robolectric.buildActivity(MusicWelcome.class,
                new Intent().putExtra("firstpage", true)).setup().get();
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.music_welcome_viewpager);
        // Index 3 is the page where the start button is expected to be shown.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Button start = (Button) welcome.findViewById(R.id.start);
        assertTrue(start.isShown());
        start.performClick();
        // No idle is needed here: the flag is already cleared when the click returns.
        assertFalse(WelcomePrefs.isFirstStart(welcome));
        assertEquals(MusicMainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideFromAboutOnlyCloses() {
        // Without the firstpage extra, start only closes the guide, leaving the flag set and
        // starting no screen.
        MusicWelcome welcome = Robolectric.buildActivity(MusicWelcome.class).setup().get();
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.music_welcome_viewpager);
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.start).performClick();
        assertTrue(welcome.isFinishing());
        assertTrue(WelcomePrefs.isFirstStart(welcome));
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }
}
