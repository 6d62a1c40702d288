/*
 * Main-thread message handler for the theme screen; SkinLoadTask, the grid listeners and the
 * download tasks given it as listener post to it, with the skin id in arg1. It builds the grid
 * adapter once the list has loaded and redraws title, delete icon and grid on message 11. Download
 * results become status changes: errors and lack of space return the skin to status 3 and drop its
 * progress bar, progress messages move the registered bar, and a finished download may apply the
 * new skin.
 */
package cn.dradaria.music.skin;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.dradaria.music.R;
import cn.dradaria.skin.SkinInfo;
import cn.dradaria.skin.SkinLogger;

import java.util.List;

class ThemeHandler extends Handler {

    final ThemeSettingActivity activity;
    ThemeHandler (ThemeSettingActivity act) {
        activity = act;
    }
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 10:// 皮肤列表加载完成
            activity.dismissLoading();
            activity.adapter = new SkinAdapter(activity);
            activity.gridView.setAdapter(activity.adapter);
            break;
        case 11:// 刷新界面
            if (activity.editMode) {
                // In edit mode the title shows how many skins are selected, filled into the
                // has_choose_item format string.
                activity.titleText.setText(String.format(activity.getResources().getString(R.string.has_choose_item), activity.selectedPositions.size()));
            } else {
                activity.titleText.setText(R.string.app_name);
            }
            SkinLogger.info("ThemeSettingActivity", "REFRESH-->threadId = " + Thread.currentThread().getName());
            activity.updateDeleteMenu();
            activity.adapter.notifyDataSetChanged();
            break;
        case 100:// 下载网络错误
            activity.downloadProgressBars.remove(msg.arg1);
            // Every skin whose id matches arg1 goes back to not downloaded and gets an error toast
            // naming it.
            for (SkinInfo skin : (List<SkinInfo>) activity.skins) {
                if (msg.arg1 == skin.id) {
                    skin.status = 3;
                    Toast.makeText(activity, String.format(activity.getString(R.string.download_status_http_data_error), skin.name), Toast.LENGTH_SHORT)
                            .show();
                }
            }
            activity.handler.sendEmptyMessage(11);
            break;
        case 102:// 更新进度
            ProgressBar progressBar = (ProgressBar) activity.downloadProgressBars.get(msg.arg1);
            if (progressBar != null) {
                // arg2 carries the progress value; an id with no registered bar is ignored.
                progressBar.setProgress(msg.arg2);
            }
            break;
        case 103:// 存储空间不足
            for (SkinInfo skin : (List<SkinInfo>) activity.skins) {
                if (msg.arg1 == skin.id) {
                    skin.status = 3;
                }
            }
            Toast.makeText(activity, R.string.space_not_enough, Toast.LENGTH_SHORT).show();
            activity.downloadProgressBars.remove(msg.arg1);
            activity.handler.sendEmptyMessage(11);
            break;
        case 200:// 下载完成
            // 删除该下载进度条项。
            boolean selected = false;
            int skin_id = msg.arg1;
            // The finished download's bar is removed first, so the size check below tells whether
            // any other download is still tracked.
            activity.downloadProgressBars.remove(skin_id);
            for (SkinInfo skin : (List<SkinInfo>) activity.skins) {
                if (msg.arg1 == skin.id) {
                    Toast.makeText(activity, String.format(activity.getString(R.string.skin_dl_complete_toast), skin.name), Toast.LENGTH_SHORT)
                            .show();
                }
                // Only when no download remains tracked does the finished skin replace the applied
                // one: its older files are deleted, it becomes status 1 and is applied, and any
                // other skin at status 1 drops to 0.
                if (activity.downloadProgressBars.size() == 0) {
                    if (skin_id == skin.id) {
                        // 将此皮肤的其他老版本skin文件删除
                        activity.deleteOldSkinFile(skin_id, skin.version);
                        skin.status = 1;
                        activity.applySkin(skin);
                        selected = true;
                    } else if (skin.status == 1) {
                        skin.status = 0;
                    }
                }
            }

            // When a skin was applied no refresh is queued here; otherwise message 11 redraws the
            // grid.
            if (!selected) {
                activity.handler.sendEmptyMessage(11);
            }

            break;
        }
    
    }
}
