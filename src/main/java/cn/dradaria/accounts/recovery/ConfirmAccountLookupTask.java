/*
 * Runs the account lookup for ConfirmAccountActivity in the background, turning a thrown exception
 * into a null result. The activity gets the reply through onAccountLookupResult or, if the task is
 * cancelled, through onLookupCancelled instead.
 */
package cn.dradaria.accounts.recovery;

import android.os.AsyncTask;

public class ConfirmAccountLookupTask extends AsyncTask<Void, Void, String> {

	final ConfirmAccountActivity activity;

	public ConfirmAccountLookupTask(ConfirmAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Void... params) {
		String response = null;
		try {
			response = activity.requestAccountLookup();
		} catch (Exception e) {
			// a failed request is reported as a null result
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		this.activity.onAccountLookupResult(result);
	}

	@Override
	protected void onCancelled() {
		this.activity.onLookupCancelled();
	}
}
