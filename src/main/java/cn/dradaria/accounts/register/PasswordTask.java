/*
 * Sends the password registration request on a worker thread and passes the reply to
 * onRegisterResult on the UI thread.
 */
package cn.dradaria.accounts.register;

import android.os.AsyncTask;

class PasswordTask extends AsyncTask<Void, Void, String> {
    final MobilePasswordActivity passwordActivity;

    PasswordTask(MobilePasswordActivity activity) {
        passwordActivity = activity;
    }

    protected String requestPassword(Void... params) {
        String result = null;
        try {
            // Any exception leaves result null, so onRegisterResult receives null.
            result = passwordActivity.buildRegisterRequest();
        } catch (Exception e) {

        }

        return result;
    }

    @Override
    protected String doInBackground(Void... params) {
        return requestPassword(params);
    }

    protected void deliverPasswordResult(String result) {
        passwordActivity.onRegisterResult(result);
    }

    /**
     * AsyncTask skips this for a cancelled task, so a cancelled request delivers nothing.
     */
    @Override
    protected void onPostExecute(String result) {
        deliverPasswordResult(result);
    }

}
