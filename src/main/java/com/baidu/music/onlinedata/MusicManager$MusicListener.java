package com.baidu.music.onlinedata;

import com.baidu.music.model.Music;

/**
 * Callback for MusicManager's async calls; onGetMusic receives the fetched Music.
 */
public interface MusicManager$MusicListener {

	public void onGetMusic(Music music);
}
