/*
 * Shows a short toast when the user cancels the Weibo client download prompt. ShareActivity
 * registers this listener after finding no Weibo app installed.
 */
package cn.dradaria.music.share;

import android.widget.Toast;

import cn.dradaria.music.R;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;

class DownloadCancelListener implements IWeiboDownloadListener {
    /** The activity. */
    final ShareActivity activity;

    DownloadCancelListener(ShareActivity context) {
        this.activity = context;
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, activity.getString(R.string.sina_weibo_download_cancel),
                Toast.LENGTH_SHORT).show();
    }

}
