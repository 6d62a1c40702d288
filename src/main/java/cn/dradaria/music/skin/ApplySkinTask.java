package cn.dradaria.music.skin;

import android.os.Handler;

import cn.dradaria.skin.SkinInfo;

class ApplySkinTask implements Runnable {
    final ThemeSettingActivity activity;
    final SkinInfo skin;

    ApplySkinTask(ThemeSettingActivity act, SkinInfo skinInfo) {
        activity = act;
        skin = skinInfo;
    }

    /**
     * Runs on a worker thread. The skin change reaches the listening activities, then the grid is
     * refreshed on the main thread.
     */
    public void run() {
        activity.skinManager.setCurrentSkin(skin);
        Handler handler = activity.handler;
        // 界面已销毁时不再通知
        if (handler != null) {
            handler.sendEmptyMessage(11);
        }
    }
}
