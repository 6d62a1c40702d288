/*
 * Job that fetches the HD music list. run() stores the result of getHDMusicListSync in musicList,
 * and onPostRun() passes that field to a non-null listener through onGetHDMusic.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

class HDMusicListJob extends Job {
	final HDMusicManager manager;
	private final HDMusicManager.HDMusicListener listener;
	MusicList musicList;

	HDMusicListJob(HDMusicManager manager,
			HDMusicManager.HDMusicListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	protected void onPostRun() {
		if (this.listener != null)
			this.listener.onGetHDMusic(this.musicList);
	}

	@Override
	protected void run() {
		this.musicList = this.manager.getHDMusicListSync();
	}
}
