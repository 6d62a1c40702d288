/*
 * Turns message codes 0 to 3 into the base grid fragment's network-unavailable, load-success,
 * load-error and load-finished displays. These run on this handler's thread, and other codes are
 * ignored.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;

class BaseGridMessageHandler extends Handler {
    final BaseGridFragment fragment;

    BaseGridMessageHandler(BaseGridFragment baseGridFragment) {
        this.fragment = baseGridFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                this.fragment.showNetworkUnavailable();
                return;
            case 1:
                this.fragment.showLoadSuccess();
                return;
            case 2:
                this.fragment.showLoadError();
                return;
            case 3:
                this.fragment.showLoadFinished();
                return;
            default:
                return;
        }
    }
}
