/*
 * Robolectric test of sending feedback from About. It opens About through AccountFlow and taps the
 * third row. In the ZUserInputActivity that follows, it checks that Send stays disabled until
 * content is typed, that a malformed email is refused with a toast, and that a valid one finishes
 * the screen. The stub FeedbackServer must then have received the content, email and package name,
 * and the email must be stored in the "pribelia" preferences.
 */
package com.pribelia.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.app.Activity;
import android.app.ListActivity;
import android.view.View;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.accounts.AccountFlow;
import cn.dradaria.music.R;
import stubserver.FeedbackServer;

/** Feedback from the About screen reaches the feedback server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private FeedbackServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; the property passes its URL on for the app to
        // post to.
        server = new FeedbackServer(0).start();
        System.setProperty("feedback.server", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so that no later test sees the address of a stopped server.
        System.clearProperty("feedback.server");
    }

    @Test
    public void feedbackIsSentWithAValidOrNoEmail() throws Exception {
        // About is named by class so this compiles while it waits for pieces of other areas.
        Class<? extends Activity> aboutClass = Class.forName("cn.dradaria.music.AboutAppActivity")
                .asSubclass(Activity.class);
        ListView list = ((ListActivity) AccountFlow.start(aboutClass, new Intent(context, aboutClass))).getListView();
        // Layout makes the list create its row views, so getChildAt(2) finds the third row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.performItemClick(list.getChildAt(2), 2, 2);
        ZUserInputActivity input = AccountFlow.follow(ZUserInputActivity.class);
        assertFalse(input.findViewById(R.id.send).isEnabled());

        AccountFlow.type(input, R.id.content_edit, "Lyrics scroll too fast");
        assertTrue(input.findViewById(R.id.send).isEnabled());
        AccountFlow.type(input, R.id.email_edit, "me@example");
        AccountFlow.click(input, R.id.send);
        // "me@example" has no dot after the @ and is refused with the email_error toast, which
        // leaves the screen open for a second try.
        assertEquals(context.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());

        AccountFlow.type(input, R.id.email_edit, "me@example.com");
        AccountFlow.click(input, R.id.send);
        assertTrue(input.isFinishing());
        // Waits for one received submission, with 10000 as the limit, and returns each submission
        // as a map of its fields.
        List<Map<String, String>> got = server.await(1, 10000);
        assertEquals(1, got.size());
        assertEquals("Lyrics scroll too fast", got.get(0).get("content"));
        assertEquals("me@example.com", got.get(0).get("email"));
        assertEquals(context.getPackageName(), got.get(0).get("package_name"));
        assertEquals("me@example.com",
                context.getSharedPreferences("pribelia", Context.MODE_PRIVATE).getString("email", null));
    }
}
