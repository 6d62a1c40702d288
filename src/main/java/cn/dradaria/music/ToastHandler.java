/*
 * Shows the text of each message's object as a short toast in the fragment's context. The message
 * code is ignored, and a message without an object shows nothing.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ToastHandler extends Handler {
    final BaseMusiclistFragment fragment;

    ToastHandler(BaseMusiclistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        int requestId = msg.what;

        if (msg.obj != null) {
            Toast.makeText(fragment.mContext, msg.obj.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
