/*
 * Shows the first screen of the add-account flow, from which the user goes on to sign in or
 * register, or backs out. The caller's AccountAuthenticatorResponse arrives as an intent extra. A
 * back press answers it with a cancel error, while each button passes it to the next screen so
 * that screen can answer instead. The activity registers itself with the application so it can be
 * finished together with the other registered screens.
 */
package cn.dradaria.accounts;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import cn.dradaria.accounts.login.LoginActivity;
import cn.dradaria.accounts.register.RegisterActivity;
import cn.dradaria.music.R;

public class AccountIntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZApplication.getInstance().registerActivity(this);

        // requestFeature must come before setContentView, or the platform throws once content has
        // been set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.account_intro);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Cancelled by user...
        final AccountAuthenticatorResponse response = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        // The response is null when this screen was started without one, for example directly
        // rather than by the authenticator.
        if (response != null) {
            // ERROR_CODE_CANCELED tells the AccountManager caller that the add was abandoned.
            response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
        }
        finish();
    }

	public void handleLogin(View view) {
		Intent intent = new Intent(this, LoginActivity.class);
		// The response is passed on under the standard key so the login screen can report the
		// result; if this screen got none, null is passed on.
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, (Parcelable) getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));
		startActivity(intent);
	}

	public void handleRegister(View view) {
		Intent intent = new Intent(this, RegisterActivity.class);
		// The register screens carry the caller's response under their own name: the ones that
		// close on the way would otherwise cancel it. RegisterFinishActivity answers it.
		intent.putExtra("authenticator_response", (Parcelable) getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE));
		startActivity(intent);
	}

}
