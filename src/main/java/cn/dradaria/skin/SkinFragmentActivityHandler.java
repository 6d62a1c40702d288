/*
 * Forwards every message, whatever its contents, to refreshSkin on the held fragment activity, on
 * the thread whose Looper the handler uses.
 */
package cn.dradaria.skin;

import android.os.Handler;
import android.os.Message;

class SkinFragmentActivityHandler extends Handler {
    SkinFragmentActivityHandler(SkinFragmentActivity skinFragmentActivity){
        this.activity=skinFragmentActivity;
    }

    final SkinFragmentActivity activity;

    @Override
    public void handleMessage(Message msg) {
        this.activity.refreshSkin();
    }
}
