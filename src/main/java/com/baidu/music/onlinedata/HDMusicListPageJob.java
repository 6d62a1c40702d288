/*
 * Paged form of the HD music job. run() fetches one page, chosen by offset and count, into
 * musicList. onPostRun() gives it to a non-null listener through onGetHDMusic, the same callback
 * the unpaged job uses.
 */
package com.baidu.music.onlinedata;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

class HDMusicListPageJob extends Job {
	final HDMusicManager manager;
	private final int offset;
	private final int count;
	private final HDMusicManager.HDMusicListener listener;
	MusicList musicList;

	HDMusicListPageJob(HDMusicManager manager, int offset,
			int count,
			HDMusicManager.HDMusicListener listener) {
		this.manager = manager;
		this.offset = offset;
		this.count = count;
		this.listener = listener;
	}

	@Override
	protected void onPostRun() {
		if (this.listener != null)
			this.listener.onGetHDMusic(this.musicList);
	}

	@Override
	protected void run() {
		this.musicList = this.manager
				.getHDMusicListSync(this.offset, this.count);
	}
}
