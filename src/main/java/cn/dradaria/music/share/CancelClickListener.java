/*
 * Handles the share dialog's cancel button by dismissing the dialog and then finishing
 * ShareActivity through finishShare.
 */
package cn.dradaria.music.share;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ShareActivity activity;

    CancelClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        activity.shareDialog.dismiss();
        activity.finishShare();
    }
}
