// Stands in for the Weibo share SDK's share API: the Weibo app counts as installed only when the
// package manager knows com.sina.weibo (on a test machine only when a test installed it); requests
// go to that app as an activity intent and its answers come back as intents carrying
// _weibo_resp_errcode. Nothing leaves the device.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboShareException;

class WeiboShareAPIImpl implements IWeiboShareAPI {
    static final String WEIBO_PACKAGE = "com.sina.weibo";
    static final String ACTION_WEIBO_ACTIVITY = "com.sina.weibo.sdk.action.ACTION_WEIBO_ACTIVITY";

    private final Context mContext;
    private final String mAppKey;
    private IWeiboDownloadListener mDownloadListener;

    WeiboShareAPIImpl(Context context, String appKey) {
        mContext = context;
        mAppKey = appKey;
    }

    @Override
    public boolean registerApp() {
        return isWeiboAppInstalled();
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent == null || handler == null || !intent.hasExtra("_weibo_resp_errcode")) {
            return false;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = intent.getIntExtra("_weibo_resp_errcode", 2);
        response.errMsg = intent.getStringExtra("_weibo_resp_errstr");
        response.transaction = intent.getStringExtra("_weibo_transaction");
        handler.onResponse(response);
        return true;
    }

    @Override
    public boolean isWeiboAppInstalled() {
        try {
            mContext.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isWeiboAppSupportAPI() {
        // Only installation is checked here, unlike the Weibo SDK, which also compares the
        // installed Weibo app's supported API level with the level the SDK needs.
        return isWeiboAppInstalled();
    }

    @Override
    public void registerWeiboDownloadListener(IWeiboDownloadListener listener) {
        mDownloadListener = listener;
    }

    @Override
    public boolean checkEnvironment(boolean showDownloadDialog) throws WeiboShareException {
        // The showDownloadDialog argument is ignored, so no download dialog is shown and the
        // listener set by registerWeiboDownloadListener is never called. The Weibo SDK can instead
        // offer to install Weibo first and reports a declined offer through that listener.
        if (!isWeiboAppInstalled()) {
            throw new WeiboShareException("Weibo is not installed!");
        }
        return true;
    }

    @Override
    public boolean sendRequest(BaseRequest request) {
        if (!isWeiboAppInstalled()) {
            return false;
        }
        Bundle extras = new Bundle();
        request.toBundle(extras);
        extras.putString("_weibo_appKey", mAppKey);
        extras.putString("_weibo_appPackage", mContext.getPackageName());
        Intent intent = new Intent(ACTION_WEIBO_ACTIVITY).setPackage(WEIBO_PACKAGE).putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }
}
