/*
 * Walks from the launcher to MusicMainActivity and on to MoreActivity through the intents each
 * screen starts, opening screens by name with ScreenDriver and asking it what a row tap started.
 * Row 0 of the More list is the account row; the first test signs in by adding an account to the
 * AccountManager shadow and signs out by confirming a dialog. Another test checks that row views
 * keep their kind after scrolling, and the last that About's first row starts the welcome guide
 * again.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.dradaria.component.appnavigation.WelcomePrefs;

/** The local page's "more" tile opens More, whose rows open their screens; About's guide row. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WelcomePrefs.markWelcomeShown(RuntimeEnvironment.getApplication());
    }

    /**
     * Positions count the account row as 0, so the rows that open screens start at 1.
     */
    static String tap(Activity more, int position) {
        ScreenDriver.tap((ListView) more.findViewById(android.R.id.list), position);
        return ScreenDriver.startedClass(more);
    }

    static String accountRow(Activity more) {
        return ((TextView) ScreenDriver.row((ListView) more.findViewById(android.R.id.list), 0)
                .findViewById(R.id.account)).getText().toString();
    }

    @Test
    public void moreTileOpensMoreWhoseRowsOpenTheirScreens() throws Exception {
        Activity launcher = ScreenDriver.open("MainActivity", new Intent());
        // Running the main looper's queue before reading the launcher's next started intent lets a
        // start the launcher posted take place.
        shadowOf(Looper.getMainLooper()).idle();
        Activity main = ScreenDriver.open("MusicMainActivity", shadowOf(launcher).getNextStartedActivity());
        main.findViewById(R.id.local_more_layout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        Activity more = ScreenDriver.open("MoreActivity", opened);

        assertEquals("SettingActivity", tap(more, 1));
        assertEquals("skin.ThemeSettingActivity", tap(more, 2));
        assertEquals("DownloadManagerActivity", tap(more, 3));
        assertEquals("AboutAppActivity", tap(more, 4));

        // Signing in through the system's account screens shows the account; signing out clears it.
        assertEquals(more.getString(R.string.register_login), accountRow(more));
        // The system knows the app's authenticator from its manifest.
        shadowOf(AccountManager.get(more)).addAuthenticator("com.ztemt");
        // Tapping the account row while signed out goes to the system's account screens; adding an
        // account of the app's type and idling stands for that flow finishing, after which the row
        // shows the account name.
        tap(more, 0);
        shadowOf(AccountManager.get(more)).addAccount(new Account("ann@example.com", "com.ztemt"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ann@example.com", accountRow(more));
        // Signed in, the same row asks for confirmation in a dialog; its positive button signs out
        // and removes the account.
        tap(more, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(more.getString(R.string.register_login), accountRow(more));
        assertEquals(0, AccountManager.get(more).getAccountsByType("com.ztemt").length);
    }

    @Test
    public void moreRowsScrolledOnASmallScreenKeepTheirKind() throws Exception {
        Activity more = ScreenDriver.open("MoreActivity", new Intent());
        ListView list = (ListView) more.findViewById(android.R.id.list);
        // A 200-pixel-high list shows only a few rows, and scrolling it by 2000 pixels makes the
        // list reuse row views across positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 200);
        list.scrollListBy(2000);
        String[] names = more.getResources().getStringArray(R.array.more_activity);
        // The row at position p must show names[p - 1], since position 0 is the account row; an
        // account-row view reused further down would have no moreitem_name and compare as null.
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getFirstVisiblePosition() + i;
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.moreitem_name);
            assertEquals(names[position - 1], name == null ? null : name.getText().toString());
        }
    }

    @Test
    public void aboutFirstRowOpensTheGuideAgain() throws Exception {
        ListActivity about = (ListActivity) ScreenDriver.open("AboutAppActivity", new Intent());
        ScreenDriver.tap(about.getListView(), 0);
        Intent guide = shadowOf(about).getNextStartedActivity();
        assertEquals("cn.dradaria.music.MusicWelcome", guide.getComponent().getClassName());
        // With true as the default, this passes only if the extra is present and false.
        assertEquals(false, guide.getBooleanExtra("firstpage", true));
    }
}
