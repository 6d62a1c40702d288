package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.model.Music;
import com.baidu.music.model.PlaylistMusicList;

import java.util.Iterator;

/**
 * 收藏歌单
 * 
 */
class PlaylistCollectCallback implements CloundManager.CloundInterface.onAddSonglistListener {
	/**
	 * First step of collecting a playlist. On status 50000 it adds the playlist's songs; any other
	 * status goes straight to the listener.
	 */
	private final PlaylistMusicList playlist;
	final PlaylistCollectListener outer;
	private final Context context;
	private final PlaylistManager.PlayListInterface.onCollectPlayLisListenert listener;

	PlaylistCollectCallback(PlaylistCollectListener outer,
			PlaylistMusicList playlist, Context context,
			PlaylistManager.PlayListInterface.onCollectPlayLisListenert listener) {
		this.outer = outer;
		this.playlist = playlist;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onAddSonglist(String mId, int status) {
		// 50000: the songlist was created, so add the playlist's songs to it
		if (status == 50000) {
			PlaylistMusicList musicList = this.playlist;
			StringBuffer buffer = new StringBuffer();
			Iterator iterator = musicList
					.getItems().iterator();
			while (iterator.hasNext()) {
				Music music = (Music) iterator.next();
				buffer.append(music.mId + ",");
			}
			// Drops the trailing comma, e.g. "1,2,3," becomes "1,2,3". With no items the buffer is
			// empty and is left as it is.
			if (buffer.length() > 0) {
				buffer.deleteCharAt(
						-1 + buffer.length());
			}
			// mId is the new songlist's id. AddSongToSonglistCallback reports the final status.
			OnlineManagerEngine
					.getInstance(this.context).getCloundManager(
							this.context)
					.addSongToSonglist(this.context, mId, buffer.toString(),
							new AddSongToSonglistCallback(this, this.listener));
		} else {
			this.listener.onCollectPlayList(status);
		}
	}
}
