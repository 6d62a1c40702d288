/*
 * Runs the activity's reset-email request on a background thread and hands the reply string to the
 * activity on the UI thread. If the task is cancelled, it tells the activity through
 * cancelResetEmailTask instead.
 */
package cn.dradaria.accounts.recovery;

import android.os.AsyncTask;

public class ChooseRecoveryTask extends AsyncTask{
    
    final ChooseRecoveryActivity activity;
    
    public ChooseRecoveryTask(ChooseRecoveryActivity activity) {
        this.activity = activity;
    }

    /**
     * Any exception from the request is swallowed, so the activity receives null both for a failed
     * request and for a null reply.
     */
    protected String fetchData(Void... params) {
        String result = null;
        try {
            result = activity.requestResetEmail();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The raw AsyncTask signature passes an Object array, which is cast to Void[] to reach the
        // typed helper.
        return fetchData((Void[])params);
    }
    
    protected void showResult(String result) {
        activity.onResetEmailSent(result);
    }
    
    protected void onCancelled() {
        activity.cancelResetEmailTask();
    }
    
    @Override
    protected void onPostExecute(Object obj) {
        // Runs on the UI thread. It is skipped when the task was cancelled.
        showResult((String)obj);
    }

}
