/*
 * Fetches a page of an artist's lossless tracks and reports it to an optional listener. run()
 * stores the result of getArtistLosslessMusicList in musicList, and onPostRun() forwards it, so it
 * must come after run().
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.ArtistManager.ArtistListener;

class ArtistLosslessListJob extends Job {
    final ArtistManager artistManager;
    private final Context context;
    private final int artistId;
	private final int offset;
	private final int size;
	private final ArtistListener listener;

	MusicList musicList;

	ArtistLosslessListJob(ArtistManager artistManager, Context context, int artistId, int offset, int size,
			ArtistListener listener) {
        this.artistManager = artistManager;
        this.context = context;
		this.artistId = artistId;
		this.offset = offset;
		this.size = size;
		this.listener = listener;
	}

	@Override
	protected void run() {
		musicList = artistManager
                .getArtistLosslessMusicList(context, artistId, offset, size);
	}

	@Override
	protected void onPostRun() {
		// Delivered through onGetArtistMusicList, the same callback ArtistMusicListJob uses, so a
		// listener cannot tell lossless pages from regular ones by the callback method alone.
		if (listener != null)
			listener.onGetArtistMusicList(musicList);
	}
}
