/*
 * Final step of mobile registration: the screen checks the two password fields and then starts a
 * PasswordTask while a cancelable progress dialog is shown. The phone number and country code come
 * from the launching intent's "number" and "code" extras, and they are held in fields together
 * with the password. buildRegisterRequest reads those fields to post the register command through
 * NetworkUtils. onRegisterResult clears the task and dialog, then either shows an error toast or
 * forwards the token data to RegisterFinishActivity.
 */
package cn.dradaria.accounts.register;

import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.client.InputValidator;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.music.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that sets the password when registering by mobile number and
 * sends the register request.
 */
public class MobilePasswordActivity extends AccountAuthenticatorActivity {
    /**
     * This field and mCode are set only once both password checks pass. They are joined as mCode +
     * mobileNumber wherever the full number is sent.
     */
    private String mobileNumber;
    private String mCode;
    private String password;
    private String confirmPassword;
    private EditText passwordInput;
    private EditText confirmPasswordInput;
    /**
     * The dialog is null whenever none is showing. hideProgress resets it to null, so each
     * showProgress after a hide builds a fresh dialog.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Holds the running register task, and is cleared at the start of onRegisterResult.
     */
    PasswordTask registerTask = null;

    private void showToast(String msg) {
        final Toast toast = Toast.makeText(MobilePasswordActivity.this, msg, Toast.LENGTH_SHORT);
        // Centers the toast on screen instead of using the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @SuppressWarnings("deprecation")
    final void onRegisterResult(String resp) {
        // The task and dialog are cleared before any branch runs, so they are reset whichever way
        // the reply turns out.
        registerTask = null;
        hideProgress();
        if (resp == null) {// register fail
            showToast(getString(R.string.section_register_registerfail));
        } else {
            try {
                JSONObject all = new JSONObject(resp);
                // A "result" key marks an error reply. For example,
                // {"result":"1001","errorDescription":"x"} shows "errorCode:1001\nx". If
                // errorDescription is missing, getString throws, and the catch shows the generic
                // failure toast instead.
                if (all.has("result")) {
                    showToast("errorCode:" + all.getString("result") + "\n"
                            + all.getString("errorDescription"));
                } else {
                    // Each getString throws JSONException if its key is absent, so a success reply
                    // must carry all five keys or the generic failure toast appears. Note that
                    // expiresIn is later stored under the key "expiresId".
                    String authKey = all.getString("authKey");
                    String tokenId = all.getString("tokenId");
                    String expiresId = all.getString("expiresIn");
                    String userId = all.getString("userId");
                    String username = all.getString("username");
                    // An empty tokenId is treated as a malformed reply, even when the other keys
                    // are present.
                    if (tokenId != null && tokenId.length() > 0) {
                        // assume we registe smoothly
                        Bundle bundle = new Bundle();
                        bundle.putString("authKey", authKey);
                        bundle.putString("expiresId", expiresId);
                        bundle.putString("userId", userId);
                        bundle.putString("username", username);
                        Intent intent = new Intent(this, RegisterFinishActivity.class);
                        // With CLEAR_TOP, an existing RegisterFinishActivity in the task has the
                        // activities above it removed instead of being stacked again.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("mobile", mCode + mobileNumber);
                        intent.putExtra("password", password);
                        intent.putExtra("tokenId", tokenId);
                        intent.putExtra("userdata", bundle);
                        // The request_login flag is copied from this screen's intent, defaulting
                        // to false when it is absent.
                        intent.putExtra("request_login", getIntent()
                                .getBooleanExtra("request_login", false));
                        intent.putExtra("resp_result", resp);
                        intent.putExtra("source", "mobile");
                        // The response read from "authenticator_response" is forwarded under
                        // AccountManager's standard key. The Parcelable cast selects the putExtra
                        // overload that matches it.
                        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, (Parcelable) getIntent().getParcelableExtra("authenticator_response"));
                        startActivity(intent);
                        // Finishing here keeps the Back key from returning to this password screen
                        // after a successful registration.
                        finish();
                    } else {
                        // assume we have a mal-formed response
                        showToast(getString(R.string.section_register_registerfail));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // we've got a funny server response

                showToast(getString(R.string.section_register_registerfail));
            }
        }
    }

    /**
     * The dialog is cancelable, and its cancel listener is constructed with this activity.
     */
    private void showProgress() {
        if (progressDialog == null) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getText(R.string.section_register_authenticating));
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new PasswordCancelListener(this));
            progressDialog = dialog;
        }
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog exists, in which case it does nothing.
     */
    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Posts the register command with the stored code, number and password, and returns
     * NetworkUtils.postSecure's reply. It relies on handleMobileRegister having set those fields
     * first. For example, code "86" with number "12345" sends mobile "8613800000000"-style
     * concatenation, that is "8612345".
     */
    final String buildRegisterRequest() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("command", "10001"));
        params.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
        params.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
        params.add(new BasicNameValuePair("mobile", mCode + mobileNumber));
        params.add(new BasicNameValuePair("password", password));
        return NetworkUtils.postSecure(params);
    }

    private void init() {
        // Must run after setContentView, or findViewById finds no views.
        passwordInput = (EditText) findViewById(R.id.password);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
    }

    public void handleMobileRegister(View v){
        // Passwords are compared exactly as typed, with no trimming.
        password = passwordInput.getText().toString();
        confirmPassword = confirmPasswordInput.getText().toString();

        // Mismatch is checked before strength, so two differing passwords always get the "not
        // same" message, whatever their content.
        if (!(password.equals(confirmPassword))) {
            showToast(getString(R.string.section_register_by_mobile_password_not_same));
        } else if (!InputValidator.checkPassword(password)) {
            showToast(getString(R.string.section_register_by_mobile_password_error));
        } else {
            Intent intent = this.getIntent();
            // If either extra is missing, nothing happens: no toast is shown and no task is
            // started.
            if (intent.hasExtra("number") && intent.hasExtra("code")) {
                mobileNumber = intent.getStringExtra("number");
                mCode = intent.getStringExtra("code");
                showProgress();
                registerTask = new PasswordTask(MobilePasswordActivity.this);
                registerTask.execute(new Void[] {});
            }
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Registers this activity with the application singleton before the layout is set.
        ZApplication.getInstance().registerActivity(this);
        setContentView(R.layout.mobile_password);

        init();
    }

}
