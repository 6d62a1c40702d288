/*
 * Turns a fetched playlist into song IDs for playback. On code 50000 it copies the items, maps
 * them to IDs with MusicUtils.getSongIds and hands the array to the fragment's handler as message
 * 0. On any other code it shows a short play-failure toast.
 */
package cn.dradaria.music;

import android.os.Message;
import android.widget.Toast;

import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

import com.baidu.music.model.PlaylistMusicList;
import com.baidu.music.onlinedata.PlaylistManager.PlayListInterface.onGetPlayListInfoListener;

import java.util.ArrayList;

class TopicPlaylistInfoListener implements onGetPlayListInfoListener {
	
	final TopicListActivity.TopicListFragment fragment;
	
	TopicPlaylistInfoListener(TopicListActivity.TopicListFragment f) {
		fragment = f;
	}
	
	@Override
	public void onGetPlayListInfo(PlaylistMusicList playlistMusicList) {

		MusicLog.debug("test", "onGetPlayListInfo  ");
		if (playlistMusicList.getErrorCode() == 50000) {
			ArrayList list = new ArrayList();
			list.addAll(playlistMusicList.getItems());
			long[] ids = MusicUtils.getSongIds(fragment.mContext, list);
			if (fragment.handler != null) {
				// Pending messages and callbacks are cleared first, so an older queued request is
				// not delivered after this one.
				fragment.handler.removeCallbacksAndMessages(null);
				Message message = fragment.handler.obtainMessage(0, ids);
				fragment.handler.sendMessage(message);
			}
		} else {
			Toast.makeText(fragment.mContext, R.string.online_playlist_playfail, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
