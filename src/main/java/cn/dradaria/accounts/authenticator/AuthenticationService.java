/*
 * Bound service that hands the account authenticator to the system AccountManager. onCreate builds
 * one ZAccountAuthenticator, and onBind returns that object's binder for every bind. The log lines
 * print only when verbose logging is enabled for the tag.
 */
package cn.dradaria.accounts.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class AuthenticationService extends Service {
	private ZAccountAuthenticator authenticator;

	@Override
	public void onCreate() {
		if (Log.isLoggable("AuthenticationService", Log.VERBOSE)) {
			Log.v("AuthenticationService",
					"ZAccountService Authentication Service started.");
		}
		authenticator = new ZAccountAuthenticator(this);
	}

	@Override
	public void onDestroy() {
		if (Log.isLoggable("AuthenticationService", Log.VERBOSE)) {
			Log.v("AuthenticationService",
					"ZAccountService Authentication Service stopped.");
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		if (Log.isLoggable("AuthenticationService", Log.VERBOSE)) {
			Log.v("AuthenticationService",
					"getBinder()...  returning the AccountAuthenticator binder for intent "
							+ intent);
		}
		// The same binder is returned to every client because the authenticator is created once
		// per service instance.
		return authenticator.getIBinder();
	}

}
