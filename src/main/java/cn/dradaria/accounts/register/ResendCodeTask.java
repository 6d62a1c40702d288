/*
 * Sends the resend request on a worker thread and passes the reply to onResendResult on the UI
 * thread.
 */
package cn.dradaria.accounts.register;

import android.os.AsyncTask;

class ResendCodeTask extends AsyncTask<Void, Void, String> {
    final SecurityCodeActivity securityActivity;

    ResendCodeTask(SecurityCodeActivity activity) {
        securityActivity = activity;
    }

    protected String requestResend(Void... params) {
        String result = null;
        try {
            // Any exception leaves result null, so onResendResult shows its error toast.
            result = securityActivity.buildResendRequest();
        } catch (Exception e) {

        }

        return result;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestResend(params);
    }

    protected void deliverResendResult(String result) {
        securityActivity.onResendResult(result);
    }

    /**
     * AsyncTask skips this after cancel, so a cancelled resend shows nothing.
     */
    @Override
    protected void onPostExecute(String result) {
        deliverResendResult(result);
    }
}
