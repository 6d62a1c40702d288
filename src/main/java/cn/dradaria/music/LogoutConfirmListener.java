package cn.dradaria.music;

import android.content.DialogInterface;

/**
 * The confirm button of the sign-out dialog on the More screen.
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final MoreActivity activity;

    LogoutConfirmListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.accountListener.onMessage(MoreActivity.TAG);
    }
}
