/*
 * Verifies the security code sent to a mobile number and can ask for the code to be resent.
 * Tapping resend or confirm shows a cancellable progress dialog and starts a fresh task. The
 * task's worker thread calls buildResendRequest or buildVerifyRequest. Its UI-thread callback
 * passes the reply to onResendResult or onVerifyResult, which first close the dialog. Cancel
 * listeners reach the package-visible task fields to stop a request. A verified code opens
 * MobilePasswordActivity with the number, its code and the login extras passed through.
 */
package cn.dradaria.accounts.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.accounts.ZApplication;
import cn.dradaria.accounts.client.InputValidator;
import cn.dradaria.accounts.client.NetworkUtils;
import cn.dradaria.music.R;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityCodeActivity extends Activity implements OnClickListener {

    /**
     * number and mCode come from the launching intent and stay null if either extra is missing.
     * Requests join them, so code "+1" and number "5550100" are sent as mobile "+15550100".
     */
    private String number;
    private String activeCode;
    private EditText activeCodeEdit;
    private TextView registerNumberView;
    private TextView resendView;
    private Button confirmButton;
    private String mCode;

    private ProgressDialog verifyDialog = null;
    private ProgressDialog resendDialog = null;
    /**
     * These are package-visible so the cancel listeners can cancel the running request. Each click
     * replaces them with a new task.
     */
    VerifyCodeTask verifyTask = null;
    ResendCodeTask resendTask = null;

    private void showVerifyDialog() {
        if (verifyDialog == null) {
            verifyDialog = new ProgressDialog(SecurityCodeActivity.this);
            verifyDialog.setMessage(getText(R.string.section_register_authenticating));
            verifyDialog.setIndeterminate(true);
            // Pressing back cancels the dialog, which runs VerifyCancelListener and cancels
            // verifyTask.
            verifyDialog.setCancelable(true);
            verifyDialog.setOnCancelListener(new VerifyCancelListener(this));
        }

        verifyDialog.show();
    }

    private void dismissVerifyDialog() {
        if (verifyDialog != null) {
            verifyDialog.dismiss();
            // Nulling the field makes the next showVerifyDialog build a new dialog instead of
            // reusing the dismissed one.
            verifyDialog = null;
        }
    }

    private void showResendDialog() {
        if (resendDialog == null) {
            resendDialog = new ProgressDialog(SecurityCodeActivity.this);
            resendDialog.setMessage(getText(R.string.section_register_authenticating));
            resendDialog.setIndeterminate(true);
            resendDialog.setCancelable(true);
            resendDialog.setOnCancelListener(new ResendCancelListener(this));
        }

        resendDialog.show();
    }

    private void dismissResendDialog() {
        if (resendDialog != null) {
            resendDialog.dismiss();
            resendDialog = null;
        }
    }

    /**
     * A null reply shows the acquire error toast. Exactly "success" shows a confirmation alert.
     * Any other reply only closes the progress dialog.
     */
    final void onResendResult(String result) {
        dismissResendDialog();
        String errorResult = getString(R.string.section_register_by_mobile_acquire_error);
        String success = "success";

        if (result == null) {
            showToast(errorResult);
        } else if (result.equals(success)) {
            AlertDialog alertDialog = new AlertDialog.Builder(SecurityCodeActivity.this)
                    .setTitle(R.string.active_has_already_resend_title)
                    .setMessage(R.string.active_has_already_resend_message)
                    .setPositiveButton(R.string.button_ok, new OkDialogListener(this)).show();
        }
    }

    /**
     * Called from ResendCodeTask's worker thread, so the blocking post stays off the UI thread. It
     * returns the reply of NetworkUtils.postPlain unchanged.
     */
    final String buildResendRequest() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("command", "10004"));
        params.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
        params.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
        params.add(new BasicNameValuePair("mobile", mCode + number));

        String result = NetworkUtils.postPlain(params);
        return result;
    }

    /**
     * null means the request threw or failed. Any reply other than "success" is read as JSON with
     * result and errorDescription. If that parse fails, the generic error is shown.
     */
    final void onVerifyResult(String result) {
        dismissVerifyDialog();
        String errorResult = getString(R.string.section_register_by_mobile_active_cod_confirm_error);
        String success = "success";

        if (result == null) {
            showToast(errorResult);
        } else if (result.equals(success)) {
            // On success the flow moves on to password entry. request_login defaults to false when
            // the launching intent lacks it.
            Intent intent = new Intent(SecurityCodeActivity.this, MobilePasswordActivity.class);
            intent.putExtra("request_login",
                    getIntent().getBooleanExtra("request_login", false));

            intent.putExtra("code", mCode);
            intent.putExtra("number", number);
            // The cast selects the Parcelable overload of putExtra, so the authenticator response
            // is forwarded as it was received.
            intent.putExtra("authenticator_response", (Parcelable) getIntent().getParcelableExtra("authenticator_response"));
            startActivity(intent);
        } else {
            try {
                JSONObject resultJson = new JSONObject(result);
                String errorCode = resultJson.getString("result");
                String errorStr = resultJson.getString("errorDescription");
                // The error code is only logged. The user sees the server's description.
                Log.e("SecurityCodeActivity", "errorCode: " + errorCode);
                showToast(errorStr);
            } catch (JSONException e1) {
                showToast(errorResult);

            }
        }

    }

    /**
     * Builds the same parameters as the resend request, plus activeCode, which onClick sets before
     * the task starts.
     */
    final String buildVerifyRequest() {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("command", "10005"));
        params.add(new BasicNameValuePair("secretKey", "YOUR_SECRET_KEY"));
        params.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
        params.add(new BasicNameValuePair("mobile", mCode + number));
        params.add(new BasicNameValuePair("activeCode", activeCode));

        String result = NetworkUtils.postPlain(params);
        return result;
    }

    private void init() {
        registerNumberView = (TextView) findViewById(R.id.register_number);
        activeCodeEdit = (EditText) findViewById(R.id.activeCode);
        resendView = (TextView) findViewById(R.id.reacquire_security_code);
        confirmButton = (Button) findViewById(R.id.confirm_active_code_btn);

        Intent intent = getIntent();
        // Both extras must be present. Otherwise the number label keeps its layout text.
        boolean hasValue = intent.hasExtra("number") && intent.hasExtra("code");

        if (hasValue) {
            number = intent.getStringExtra("number");
            mCode = intent.getStringExtra("code");
            registerNumberView.setText(mCode + " " + number);
        }

        resendView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    /**
     * A new task is created for each click because an AsyncTask instance can be executed only
     * once.
     */
    @Override
    public void onClick(View v) {
        if (v == resendView) {
            showResendDialog();
            resendTask = new ResendCodeTask(this);
            resendTask.execute();
        } else if (v == confirmButton) {
            activeCode = activeCodeEdit.getText().toString().trim();
            // A code the validator rejects is dropped with no dialog, task or message.
            if (InputValidator.isFourDigitCode(activeCode)) {
                showVerifyDialog();
                verifyTask = new VerifyCodeTask(this);
                verifyTask.execute();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ZApplication.getInstance().registerActivity(this);
        // The layout must be set before init, since init finds its views with findViewById.
        setContentView(R.layout.security_code);
        init();
    }

    private void showToast(String showText) {
        Toast toast = Toast.makeText(this, showText, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
