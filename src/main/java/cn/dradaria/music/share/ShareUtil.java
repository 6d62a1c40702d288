package cn.dradaria.music.share;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.dradaria.music.R;
import cn.dradaria.music.util.DialogFactory;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo access token in the private preferences "weibo_access_token" and offers the
 * Weibo client when it is missing.
 */
class ShareUtil {
    private static final String PREFS_NAME = "weibo_access_token";

    /**
     * Asks whether to get the Weibo client; yes opens its page in the app market.
     */
    static void showWeiboDownloadDialog(Activity activity) {
        DialogFactory.createAlertBuilder(activity).setTitle(R.string.weibo_not_installed)
                .setMessage(R.string.weibo_download_msg)
                .setPositiveButton(R.string.weibo_download, new WeiboDownloadClickListener(activity))
                .setNegativeButton(R.string.cancel, null).create().show();
    }

    /**
     * True while a saved token has not expired.
     */
    static boolean isWeiboAuthorized(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return !TextUtils.isEmpty(sp.getString("access_token", null))
                && sp.getLong("expires_time", 0) > System.currentTimeMillis();
    }

    static void saveAccessToken(Context context, Oauth2AccessToken token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_time", token.getExpiresTime());
        editor.commit();
    }

    static void clearAccessToken(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
}
