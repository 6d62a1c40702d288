/*
 * A pool job that fetches the user's VIP info through the manager in run, keeping it in the user
 * field. onPostRun then passes that value to the listener's onGetUserLevel. The value is null when
 * the login token is not valid.
 */
package com.baidu.music.login;

import android.content.Context;

import com.baidu.music.login.LoginManager.LoginInterface;
import com.baidu.music.manager.Job;
import com.baidu.music.model.User;

class GetUserVipLevelTask extends Job {
	User user;
	final LoginManager manager;
	private final Context context;
	private final LoginInterface.onGetUserListener listener;

	GetUserVipLevelTask(LoginManager manager, Context context,
			LoginInterface.onGetUserListener listener) {
		this.manager = manager;
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onPostRun() {
		if (listener != null) {
			listener.onGetUserLevel(user);
		}
		return;
	}

	@Override
	protected void run() {
		user = manager.getUserVipLevel(context);
	}
}
