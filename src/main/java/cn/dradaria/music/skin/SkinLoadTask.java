/*
 * Runs on a worker thread: loads the skin list through the skin controller into the activity, then
 * posts message 10 so the grid adapter is built on the main thread.
 */
package cn.dradaria.music.skin;

import android.os.Handler;

class SkinLoadTask implements Runnable {
    final ThemeSettingActivity activity;

    SkinLoadTask(ThemeSettingActivity act) {
        activity = act;
    }

    public void run() {
        activity.skins = activity.skinManager.loadSkinList();
        Handler handler = activity.handler;
        // 界面已销毁时不再通知
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(10));
        }
    }
}
