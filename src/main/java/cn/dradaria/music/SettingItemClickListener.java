package cn.dradaria.music;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens what a settings row stands for: the download folder picker, or the listen or download
 * quality choice. The switch rows act through their switches.
 */
class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity activity;

    SettingItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (SettingActivity.visibleItems[position]) {
            case 1:
                Intent intent = new Intent();
                intent.setClass(activity, SelectPathActivity.class);
                activity.startActivity(intent);
                break;
            case 3:
                activity.showListenQualityDialog(activity);
                break;
            case 4:
                activity.showDownloadQualityDialog(activity);
                break;
            default:
                break;
        }
    }
}
