/*
 * Toggles the favorite state of the song shown in the voice recognition activity. Its Music object
 * is mapped to ids, which are removed from favorites if already there and added otherwise, with a
 * toast for each outcome.
 */
package cn.dradaria.music;

import android.view.View;

import com.baidu.music.model.Music;

import java.util.ArrayList;

import cn.dradaria.music.util.MusicUtils;

class FavoriteClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    FavoriteClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ArrayList<Music> musicList = new ArrayList<Music>();
        musicList.add(activity.mMusic);
        long[] id = MusicUtils.getMusicIds(activity.getApplicationContext(), musicList);
        // When getMusicIds returns null, nothing changes and no toast is shown.
        if (id != null) {
            if (MusicUtils.isFavorite(activity.getApplicationContext(), id)) {
                MusicUtils.removeFromFavorites(activity.getApplicationContext(), id);
                activity.showToast(R.string.favo_cancel_tip);
            } else {
                MusicUtils.addToFavorites(activity.getApplicationContext(), id);
                activity.showToast(R.string.favo_success_tip);
            }
        }
    }
}
