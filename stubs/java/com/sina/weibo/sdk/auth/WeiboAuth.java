// Stands in for the Weibo SDK's com.sina.weibo.sdk.auth.WeiboAuth: the app's key, redirect and
// scope for signing in.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {
    final Context mContext;
    final String mAppKey;
    final String mRedirectUrl;
    final String mScope;

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
        mContext = context;
        mAppKey = appKey;
        mRedirectUrl = redirectUrl;
        mScope = scope;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    public String getScope() {
        return mScope;
    }
}
