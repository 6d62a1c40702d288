/*
 * Closes the topic type screen when its dialog is canceled, dismissing the dialog before finishing
 * the activity.
 */
package cn.dradaria.music;

import android.content.DialogInterface;

class TopicTypeCancelListener implements DialogInterface.OnCancelListener {
    final TopicTypeActivity activity;

    TopicTypeCancelListener(TopicTypeActivity topicTypeActivity) {
        this.activity = topicTypeActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
