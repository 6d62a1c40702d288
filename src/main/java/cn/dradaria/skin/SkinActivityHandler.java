/*
 * Calls the held activity's refreshSkin for every message it receives, ignoring the message's
 * contents.
 */
package cn.dradaria.skin;

import android.os.Handler;
import android.os.Message;

class SkinActivityHandler extends Handler {
    SkinActivityHandler(SkinActivity skinActivity){
        this.activity=skinActivity;
    }

    final SkinActivity activity;

    @Override
    public void handleMessage(Message msg) {
        this.activity.refreshSkin();
    }
}
