/*
 * Drives the settings screen's listen-quality choice. chooseListenQuality taps the fourth settings
 * row and picks an entry in the dialog's list, which findList locates. It then reads back the
 * value the row shows. The test compares that value with R.array.listen_array before and after an
 * account exists.
 */
package cn.dradaria.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** High listen quality is open to signed-in users only. */
@RunWith(RobolectricTestRunner.class)
public class QualityTest {

    static String chooseListenQuality(Activity settings, int choice) {
        ListView list = (ListView) settings.findViewById(R.id.msettings_up);
        // Row 3 is the listen-quality entry, the same row whose setting_spec is read back at the
        // end.
        ScreenDriver.tap(list, 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = findList(dialog.getWindow().getDecorView());
        // getChildAt(choice) needs the dialog list to hold a row at that index; position and id
        // are both passed as the choice.
        items.performItemClick(items.getChildAt(choice), choice, choice);
        // Idling lets any work the click posted finish before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ScreenDriver.row(list, 3).findViewById(R.id.setting_spec)).getText().toString();
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void highQualityNeedsAnAccount() throws Exception {
        Activity settings = ScreenDriver.open("SettingActivity", new Intent());
        String[] qualities = settings.getResources().getStringArray(R.array.listen_array);

        // With no account, choosing entry 1 leaves entry 0 shown and raises the
        // listen_qual_for_vip toast.
        assertEquals(qualities[0], chooseListenQuality(settings, 1));
        assertEquals(settings.getString(R.string.listen_qual_for_vip), ShadowToast.getTextOfLatestToast());

        // Once an account is added explicitly, entry 1 takes effect, and choosing 0 afterwards
        // shows the choice still switches back.
        AccountManager.get(settings).addAccountExplicitly(new Account("ann@example.com", "com.ztemt"), "secret12", null);
        assertEquals(qualities[1], chooseListenQuality(settings, 1));
        assertEquals(qualities[0], chooseListenQuality(settings, 0));
    }
}
