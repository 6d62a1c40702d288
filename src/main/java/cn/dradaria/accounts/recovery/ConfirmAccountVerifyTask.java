/*
 * Runs the verification request for ConfirmAccountActivity in the background and passes the raw
 * reply, null if the request threw, to onVerifyResult on the main thread; cancellation is not
 * reported to the activity.
 */
package cn.dradaria.accounts.recovery;

import android.os.AsyncTask;

public class ConfirmAccountVerifyTask extends AsyncTask<Void, Void, String> {

	final ConfirmAccountActivity activity;

	public ConfirmAccountVerifyTask(ConfirmAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		String response = null;
		try {
			response = activity.requestVerification();
		} catch (Exception e) {
			// a failed request is reported as a null result
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		activity.onVerifyResult(result);
	}
}
