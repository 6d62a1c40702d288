/*
 * A dialog button listener that asks the activity it was built with to view the Weibo package in
 * the market.
 */
package cn.dradaria.music.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the Weibo client's page in the app market.
 */
class WeiboDownloadClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    WeiboDownloadClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sina.weibo")));
        } catch (ActivityNotFoundException e) {
            // When no installed app handles market links, the failure is only logged and the click
            // changes nothing else.
            e.printStackTrace();
        }
    }
}
