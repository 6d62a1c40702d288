/*
 * Plays the recognized song online. Each click checks connectivity again and stores the result in
 * the activity's networkAvailable field, then either shows a no-network toast or starts online
 * playback of the song's id.
 */
package cn.dradaria.music;

import android.view.View;

import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.NetworkUtils;

class PlayVoiceClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    PlayVoiceClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.networkAvailable = NetworkUtils.isNetworkConnected(activity.getApplicationContext());
        if (!activity.networkAvailable) {
            activity.showToast(R.string.network_is_not_connected);
        } else {
            MusicUtils.playOnlineMusic(activity.getApplicationContext(), activity.mMusic.mId);
        }
    }
}
