/*
 * Appends each fetched page of topic playlists with code 50000 to the fragment's adapter, advances
 * pageIndex and refreshes the views. An empty or missing item list then marks the fragment
 * LOAD_ALL. A null playlist is ignored, and any other error code goes to onError.
 */
package cn.dradaria.music;

import cn.dradaria.music.util.MusicLog;

import com.baidu.music.model.Playlist;
import com.baidu.music.onlinedata.PlaylistManager.PlayListInterface.onGetPlayListListener;

class TopicPlaylistListener implements onGetPlayListListener {
	
	final TopicListActivity.TopicListFragment fragment;
	
	TopicPlaylistListener(TopicListActivity.TopicListFragment f) {
		fragment = f;
	}

	@Override
	public void onGetPlayList(Playlist playlist) {
		MusicLog.debug("TopicListActivity", "onGetPlayList");
		if (playlist != null) {
			switch (playlist.getErrorCode()) {
			case 50000:
				((TopicListAdapter) fragment.adapter).addPlaylist(playlist);
				fragment.pageIndex++;
				fragment.updateViews();
				if (playlist.getItems() == null || playlist.getItems().size() == 0) {
					fragment.state = BaseGridFragment.State.LOAD_ALL;
				}
				break;
			default:
				fragment.onError(playlist.getErrorCode(),
						playlist.getErrorDescription());
				break;
			}
		}
	}
}
