/*
 * Handles the result of a Weibo SDK OAuth sign-in for ShareActivity. A completed sign-in with a
 * valid session is kept on the activity and saved through ShareUtil; an invalid session, a cancel
 * or an SDK exception each clear the saved token. Every path ends with a short toast.
 */
package cn.dradaria.music.share;

import android.os.Bundle;
import android.widget.Toast;

import cn.dradaria.music.R;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class ShareAuthListener implements WeiboAuthListener {
    final ShareActivity activity;
    ShareAuthListener(ShareActivity act) {
        activity = act;
    }

    @Override
    public void onCancel() {
        ShareUtil.clearAccessToken(activity);
        Toast.makeText(activity,
                activity.getString(R.string.sina_weibo_auth_cancel), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
        // The parsed token stays on the activity even when its session is invalid, but only a
        // valid one is persisted; on failure the toast appends the bundle's code value, which is
        // null when the bundle has no such key.
        if (activity.accessToken.isSessionValid()) {
            // 保存 Token
            ShareUtil.saveAccessToken(activity, activity.accessToken);
            Toast.makeText(activity,
                    activity.getString(R.string.sina_weibo_auth_success), Toast.LENGTH_SHORT).show();
        } else {
            ShareUtil.clearAccessToken(activity);
            String code = values.getString("code");
            Toast.makeText(activity, activity.getString(R.string.sina_weibo_auth_failed) + code,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        ShareUtil.clearAccessToken(activity);
        Toast.makeText(activity, "Auth Exception" + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
