/*
 * Sends the mobile registration request on a worker thread and passes the reply to
 * onAcquireCodeResult on the UI thread.
 */
package cn.dradaria.accounts.register;

import android.os.AsyncTask;

class MobileRegisterTask extends AsyncTask<Void, Void, String> {
    final RegisterByMobileActivity mobileActivity;

    MobileRegisterTask (RegisterByMobileActivity activity) {
        mobileActivity = activity;
    }

    protected String requestMobileRegister(Void... params) {
        String result = null;
        try {
            // Any exception leaves result null, so onAcquireCodeResult receives null on failure.
            result = mobileActivity.buildRequestBody();
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestMobileRegister(params);
    }

    protected void deliverMobileRegisterResult(String result) {
        mobileActivity.onAcquireCodeResult(result);
    }

    @Override
    protected void onCancelled() {
        // Runs in place of onPostExecute once the task is cancelled, so no reply reaches the
        // handler.
        mobileActivity.resetTask();
    }

    @Override
    protected void onPostExecute(String result) {
        deliverMobileRegisterResult(result);
    }

}
