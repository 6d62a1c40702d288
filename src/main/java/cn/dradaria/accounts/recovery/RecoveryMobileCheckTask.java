/*
 * Runs the activity's request to reacquire an auth code on a background thread and delivers the
 * reply to onReacquireResult. If the request throws, the activity receives null, and
 * onReacquireCancelled is called if the task is cancelled.
 */
package cn.dradaria.accounts.recovery;

import android.os.AsyncTask;

class RecoveryMobileCheckTask extends AsyncTask {

    final RecoveryByMobileActivity activity;

    RecoveryMobileCheckTask(RecoveryByMobileActivity activity) {
        this.activity = activity;
    }

    protected String fetchData(Void... params) {
        String result = null;
        try {
            // Exceptions are discarded here, so callers cannot tell a thrown error apart from a
            // null reply.
            result = activity.requestReacquireAuthcode();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchData((Void[]) params);
    }

    protected void showResult(String result) {
        activity.onReacquireResult(result);
    }

    protected void onCancelled() {
        activity.onReacquireCancelled();
    }

    protected void onPostExecute(Object obj) {
        showResult((String) obj);
    }
}
