/*
 * Last step of collecting a playlist: after songs are added to the newly created songlist, it
 * forwards only the status of that call to the collect listener.
 */
package com.baidu.music.onlinedata;

// 自动创建收藏歌单(第二步：往歌单里添加歌曲)
class AddSongToSonglistCallback
		implements CloundManager.CloundInterface.onAddSongToSonglistListener {
	final PlaylistCollectCallback outer;
	private final PlaylistManager.PlayListInterface.onCollectPlayLisListenert listener;

	AddSongToSonglistCallback(
			PlaylistCollectCallback pcc,
			PlaylistManager.PlayListInterface.onCollectPlayLisListenert listener) {
		this.outer = pcc;
		this.listener = listener;
	}

	@Override
	public void onAddSongToSonglist(String songlistId, String songIds,
			int status) {
		this.listener.onCollectPlayList(status);
	}
}
