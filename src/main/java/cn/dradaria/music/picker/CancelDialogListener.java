/*
 * Dialog button handler whose onClick takes no action, leaving any effect of the press to the
 * dialog itself.
 */
package cn.dradaria.music.picker;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CutResultHandler host;

    CancelDialogListener(CutResultHandler handler) {
        this.host = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
