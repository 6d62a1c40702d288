package cn.dradaria.accounts.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.accounts.AccountFlow;
import cn.dradaria.accounts.AccountIntroActivity;
import cn.dradaria.music.R;
import stubserver.AccountServer;

/** Registration: by e-mail and by mobile with a security code, from the account intro. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private AccountServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountManager am = AccountManager.get(context);

    @Before
    public void setUp() throws Exception {
        server = AccountFlow.startServer();
    }

    @After
    public void tearDown() {
        AccountFlow.stopServer(server);
    }

    /** The account manager's caller, who opened the intro to add an account. */
    private final AccountFlow.Response caller = new AccountFlow.Response();

    /**
     * The intro's register button opens the tab hub, which selects the tab named by "source". The
     * tab's screen is then started with the hub's intent for it (Robolectric runs no hosted activities).
     */
    private <T extends Activity> T tab(String source, Class<T> screen) {
        // The response wrapping caller travels in the intro's intent. This is how the finish
        // screen can answer caller at the end of a route.
        AccountIntroActivity intro = AccountFlow.start(AccountIntroActivity.class,
                new Intent(context, AccountIntroActivity.class).putExtra(
                        AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, new AccountAuthenticatorResponse(caller)));
        AccountFlow.clickText(intro, R.string.activity_account_intro_register_btn);
        // The register button starts the hub; getNextStartedActivity removes that intent from the
        // queue, so a later follow sees only screens opened afterwards.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        // The "source" extra is added by the test to pick the tab, and the assert below confirms
        // the hub selected it.
        RegisterActivity hub = AccountFlow.start(RegisterActivity.class, intent.putExtra("source", source));
        assertEquals(source, hub.tabHost.getCurrentTabTag());
        // The tab's content intent is read from the Robolectric shadow of its TabSpec, because the
        // hub never starts it.
        Intent content = shadowOf(shadowOf(hub.tabHost).getSpecByTag(source)).getContentAsIntent();
        assertEquals(screen.getName(), content.getComponent().getClassName());
        return AccountFlow.start(screen, content);
    }

    private Account onlyAccount() {
        // Fails the test unless exactly one account of the type exists, which also proves that
        // registering never leaves two.
        Account[] accounts = am.getAccountsByType("com.ztemt");
        assertEquals(1, accounts.length);
        return accounts[0];
    }

    @Test
    public void registerByEmailCreatesTheAccount() throws Exception {
        RegisterByEmailActivity form = tab("email", RegisterByEmailActivity.class);
        AccountFlow.type(form, R.id.username, "gina");
        AccountFlow.type(form, R.id.email, "gina@example.com");
        AccountFlow.type(form, R.id.password, "secret12");
        AccountFlow.type(form, R.id.confirm_password, "secret12");
        // Moving between fields and leaving the last one gives the form its chances to check the
        // entries. await then idles until the e-mail row shows success, since the answer may still
        // be pending on another thread.
        AccountFlow.leaveFocus(form, R.id.confirm_password);
        AccountFlow.await(() -> form.emailSuccess.getVisibility() == View.VISIBLE);
        AccountFlow.click(form, R.id.register);

        RegisterFinishActivity finish = AccountFlow.follow(RegisterFinishActivity.class);
        // The account is added only when the finish button is pressed, not when the form is
        // submitted.
        AccountFlow.clickText(finish, R.string.register_finish_button);
        Account account = onlyAccount();
        assertEquals("gina@example.com", account.name);
        assertEquals("secret12", am.getPassword(account));
        assertTrue(am.peekAuthToken(account, "com.ztemt").length() > 0);
        assertTrue(finish.isFinishing());
        assertTrue(server.findUser("gina") != null);
        // The caller that opened the intro receives the new account's name.
        assertEquals("gina@example.com", caller.result.getString(AccountManager.KEY_ACCOUNT_NAME));
    }

    @Test
    public void takenNamesAreFlaggedWhileTypingAndRefusedOnSubmit() throws Exception {
        server.addUser("alice", "alice@example.com", null, "secret12", null, null);
        RegisterByEmailActivity form = tab("email", RegisterByEmailActivity.class);
        AccountFlow.type(form, R.id.username, "alice");
        AccountFlow.type(form, R.id.email, "alice2@example.com");
        // Typing a taken name and moving on to the e-mail field is enough to flag the name and
        // show the "exists" toast.
        AccountFlow.await(() -> form.usernameFail.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.section_register_by_email_username_exist),
                ShadowToast.getTextOfLatestToast());

        // Typing over the taken name clears the conflict; both rows must then turn to success
        // before the test continues.
        AccountFlow.type(form, R.id.username, "alice2");
        AccountFlow.type(form, R.id.password, "secret12");
        AccountFlow.await(() -> form.emailSuccess.getVisibility() == View.VISIBLE
                && form.usernameSuccess.getVisibility() == View.VISIBLE);

        // Taken between the check and the submit: the server's code marks the e-mail.
        server.addUser("other", "alice2@example.com", null, "secret12", null, null);
        AccountFlow.type(form, R.id.confirm_password, "secret12");
        AccountFlow.leaveFocus(form, R.id.confirm_password);
        AccountFlow.click(form, R.id.register);
        // The server's refusal on submit marks the e-mail row and shows its toast, even though the
        // earlier check passed.
        assertEquals(View.VISIBLE, form.emailFail.getVisibility());
        assertEquals(context.getString(R.string.section_register_by_email_email_exist),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, am.getAccountsByType("com.ztemt").length);
    }

    @Test
    public void registerByMobileWithTheSmsCodeCreatesTheAccount() throws Exception {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The line number set on the telephony shadow prefills the mobile field when the form
        // opens.
        shadowOf(tm).setLine1Number("13812345678");
        RegisterByMobileActivity form = tab("mobile", RegisterByMobileActivity.class);
        assertEquals("13812345678", ((TextView) form.findViewById(R.id.mobile)).getText().toString());
        // Focus is set and then cleared so that the mobile check runs without the number being
        // typed.
        form.findViewById(R.id.mobile).requestFocus();
        AccountFlow.leaveFocus(form, R.id.mobile);
        AccountFlow.await(() -> form.mobileSuccess.getVisibility() == View.VISIBLE);
        AccountFlow.click(form, R.id.register);

        SecurityCodeActivity code = AccountFlow.follow(SecurityCodeActivity.class);
        // The code screen shows the number with a space after the +86 prefix.
        assertEquals("+86 13812345678", ((TextView) code.findViewById(R.id.register_number)).getText().toString());
        String sms = server.securityCode("13812345678");
        AccountFlow.type(code, R.id.activeCode, sms.equals("0000") ? "1111" : "0000");
        AccountFlow.click(code, R.id.confirm_active_code_btn);
        assertEquals("The security code is wrong", ShadowToast.getTextOfLatestToast());
        AccountFlow.type(code, R.id.activeCode, sms);
        AccountFlow.click(code, R.id.confirm_active_code_btn);

        MobilePasswordActivity password = AccountFlow.follow(MobilePasswordActivity.class);
        AccountFlow.type(password, R.id.password, "secret12");
        AccountFlow.type(password, R.id.confirm_password, "secret12");
        // This button has no id, so it is found by its text.
        AccountFlow.clickText(password, R.string.section_register_by_email_register_button);

        RegisterFinishActivity finish = AccountFlow.follow(RegisterFinishActivity.class);
        AccountFlow.clickText(finish, R.string.register_finish_button);
        Account account = onlyAccount();
        // The stored name and the caller's answer carry the +86 prefix with no space, unlike the
        // text on the code screen.
        assertEquals("+8613812345678", account.name);
        assertEquals("secret12", am.getPassword(account));
        assertEquals("+8613812345678", caller.result.getString(AccountManager.KEY_ACCOUNT_NAME));
    }
}
