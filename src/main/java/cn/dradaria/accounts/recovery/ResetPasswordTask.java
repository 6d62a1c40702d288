/*
 * Performs the activity's password reset request on a background thread and passes the reply
 * string, or null if it throws, to onResetResult. No onCancelled override exists, so a cancelled
 * task does not notify the activity.
 */
package cn.dradaria.accounts.recovery;

import android.os.AsyncTask;

public class ResetPasswordTask extends AsyncTask{
    
    final ResetPasswordActivity activity;
    
    public ResetPasswordTask(ResetPasswordActivity activity) {
        this.activity = activity;
    }
    
    protected String fetchData(Void... params) {
        String result = null;
        try {
            result = activity.requestReset();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The Object array from the raw AsyncTask is cast to Void[] for the typed helper.
        return fetchData((Void[])params);
    }
    
    protected void showResult(String result) {
        activity.onResetResult(result);
    }
    
    @Override
    protected void onPostExecute(Object obj) {
        showResult((String)obj);
    }

}
