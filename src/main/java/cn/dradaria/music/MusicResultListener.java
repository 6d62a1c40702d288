/*
 * Receives the song found for a voice recognition and shows it. The song and its id are stored on
 * the activity and a recognition record is saved with the current date. The album info area is
 * then made visible, with the album image loaded (default image as fallback) and the artist filled
 * in.
 */
package cn.dradaria.music;

import android.view.View;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager;

import cn.dradaria.music.util.MusicUtils;

class MusicResultListener implements MusicManager.MusicListener {
    final VoiceRecognizeActivity activity;

    MusicResultListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetMusic(Music music) {
        activity.mMusic = music;

        activity.mId = music.mId;
        MusicUtils.saveRecognizeRecord(activity.getApplicationContext(), music, true, activity.currentDate());

        activity.albumInfoLayout.setVisibility(View.VISIBLE);
        String url = MusicUtils.getAlbumImageUrl(music);
        activity.imageCache.loadImage(url, activity.albumView, R.drawable.voice_default_album);
        activity.artistView.setText(music.mArtist);
    }
}
