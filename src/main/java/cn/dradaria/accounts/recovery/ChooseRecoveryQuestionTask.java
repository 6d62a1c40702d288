/*
 * Runs the secret-question request for ChooseRecoveryActivity off the main thread and hands the
 * raw reply, or null if the request threw, back to it on the main thread.
 */
package cn.dradaria.accounts.recovery;

import android.os.AsyncTask;

public class ChooseRecoveryQuestionTask extends AsyncTask<Void, Void, String>{
	final ChooseRecoveryActivity activity;

	public ChooseRecoveryQuestionTask(ChooseRecoveryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		String response = null;
		try {
			response = activity.requestSecretQuestion();
		} catch (Exception e) {
			// a failed request is reported as a null result
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		activity.onQuestionFetched(result);
	}
}
