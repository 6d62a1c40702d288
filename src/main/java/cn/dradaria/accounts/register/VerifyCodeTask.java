/*
 * Sends the code verification request on a worker thread and passes the reply to onVerifyResult on
 * the UI thread.
 */
package cn.dradaria.accounts.register;

import android.os.AsyncTask;

class VerifyCodeTask extends AsyncTask<Void, Void, String> {
    final SecurityCodeActivity securityActivity;

    VerifyCodeTask(SecurityCodeActivity activity) {
        securityActivity = activity;
    }

    protected String requestVerify(Void... params) {
        String result = null;
        try {
            // Any exception leaves result null, which onVerifyResult reports with its generic
            // error toast.
            result = securityActivity.buildVerifyRequest();
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestVerify(params);
    }

    protected void deliverVerifyResult(String result) {
        securityActivity.onVerifyResult(result);
    }

    /**
     * AsyncTask skips this after cancel, so a cancelled verification delivers no reply.
     */
    @Override
    protected void onPostExecute(String result) {
        deliverVerifyResult(result);
    }
}
