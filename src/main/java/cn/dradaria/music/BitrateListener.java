/*
 * Handles the first music lookup on the player screen: it keeps the track's bitrate list on the
 * activity as searchResults, then asks for the same track again with bitrate 128, passing the
 * result to the activity's musicListener.
 */
package cn.dradaria.music;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager;

import cn.dradaria.music.util.MusicLog;

class BitrateListener implements MusicManager.MusicListener {
    final MediaPlaybackActivityJoygorNew activity;

    BitrateListener(MediaPlaybackActivityJoygorNew playerActivity) {
        activity = playerActivity;
    }

    @Override
    public void onGetMusic(Music music) {
        MusicLog.verbose("MediaPlaybackActivity", "list:" + music.bitrates
                + ",music:" + music.toString());
        activity.searchResults = music.bitrates;

        MusicManager.getInstance(activity.mContext.getApplicationContext())
                .getMusicAsync(Long.parseLong(music.mId), 2,
                        "128",
                        activity.musicListener);
    }
}
