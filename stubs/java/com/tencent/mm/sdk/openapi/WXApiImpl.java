// Stands in for the WeChat SDK's API object: WeChat counts as installed only when the package
// manager knows com.tencent.mm (on a test machine only when a test installed it), its supported API
// level is the installed app's meta-data "com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", and requests
// go to that app as an activity intent. Nothing leaves the device.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

class WXApiImpl implements IWXAPI {
    static final String WX_PACKAGE = "com.tencent.mm";

    private final Context mContext;
    private String mAppId;

    WXApiImpl(Context context, String appId) {
        mContext = context;
        mAppId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        mAppId = appId;
        return isWXAppInstalled();
    }

    @Override
    public boolean isWXAppInstalled() {
        try {
            mContext.getPackageManager().getPackageInfo(WX_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public int getWXAppSupportAPI() {
        try {
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(WX_PACKAGE,
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!isWXAppInstalled()) {
            return false;
        }
        Intent intent = new Intent().setClassName(WX_PACKAGE, WX_PACKAGE + ".plugin.base.stub.WXEntryActivity");
        intent.putExtra("_mmessage_appPackage", mContext.getPackageName());
        intent.putExtra("_wxapi_appid", mAppId);
        req.toIntent(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        return true;
    }
}
