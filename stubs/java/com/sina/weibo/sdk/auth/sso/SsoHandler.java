// Stands in for the Weibo SDK's com.sina.weibo.sdk.auth.sso.SsoHandler: signing in is handed to
// the Weibo app's sign-in screen (started for a result); its result comes back through
// authorizeCallBack. Without the Weibo app the listener gets an exception.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity mActivity;
    private final WeiboAuth mWeiboAuth;
    private WeiboAuthListener mAuthListener;

    public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
        mActivity = activity;
        mWeiboAuth = weiboAuth;
    }

    public void authorize(WeiboAuthListener listener) {
        mAuthListener = listener;
        try {
            mActivity.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            Intent intent = new Intent().setClassName("com.sina.weibo", "com.sina.weibo.SSOActivity");
            intent.putExtra("appKey", mWeiboAuth.getAppKey());
            intent.putExtra("redirectUri", mWeiboAuth.getRedirectUrl());
            intent.putExtra("scope", mWeiboAuth.getScope());
            intent.putExtra("packagename", mActivity.getPackageName());
            mActivity.startActivityForResult(intent, REQUEST_CODE_SSO_AUTH);
        } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
            // This stub stops at the exception when the Weibo app is missing, whereas the Weibo
            // SDK falls back to signing in through a web page.
            listener.onWeiboException(new WeiboException("Weibo is not installed!"));
        }
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO_AUTH || mAuthListener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            String error = data.getStringExtra("error");
            if (error == null) {
                mAuthListener.onComplete(data.getExtras());
            } else if ("access_denied".equals(error)) {
                mAuthListener.onCancel();
            } else {
                mAuthListener.onWeiboException(new WeiboException(error));
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            mAuthListener.onCancel();
        }
    }
}
