package cn.dradaria.accounts.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.dradaria.accounts.AccountFlow;
import cn.dradaria.accounts.login.LoginActivity;
import cn.dradaria.music.R;
import stubserver.AccountServer;

/** Recovery: from the login screen's "forgot password" to logging in with the new password. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {
    /**
     * Created per test in setUp. One test stops it early to simulate an unreachable server.
     */
    private AccountServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AccountFlow.startServer();
    }

    @After
    public void tearDown() {
        AccountFlow.stopServer(server);
    }

    private ConfirmAccountActivity forgotPassword(String user) {
        // The login screen is started with a bare intent; only the username field matters for
        // recovery.
        LoginActivity login = AccountFlow.start(LoginActivity.class, new Intent(context, LoginActivity.class));
        AccountFlow.type(login, R.id.username, user);
        AccountFlow.click(login, R.id.forget_password);
        ConfirmAccountActivity confirm = AccountFlow.follow(ConfirmAccountActivity.class);
        // The confirm screen shows the name typed on the login screen, carried over in its intent.
        assertEquals(user, ((TextView) confirm.findViewById(R.id.account_name)).getText().toString());
        AccountFlow.click(confirm, R.id.btn_ok);
        return confirm;
    }

    private void logIn(LoginActivity login, String password) {
        // The password field is typed again on each call, so a failed attempt leaves the screen
        // ready for the next one.
        AccountFlow.type(login, R.id.password, password);
        AccountFlow.click(login, R.id.login);
    }

    @Test
    public void secretQuestionResetsThePasswordSoTheNewOneLogsIn() {
        // The last two arguments give the user a secret question and its answer "Rex". With both
        // null, as for ivy below, the question route is disabled.
        server.addUser("dave", "dave@example.com", null, "oldpass1", "2", "Rex");
        forgotPassword("dave@example.com");

        ChooseRecoveryActivity choose = AccountFlow.follow(ChooseRecoveryActivity.class);
        AccountFlow.click(choose, R.id.secret_question);
        SecretQuestionActivity question = AccountFlow.follow(SecretQuestionActivity.class);
        assertEquals("Name of your first pet?", ((TextView) question.findViewById(R.id.question)).getText().toString());
        AccountFlow.type(question, R.id.answer, "Spot");
        AccountFlow.click(question, R.id.ok);
        // A wrong answer keeps the user on the question screen with an error toast, so the answer
        // can be typed again on the same screen.
        assertEquals(context.getString(R.string.safe_question_answer_error), ShadowToast.getTextOfLatestToast());
        AccountFlow.type(question, R.id.answer, "Rex");
        AccountFlow.click(question, R.id.ok);

        ResetPasswordActivity reset = AccountFlow.follow(ResetPasswordActivity.class);
        AccountFlow.type(reset, R.id.password, "newpass1");
        AccountFlow.type(reset, R.id.confirm_password, "newpass1");
        AccountFlow.click(reset, R.id.btn_next);

        // exit() closes the recovery screens and the login screen opens with the account filled in.
        LoginActivity login = AccountFlow.follow(LoginActivity.class);
        assertEquals("dave@example.com", ((TextView) login.findViewById(R.id.username)).getText().toString());
        logIn(login, "oldpass1");
        assertEquals(0, AccountManager.get(context).getAccountsByType("com.ztemt").length);
        logIn(login, "newpass1");
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.ztemt");
        assertEquals(1, accounts.length);
        // The stored password is the new one, taken from the successful login.
        assertEquals("newpass1", AccountManager.get(context).getPassword(accounts[0]));
    }

    @Test
    public void resetEmailIsSentAndAnUnknownAccountIsRefused() {
        server.addUser("ivy", "ivy@example.com", null, "oldpass1", null, null);
        ConfirmAccountActivity unknown = forgotPassword("nobody@example.com");
        assertEquals(context.getString(R.string.recovery_confirm_email_error), ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.isFinishing());

        forgotPassword("ivy@example.com");
        ChooseRecoveryActivity choose = AccountFlow.follow(ChooseRecoveryActivity.class);
        // No question was set, so that route is off.
        assertFalse(choose.findViewById(R.id.secret_question).isEnabled());
        AccountFlow.click(choose, R.id.registered_email);
        RecoveryByEmailActivity sent = AccountFlow.follow(RecoveryByEmailActivity.class);
        assertEquals("ivy@example.com", ((TextView) sent.findViewById(R.id.email)).getText().toString());
        assertEquals(1, server.resetEmails().size());
        AccountFlow.click(sent, R.id.btn_ok);
        // The OK button returns to login with the address filled in, as the question route does.
        LoginActivity login = AccountFlow.follow(LoginActivity.class);
        assertEquals("ivy@example.com", ((TextView) login.findViewById(R.id.username)).getText().toString());
    }

    @Test
    public void anUnreachableServerShowsTheAnswerError() {
        // The screen is started directly with the extras it reads (e-mail, question id and text),
        // so no recovery steps are needed first.
        SecretQuestionActivity question = AccountFlow.start(SecretQuestionActivity.class,
                new Intent(context, SecretQuestionActivity.class).putExtra("email", "dave@example.com")
                        .putExtra("questionId", "2").putExtra("question", "Name of your first pet?"));
        // The server is stopped after the screen is up. Any request the answer makes then fails,
        // and the failure shows the same toast as a wrong answer.
        server.stop();
        AccountFlow.type(question, R.id.answer, "Rex");
        AccountFlow.click(question, R.id.ok);
        assertEquals(context.getString(R.string.safe_question_answer_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileCodeResetsThePassword() {
        server.addUser("", null, "13700000001", "oldpass1", null, null);
        // For a number, confirming goes straight to the mobile code screen with no choice of
        // route.
        forgotPassword("13700000001");
        RecoveryByMobileActivity mobile = AccountFlow.follow(RecoveryByMobileActivity.class);
        AccountFlow.type(mobile, R.id.authcode, server.securityCode("13700000001"));
        AccountFlow.type(mobile, R.id.new_password, "newpass1");
        AccountFlow.type(mobile, R.id.confirm_password, "newpass1");
        AccountFlow.click(mobile, R.id.btn_finish);

        LoginActivity login = AccountFlow.follow(LoginActivity.class);
        logIn(login, "newpass1");
        assertEquals(1, AccountManager.get(context).getAccountsByType("com.ztemt").length);
    }
}
