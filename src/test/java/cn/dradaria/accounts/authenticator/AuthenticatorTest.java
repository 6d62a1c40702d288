package cn.dradaria.accounts.authenticator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dradaria.accounts.AccountFlow;
import cn.dradaria.accounts.AccountIntroActivity;
import cn.dradaria.accounts.login.LoginActivity;
import cn.dradaria.music.R;
import stubserver.AccountServer;

/** The account authenticator as the system reaches it. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorTest {
    /**
     * Started in setUp and stopped in tearDown, so users added to it exist only for one test.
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

    /** Finds the authenticator the way the system does (intent action plus meta-data) and binds it. */
    private IAccountAuthenticator bind() throws Exception {
        // setPackage limits the query to this app, so exactly one service must answer.
        // GET_META_DATA is needed, or serviceInfo carries no meta-data for loadXmlMetaData to
        // read.
        Intent action = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(action, PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(AuthenticationService.class.getName(), found.get(0).serviceInfo.name);
        XmlResourceParser xml = found.get(0).serviceInfo.loadXmlMetaData(context.getPackageManager(),
                AccountManager.AUTHENTICATOR_META_DATA_NAME);
        // Skips the start-of-document event and anything else before the first element, so the
        // attribute read next comes from the authenticator's root tag.
        while (xml.next() != XmlResourceParser.START_TAG) {
        }
        // Every request below passes this same type; a mismatch here would mean the system could
        // not route them to this service.
        assertEquals("com.ztemt", xml.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"));
        // The service goes through create() before onBind, as the system would create it.
        AuthenticationService service = Robolectric.buildService(AuthenticationService.class, action).create().get();
        return IAccountAuthenticator.Stub.asInterface(service.onBind(action));
    }

    @Test
    public void addAccountOpensIntroWhoseLoginAnswersTheCallerOrBackCancels() throws Exception {
        server.addUser("erin", "erin@example.com", null, "secret12", null, null);
        AccountFlow.Response response = new AccountFlow.Response();
        // The arguments are caller, account type, token type, no required features and empty
        // options. The first answer carries an intent, so Response stays open for the login screen
        // to answer later.
        bind().addAccount(response, "com.ztemt", "com.ztemt", null, new Bundle());
        Intent intent = response.result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(AccountIntroActivity.class.getName(), intent.getComponent().getClassName());

        // The intro gets the returned intent unchanged, which is how the login further on reaches
        // this same response.
        AccountIntroActivity intro = AccountFlow.start(AccountIntroActivity.class, intent);
        AccountFlow.clickText(intro, R.string.activity_account_intro_login_btn);
        LoginActivity login = AccountFlow.follow(LoginActivity.class);
        AccountFlow.type(login, R.id.username, "erin@example.com");
        AccountFlow.type(login, R.id.password, "secret12");
        AccountFlow.click(login, R.id.login);
        // The login's bundle replaces the intent bundle in result. It has no intent, so it closes
        // the request.
        assertEquals("erin@example.com", response.result.getString(AccountManager.KEY_ACCOUNT_NAME));

        // A second request with its own Response, so the cancel is checked apart from the finished
        // request.
        AccountFlow.Response cancelled = new AccountFlow.Response();
        bind().addAccount(cancelled, "com.ztemt", "com.ztemt", null, new Bundle());
        intro = AccountFlow.start(AccountIntroActivity.class,
                (Intent) cancelled.result.getParcelable(AccountManager.KEY_INTENT));
        // Backing out must report ERROR_CODE_CANCELED to the caller and close the intro.
        intro.onBackPressed();
        assertEquals(AccountManager.ERROR_CODE_CANCELED, cancelled.errorCode);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void getAuthTokenLogsInWithStoredPasswordElseAsksForLogin() throws Exception {
        server.addUser("erin", "erin@example.com", null, "secret12", null, null);
        AccountManager am = AccountManager.get(context);
        Account stored = new Account("erin@example.com", "com.ztemt");
        // The password is stored on the account so that getAuthToken can log in without asking the
        // user.
        am.addAccountExplicitly(stored, "secret12", null);
        IAccountAuthenticator authenticator = bind();

        AccountFlow.Response withPassword = new AccountFlow.Response();
        authenticator.getAuthToken(withPassword, stored, "com.ztemt", new Bundle());
        assertTrue(withPassword.result.getString(AccountManager.KEY_AUTHTOKEN).length() > 0);
        assertEquals("10006", server.commands().get(0));

        // "nubia" asks for the stored token only, without the network.
        am.setAuthToken(stored, "com.ztemt", "kept-token");
        Bundle nubia = new Bundle();
        nubia.putString("Nubia_Authenticate", "nubia");
        AccountFlow.Response peek = new AccountFlow.Response();
        authenticator.getAuthToken(peek, stored, "com.ztemt", nubia);
        assertEquals("kept-token", peek.result.getString(AccountManager.KEY_AUTHTOKEN));
        // The count is still one, so the peek answered from the account manager's stored token.
        assertEquals(1, server.commands().size());

        // A password the server refuses, or none at all, sends the user to the login screen.
        am.setPassword(stored, "changed99");
        AccountFlow.Response refused = new AccountFlow.Response();
        authenticator.getAuthToken(refused, stored, "com.ztemt", new Bundle());
        assertNull(refused.result.getString(AccountManager.KEY_AUTHTOKEN));
        Intent login = refused.result.getParcelable(AccountManager.KEY_INTENT);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen gets the account name as its username extra, so the user only has to
        // type the password again.
        assertEquals("erin@example.com", login.getStringExtra("username"));

        AccountFlow.Response wrongType = new AccountFlow.Response();
        // A token type other than the account's own gets an error message instead of a token or an
        // intent.
        authenticator.getAuthToken(wrongType, stored, "other", new Bundle());
        assertNotNull(wrongType.result.getString(AccountManager.KEY_ERROR_MESSAGE));
    }
}
