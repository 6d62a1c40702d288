/*
 * Checks the activity's secret-question answer on a background thread and delivers the reply, or
 * null if an exception is thrown, to onAnswerResult. No cancellation callback is overridden, so
 * the activity is not told when the task is cancelled.
 */
package cn.dradaria.accounts.recovery;

import android.os.AsyncTask;

public class SecretQuestionTask extends AsyncTask{
    
    final SecretQuestionActivity activity;
    
    public SecretQuestionTask(SecretQuestionActivity activity) {
        this.activity = activity;
    }
    
    protected String fetchData(Void... params) {
        String result = null;
        try {
            result = activity.requestAnswerCheck();
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchData((Void[])params);
    }
    
    protected void showResult(String result) {
        activity.onAnswerResult(result);
    }
    
    @Override
    protected void onPostExecute(Object obj) {
        showResult((String)obj);
    }

}
