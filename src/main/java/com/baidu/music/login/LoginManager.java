/*
 * A process-wide login manager around an OAuth implicit-grant token. login starts a token request
 * using the SDK's app key, secret and scope. logout clears the stored token, and validate checks
 * it. getUser and getUserVipLevel query the music open API on the calling thread, returning null
 * when validate is negative. The listener variants submit tasks to DataRequestThreadPool and
 * report results through onGetUserListener. Result codes for account binding and user checks are
 * also defined here.
 */
package com.baidu.music.login;

import android.app.Activity;
import android.content.Context;

import com.baidu.music.SDKEngine;
import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.model.User;
import com.baidu.music.oauth.OAuthHelper;
import com.baidu.utils.LogUtil;

import java.util.HashMap;

/**
 * 用户登陆管理类.
 */
public class LoginManager {
	private static String TAG = "LoginManager";
	private static volatile LoginManager instance;
	private Context mContext;

	private LoginManager(Context context) {
		mContext = context;
	}

	/**
	 * Double-checked locking on a volatile field, so the lock is only taken while the instance is
	 * missing; the first caller's context is the one kept.
	 */
	public static LoginManager getInstance(Context context) {
		if (instance != null) {
			return instance;
		}
		synchronized (LoginManager.class) {
			if (instance == null) {
				instance = new LoginManager(context);
			}
		}
		return instance;
	}

	/**
	 * The caller's scope is passed in addition to the scope configured on SDKEngine, and results
	 * reach loginInterface.
	 */
	public void login(Activity context, String scope,
			LoginInterface loginInterface) {
		LogUtil.d(TAG, "login");
		OAuthHelper.requestImplicitGrantToken(context, SDKEngine.getInstance()
				.getAppkey(), SDKEngine.getInstance().getSecretKey(),
				SDKEngine.getInstance().getScope(), scope, loginInterface);
	}

	public void logout() {
		LogUtil.d(TAG, "logout");
		// Uses the same token key that validate checks.
		OAuthHelper.clearToken(mContext,
				"user_implicit_grant_token");
	}

	/**
	 * A negative value means no valid token, and both user queries treat it as logged out.
	 */
	public long validate() {
		return OAuthHelper.validate(mContext,
				"user_implicit_grant_token");
	}

	/**
	 * 获取用户信息
	 * 
	 * @param context
	 * @return 用户信息,未登录时为null
	 */
	public User getUser(Context context) {
		if (validate() < 0) {
			return null;
		}
		User user = new User();
		HashMap params = new HashMap();
		// The response is parsed into the fresh User object, and no extra request parameters are
		// sent.
		return (User) new DataAcquirer().acquire(context,
				"https://openapi.baidu.com/rest/2.0/music/user/getUserBaseInfo?", params, user, 0,
				3);
	}

	/**
	 * 获取用户信息
	 * 
	 * @param context
	 * @param listener
	 */
	public void getUser(Context context, LoginInterface.onGetUserListener listener) {
		DataRequestThreadPool.submit(new GetUserTask(this, context, listener));
	}

	/**
	 * 获取用户vip信息
	 * 
	 * @param context
	 * @return 用户vip信息,未登录时为null
	 */
	private User getUserVipLevelImp(Context context) {
		if (validate() < 0) {
			return null;
		}
		User user = new User();
		HashMap params = new HashMap();
		return (User) new DataAcquirer().acquire(context,
				"https://openapi.baidu.com/rest/2.0/music/vip/uservipinfo?", params, user,
				0, 3);
	}

	public User getUserVipLevel(Context context) {
		return getUserVipLevelImp(context);
	}

	/**
	 * Despite the name, this only submits a task and returns at once; the result arrives through
	 * the listener's onGetUserLevel.
	 */
	public void getUserVipLevelSync(Context context,
			LoginInterface.onGetUserListener listener) {
		DataRequestThreadPool.submit(new GetUserVipLevelTask(this, context,
				listener));
	}

	// Bind Account
	public static final int USER_NORMALIZE_HAS_BIND = 23200;
	public static final int USER_NO_BIND_BAIDU = 23201;
	public static final int USER_WRONG_PHONE = 23202;
	public static final int USER_PHONE_USED = 23203;
	public static final int USER_EMAIL_USED = 23204;
	public static final int USER_WRONG_EMAIL = 23205;
	public static final int USER_NORMALIZE_WRONG_CAPTCHA = 23206;
	public static final int USER_NORMALIZE_WEAK_PASSWORD = 23207;

	/**
	 * Outcome codes for a user check: 0 for success and 8 for an error.
	 */
	public static final int CHECKUSER_CODE_OK = 0;
	public static final int CHECKUSER_CODE_ERROR = 8;

	/**
	 * Callbacks passed to OAuthHelper for the login result, plus a nested listener used by the
	 * asynchronous user queries.
	 */
	public interface LoginInterface {
		public void onLoginSuccess();

		public void onLoginFailed();

		public void onCancel();

		public interface onGetUserListener {
			public void onGetUser(User user);

			public void onGetUserLevel(User user);
		}
	}
}
