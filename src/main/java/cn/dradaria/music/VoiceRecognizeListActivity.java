/*
 * Lists the songs marked as recognized in the music content provider and plays one when it is
 * tapped. onCreate binds the playback service, creates the image cache and sets up the list. The
 * adapter's query handler loads the rows asynchronously and hands the cursor back through
 * onQueryResult. A tap plays the song from local storage when offline or online otherwise, then
 * opens the playback viewer when playerService is set.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.dradaria.music.base.BaseListActivity;
import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.ContextHolder;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.util.PathManager.PathTag;

import java.util.ArrayList;
import java.util.List;

public class VoiceRecognizeListActivity extends BaseListActivity {
	Cursor mCursor;
	private List mList;
	ImageLoader imageCache;
	private ListView listView;
	private LayoutInflater mInflater;
	private LinearLayout emptyView;
	private String[] projection;
	private VoiceRecognizeListAdapter adapter;
	private boolean serviceBound = false;
	IMusicPlaybackService playerService;
	private ServiceConnection serviceConnection = new VoiceServiceConnection(
			this);
	private ContextHolder serviceHelper;

	/**
	 * Selects rows with recognize_music=1 using the projection from initList, so initList must set
	 * the projection first. The async flag is passed through to the handler, and a null handler
	 * throws IllegalArgumentException.
	 */
	private Cursor queryRecordings(MusicQueryHandler queryHandler,
			String sortOrder, boolean async) {

		if (queryHandler == null) {
			throw new IllegalArgumentException();
		}

		Uri uri = Uri.parse("content://nubia.music/audios");
		StringBuilder where = new StringBuilder();
		where.append("recognize_music=1");

		return queryHandler.query(uri, projection, where.toString(), null, null,
				async);

	}

	private void showToast(int contentId) {
		Toast.makeText(getApplicationContext(), contentId, Toast.LENGTH_SHORT)
				.show();
	}

	private void initImageCache() {
		// Uses the same image directory as the recognize screen, created with 30 in place of the 3
		// used there.
		imageCache = ImageLoader.create(getApplicationContext(),
				PathManager.getInstance(getApplicationContext()).getPath2(
						PathTag.IMAGE),
				30);
	}

	private void initList() {
		projection = new String[] { "_id", "song_id", "title", "artist",
				"date_recognize", "album" };
		mInflater = LayoutInflater.from(getApplicationContext());
		emptyView = (LinearLayout) findViewById(R.id.empty);
		listView = getListView();
		// An existing adapter is reused and only rebound. A new one starts with mCursor (null at
		// first) and is filled by the async query through onQueryResult.
		if (adapter == null) {

			adapter = new VoiceRecognizeListAdapter(this,
					getApplicationContext(), this,
					R.layout.voice_recognize_list_item, mCursor, new String[] {
							"title",
							"artist",
							"date_recognize" }, new int[] {
							R.id.recognize_list_music_title,
							R.id.recognize_list_music_artist,
							R.id.recognize_list_music_date }

			);

			queryRecordings(adapter.getQueryHandler(), null, true);

			setListAdapter(adapter);

		} else {
			adapter.setListActivity(this);
			mCursor = adapter.getCursor();
			setListAdapter(adapter);

		}
	}

	/**
	 * Called with the finished query. The adapter takes the cursor; if the adapter is already
	 * gone, the cursor is closed here so it does not stay open.
	 */
	public void onQueryResult(Cursor data, boolean playSongExists) {
		if (adapter != null) {
			adapter.changeCursor(data);
		} else if (data != null) {
			data.close();
		}
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.voice_recognize_list_layout);
		setTitle(R.string.recognize_history_list);

		// 服务绑定
		serviceHelper = MusicUtils.bindService(this, serviceConnection);
		mList = new ArrayList();
		initImageCache();
		initList();

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		if (mCursor != null) {
			mCursor.close();
			mCursor = null;
		}
		if (adapter != null) {
			adapter = null;

		}
		// 关闭图片缓存
		imageCache.closeCache();

		// 不再响应service 的绑定了

		MusicUtils.unbindService(serviceHelper);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// 从mCursor获取歌曲ID

		mCursor.moveToPosition(position);
		// Columns are looked up by name, and the lookup throws if a column is missing from the
		// projection.
		String mSongId = mCursor.getString(mCursor
				.getColumnIndexOrThrow("song_id"));
		// 读取歌手
		String mArtist = mCursor.getString(mCursor
				.getColumnIndexOrThrow("artist"));

		// 读取专辑
		String mAlbum = mCursor.getString(mCursor
				.getColumnIndexOrThrow("album"));
		// 读取歌曲名
		String mTitle = mCursor.getString(mCursor
				.getColumnIndexOrThrow("title"));
		boolean networkAvailable = NetworkUtils
				.isNetworkConnected(getApplicationContext());
		if (!networkAvailable) {

			// 查询离线资源中歌曲
			long songId = MusicUtils.findSongId(getApplicationContext(),
					mArtist, mAlbum, mTitle);
			// findSongId returns -1 when no local song matches the artist, album and title; in
			// that case nothing plays and a not-connected toast is shown.
			if (-1 == songId) {
				showToast(R.string.network_is_not_connected);
				return;
			}
			long[] list = new long[1];
			list[0] = songId;
			MusicUtils.playSongs(getApplicationContext(), list, 0, false);
		} else {
			MusicUtils.playOnlineSong(getApplicationContext(), mSongId);
		}

		// The viewer opens only when playerService is non-null and the row had a song id. If the
		// service is set but the id is null, a playlist-empty toast appears instead.
		if (playerService != null) {
			if (mSongId != null) {
				startActivity(new Intent("cn.dradaria.music.PLAYBACK_VIEWER")
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			} else {
				showToast(R.string.playlist_is_empty);
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// 刷新图片缓存
		imageCache.flushCache();
	}

}
