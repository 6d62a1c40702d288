/*
 * Runs NetworkUtils.requestToken on an AsyncTask worker thread with the username and password that
 * validate stored on the activity. It hands the response to onLoginResponse on the UI thread, or
 * calls onLoginCancelled if the task was cancelled; any exception becomes a null response.
 */
package cn.dradaria.accounts.login;

import android.os.AsyncTask;

import cn.dradaria.accounts.client.NetworkUtils;

/**
 * Represents an asynchronous login task.
 *
 */
public class LoginTask extends AsyncTask {
	final LoginActivity activity;

	public LoginTask(LoginActivity loginActivity) {
		super();
		activity = loginActivity;
	}

	protected String login(Void... params) {
		String response = null;
		try {
			// The username and password here is already set from outside
			response = NetworkUtils.requestToken(activity.username, activity.password);
		} catch (Exception e) {
		}

		return response;
	}

	protected void onResult(String response) {
		activity.onLoginResponse(response);
	}

	@Override
	protected void onCancelled() {
		activity.onLoginCancelled();
	}

	@Override
	protected Object doInBackground(Object[] args) {
		return login((Void[])args);
	}

	@Override
	protected void onPostExecute(Object response) {
		onResult((String)response);
	}
}
