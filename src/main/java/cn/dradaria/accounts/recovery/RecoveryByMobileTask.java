/*
 * Sends the activity's mobile recovery commit on a background thread and passes the reply to
 * onCommitResult on the UI thread. Any exception becomes a null reply, and cancellation is
 * reported through onCommitCancelled.
 */
package cn.dradaria.accounts.recovery;

import android.os.AsyncTask;

class RecoveryByMobileTask extends AsyncTask {
    final RecoveryByMobileActivity activity;
    
    RecoveryByMobileTask(RecoveryByMobileActivity activity) {
        this.activity = activity;
    }
    
    protected String fetchData(Void... params) {
        String result = null;
        try {
            result = activity.requestCommit();
        } catch (Exception e) {
        }
        return result;
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        // The raw AsyncTask parameter array is cast to Void[] to match the helper's signature.
        return fetchData((Void[])params);
    }
    
    protected void showResult(String result) {
        activity.onCommitResult(result);
    }
    
    protected void onCancelled() {
        activity.onCommitCancelled();
    }
    
    protected void onPostExecute(Object obj) {
        showResult((String)obj);
    }
}
