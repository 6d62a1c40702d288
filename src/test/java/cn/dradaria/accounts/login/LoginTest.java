package cn.dradaria.accounts.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.accounts.AccountFlow;
import cn.dradaria.music.R;
import stubserver.AccountServer;

/** Login: the login screen reached from the account intro or the authenticator. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private AccountServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The account manager is read after each login to see what the screen stored: the name,
     * password, user data and token.
     */
    private final AccountManager am = AccountManager.get(context);

    @Before
    public void setUp() throws Exception {
        server = AccountFlow.startServer();
    }

    @After
    public void tearDown() {
        AccountFlow.stopServer(server);
    }

    private LoginActivity login(String user, String password) {
        // A bare intent with no authenticator response, so success is seen only through the
        // account manager and the broadcast.
        LoginActivity login = AccountFlow.start(LoginActivity.class, new Intent(context, LoginActivity.class));
        AccountFlow.type(login, R.id.username, user);
        AccountFlow.type(login, R.id.password, password);
        AccountFlow.click(login, R.id.login);
        return login;
    }

    @Test
    public void rightPasswordAddsAccountWrongOneShowsError() {
        server.addUser("carol", "carol@example.com", null, "secret12", null, null);

        // A wrong password must show the combined failure toast, add no account and leave the
        // screen open so the user can retry.
        LoginActivity wrong = login("carol@example.com", "secret99");
        assertEquals(context.getString(R.string.section_login_loginfail_text_both), ShadowToast.getTextOfLatestToast());
        assertEquals(0, am.getAccountsByType("com.ztemt").length);
        assertTrue(!wrong.isFinishing());

        // The user is typed in mixed case, yet the account is stored under the lowercase address,
        // so the stored name is not kept as typed.
        LoginActivity right = login("Carol@Example.com", "secret12");
        Account[] accounts = am.getAccountsByType("com.ztemt");
        assertEquals(1, accounts.length);
        assertEquals("carol@example.com", accounts[0].name);
        assertEquals("secret12", am.getPassword(accounts[0]));
        // The server's user name is kept as user data beside the e-mail used as the account name.
        assertEquals("carol", am.getUserData(accounts[0], "username"));
        assertTrue(am.peekAuthToken(accounts[0], "com.ztemt").length() > 0);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked, because earlier ones may come from other parts of
        // the app.
        assertEquals("com.ztemt.account.nubia_login", sent.get(sent.size() - 1).getAction());
        assertTrue(right.isFinishing());
    }

    @Test
    public void mobileNumberWithCountryCodeAndBadInputAreHandledBeforeSending() {
        server.addUser("", null, "+8613912345678", "secret12", null, null);

        // Both fields fail the screen's own checks. The empty command list below proves nothing
        // was sent.
        LoginActivity bad = login("x", "123");
        assertEquals(View.VISIBLE, bad.findViewById(R.id.username_fail).getVisibility());
        assertEquals(View.VISIBLE, bad.findViewById(R.id.password_fail).getVisibility());
        assertTrue(server.commands().isEmpty());

        // A number given with its +86 prefix is stored as typed, prefix included.
        login("+8613912345678", "secret12");
        Account[] accounts = am.getAccountsByType("com.ztemt");
        assertEquals(1, accounts.length);
        assertEquals("+8613912345678", accounts[0].name);
    }

    @Test
    public void anEmailStartingWith86IsSentAsTyped() {
        server.addUser("hank", "86hank@example.com", null, "secret12", null, null);

        // The "86" at the start of an e-mail is not taken as a country code; the server only knows
        // the address as typed.
        login("86hank@example.com", "secret12");
        Account[] accounts = am.getAccountsByType("com.ztemt");
        assertEquals(1, accounts.length);
        assertEquals("86hank@example.com", accounts[0].name);
    }

    @Test
    public void onlyOneAccountTheOldOneIsRemovedWhenTheUserContinues() {
        server.addUser("frank", "frank@example.com", null, "secret12", null, null);
        // One account already exists, so logging in must first ask whether to replace it.
        am.addAccountExplicitly(new Account("old@example.com", "com.ztemt"), "whatever", null);

        login("frank@example.com", "secret12");
        // Nothing has reached the server yet: the dialog comes before the request.
        assertTrue(server.commands().isEmpty());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Continuing removes the old account and completes the login, leaving exactly one account.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountFlow.idle();

        Account[] accounts = am.getAccountsByType("com.ztemt");
        assertEquals(1, accounts.length);
        assertEquals("frank@example.com", accounts[0].name);
    }
}
