/*
 * Cancel listener of a dialog shown by ArtistLetterActivity, which ties the dialog's lifetime to
 * the activity's own.
 */
package cn.dradaria.music;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final ArtistLetterActivity activity;

    DialogCancelListener(ArtistLetterActivity artistLetterActivity) {
        this.activity = artistLetterActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling closes the activity without a result.
        this.activity.finish();
    }
}
