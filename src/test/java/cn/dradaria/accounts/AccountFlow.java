package cn.dradaria.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.AccountServer;

/** Test support: the account stand-in, and following the screens the app opens. */
public final class AccountFlow {
    private AccountFlow() {
    }

    /**
     * The caller's side of an account manager request, kept as the system keeps it: an answer with
     * a screen to start leaves the request open, the first other answer closes it.
     */
    public static class Response extends IAccountAuthenticatorResponse.Stub {
        public Bundle result;
        public int errorCode;
        private boolean closed;

        @Override
        public void onResult(Bundle value) {
            if (!closed) {
                result = value;
                closed = !value.containsKey(AccountManager.KEY_INTENT);
            }
        }

        @Override
        public void onRequestContinued() {
        }

        @Override
        public void onError(int code, String message) {
            if (!closed) {
                errorCode = code;
                closed = true;
            }
        }
    }

    /** Starts the stand-in and points the app at it; AsyncTask work runs in order, results on idle. */
    public static AccountServer startServer() throws Exception {
        AccountServer server = new AccountServer(0).start();
        System.setProperty("account.server", server.url());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_PHONE_NUMBERS, "android.permission.ACCOUNT_MANAGER");
        return server;
    }

    public static void stopServer(AccountServer server) {
        server.stop();
        System.clearProperty("account.server");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (work from other threads may be pending). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the app asked for last, checking it is the expected one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> cls) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Types into a field: it takes the focus (the previous field loses it), then gets the text. */
    public static void type(Activity activity, int id, String text) {
        TextView field = (TextView) activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    /** The field loses the focus, as when the keyboard is closed. */
    public static void leaveFocus(Activity activity, int id) {
        activity.findViewById(id).clearFocus();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks the view showing the given text (buttons wired by android:onClick have no id). */
    public static void clickText(Activity activity, int stringId) {
        View v = find(activity.getWindow().getDecorView(), activity.getString(stringId));
        assertNotNull("no view with text " + activity.getString(stringId), v);
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
