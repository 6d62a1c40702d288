/*
 * Sends the email registration request on a worker thread and hands the reply to onRegisterResult
 * on the UI thread.
 */
package cn.dradaria.accounts.register;

import android.os.AsyncTask;

 class EmailRegisterTask extends AsyncTask<Void, Void, String> {
    final RegisterByEmailActivity emailActivity;

    EmailRegisterTask(RegisterByEmailActivity activity) {
        emailActivity = activity;
    }

    protected String requestEmailRegister(Void... params) {
        String result = null;
        try {
            // Any exception leaves result null, so a failed request reaches onRegisterResult as
            // null.
            result = emailActivity.buildRequestBody();
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestEmailRegister(params);
    }

    protected void deliverEmailRegisterResult(String result) {
        emailActivity.onRegisterResult(result);
    }

    @Override
    protected void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after cancel, so no reply is delivered.
        emailActivity.resetTask();
    }

    @Override
    protected void onPostExecute(String result) {
        deliverEmailRegisterResult(result);
    }

}
