/*
 * Positive button of the skin delete dialog. Each selected grid position has its skin file removed
 * from the skin directory and its status set to 3 (not downloaded); afterwards the screen leaves
 * edit mode, clears the selection and posts message 11 to redraw.
 */
package cn.dradaria.music.skin;

import android.content.DialogInterface;

import cn.dradaria.skin.SkinController;
import cn.dradaria.skin.SkinInfo;

import java.io.File;
import java.util.List;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ThemeSettingActivity activity;

    DeleteConfirmListener(ThemeSettingActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        boolean deleteCurrentSkin = false;
        for (Integer position : (List<Integer>)activity.selectedPositions) {
            SkinInfo skin = (SkinInfo)activity.skins.get(position);
            if (skin != null) {
                File skinFile = new File(SkinController.getInstance(activity).getSkinPath()
                        + skin.getFileName());
                if (skinFile.exists()) {
                    skinFile.delete();
                }
                // 更新状态
                if (skin.status == 1) {
                    deleteCurrentSkin = true;
                }
                skin.status = 3;
            }
        }
        // Deleting the applied skin (status 1) would leave nothing applied, so the default skin at
        // index 0 is applied and marked as the current one.
        if (deleteCurrentSkin) {
            activity.applySkin((SkinInfo)activity.skins.get(0));
            ((SkinInfo)activity.skins.get(0)).status = 1;
        }
        activity.editMode = false;
        activity.selectedPositions.clear();
        activity.handler.sendEmptyMessage(11);
    }
}
