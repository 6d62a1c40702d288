/*
 * Opens the share screen for the recognized song with type 1 and the activity's id, title and
 * artist as extras. The values are read at click time, so they follow the latest result.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;

import cn.dradaria.music.share.ShareActivity;

class ShareClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    ShareClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, ShareActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("id", activity.mId);
        intent.putExtra("title", activity.mTitle);
        intent.putExtra("artist", activity.mArtist);
        activity.startActivity(intent);
    }
}
