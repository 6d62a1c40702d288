/*
 * Handles the choice made in the download quality dialog. It stores 1 for the second option and 0
 * for any other, then refreshes the settings list and closes the dialog.
 */
package cn.dradaria.music;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.util.MusicUtils;

class DownloadQualityListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;
    final Context context;

    DownloadQualityListener(SettingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 1) {
            // High quality needs a signed-in account. Without one, a message is shown and the
            // stored quality stays as it was, though the list is still refreshed.
            if (AccountUtils.getFirstAccount(this.activity) != null) {
                MusicUtils.putInt(this.context, "setting_download_quality", 1);
            } else {
                Toast.makeText(this.activity, R.string.vip_high_quality, 0).show();
            }
        } else {
            MusicUtils.putInt(this.context, "setting_download_quality", 0);
        }
        this.activity.settingsAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
