/*
 * Shows one online playlist, with its cover, tag and title taken from intent extras and the track
 * list held in an embedded fragment that loads the playlist by id. The collect and download
 * buttons only forward to that fragment. Collecting needs a signed-in account of a fixed type. It
 * joins the track ids into a comma list, creates a songlist named after the playlist, and after a
 * 50000 result adds the ids to it; other result codes may show a toast. The cover image loader is
 * flushed on pause and closed on destroy.
 */
package cn.dradaria.music;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.account.AccountUtils;
import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.PathManager;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.CloundManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.PlaylistManager;

public class OnlinePlaylistActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private String mTitle;
	private String tag;
	private String listId;
	private String imageUrl;
	private ImageView coverImage;
	private Button collectButton;
	private Button downloadButton;
	private TextView tagView;
	private OnlinePlaylistFragment playlistFragment;
	private ImageLoader imageLoader;

	private void downloadPlaylist() {
		if (playlistFragment != null) {
			playlistFragment.downloadAll();
		}
	}

	private void initViews() {
		coverImage = (ImageView) findViewById(R.id.playlist_img);
		collectButton = (Button) findViewById(R.id.playlist_collect);
		downloadButton = (Button) findViewById(R.id.playlist_download_batch);
		tagView = (TextView) findViewById(R.id.playlist_tag);
		tagView.setText(tag);
		// A separate image cache of size 3 serves only the cover image.
		imageLoader = ImageLoader.create(this,PathManager.getInstance(this).getPath2(PathManager.PathTag.IMAGE), 3);
		imageLoader.loadImage(imageUrl, coverImage);
		collectButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
	}

	private void collectPlaylist() {
		if (playlistFragment != null) {
			playlistFragment.collectSongs();
		}
	}

	@Override
	public void onClick(View v) {
		MusicLog.debug("OnlinePlaylistActivity", "onClick");
		// Clicks from other views are ignored.
		switch (v.getId()) {
		case R.id.playlist_collect:
			collectPlaylist();
			break;
		case R.id.playlist_download_batch:
			downloadPlaylist();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playlist_musiclist_activity);
		Intent intent = getIntent();
		// listid and name are read without a presence check and may be null; tag and img are set
		// only when present.
		listId = intent.getStringExtra("listid");
		mTitle = intent.getStringExtra("name");
		setTitle(mTitle);
		if (intent.hasExtra("tag")) {
			tag = intent.getStringExtra("tag");
		}
		if (intent.hasExtra("img")) {
			imageUrl = intent.getStringExtra("img");
		}
		MusicLog.debug("jsmith", "onCreate mListID =" + listId
				+ ",mTitle =" + mTitle + ",img = " + imageUrl);
		initViews();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// After recreation the fragment manager already holds the fragment, so a new one is added
		// only when none exists. On that path playlistFragment is taken from the existing fragment,
		// so collect and download still work.
		Fragment fragment = fragmentManager.findFragmentById(R.id.top_music_list);
		if (fragment == null) {
			playlistFragment = OnlinePlaylistFragment
					.newInstance(listId, mTitle);
			fragmentTransaction.add(R.id.top_music_list,
					playlistFragment);
			fragmentTransaction.commit();
		} else {
			playlistFragment = (OnlinePlaylistFragment) fragment;
			fragmentTransaction.attach(fragment);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (imageLoader != null) {
			imageLoader.closeCache();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (imageLoader != null) {
			imageLoader.flushCache();
		}
	}

	public static class OnlinePlaylistFragment extends BaseMusiclistFragment {

	    /**
	     * Playlist id taken from the "type" argument and passed to getPlayListInfo.
	     */
	    private String mId;
	    private String mTitle;
	    private PlaylistManager playlistManager;
	    Handler mHandler = new OnlinePlaylistHandler(this);
	    String listId;
	    private final PlaylistManager.PlayListInterface.onGetPlayListInfoListener playlistInfoListener = new PlaylistInfoListener(this);
	    private Account account;
	    private CloundManager cloundInterface;
	    private CloundManager.CloundInterface.onAddSonglistListener addSonglistListener = new OnlinePlaylistAddListener(this);
	    /**
	     * Comma-joined track ids, built by collectSongs and sent by addSongsToPlaylist.
	     */
	    private String songIds;
	    private CloundManager.CloundInterface.onAddSongToSonglistListener addSongListener = new OnlineSongAddListener(this);

	    private void addSongsToPlaylist() {
	        // An empty id string sends nothing.
	        if (!TextUtils.isEmpty(songIds)) {
	            showToast2(R.string.wait_collecting);
	            cloundInterface.addSongToSonglist(mContext, listId, songIds,
	                    addSongListener);
	        }
	    }

	    final void downloadAll() {
	        MusicLog.debug("OnlinePlaylistActivity", "Frag playlistDownload");
	        // Starts a download for every row the adapter currently holds; an empty list does
	        // nothing.
	        int len = adapter.getCount();
	        for (int i = 0; i < len; i++) {
	            downloadMusic(i);
	        }
	    }

	    // Result codes of creating the songlist on the online service
	    void handleAddSonglistResult(int code) {
	        // Only 50000 goes on to add the songs; the listed failure codes show a matching toast,
	        // and any other code is ignored without feedback.
	        switch (code) {
	            case 50000:
	                addSongsToPlaylist();
	                break;
	            case 22452:
	                showToast2(R.string.collect_fail_not_login);
	                break;
	            case 22677:
	                showToast2(R.string.collect_fail_for_beyond_limit);
	                break;
	            case -904:
	                showToast2(R.string.collect_fail_for_playlistname_beyond_limit);
	                break;
	            case 22011:
	                showToast2(R.string.collect_fail_for_frequency);
	                break;
	        }
	    }

	    // Result codes of adding the songs to the created songlist
	    final void handleAddSongResult(int code) {
	        // Codes not listed produce no feedback.
	        switch (code) {
	            case 50000:
	                showToast2(R.string.collect_success);
	                break;
	            case 22679:
	                showToast2(R.string.collectt_fail_for_playlist_not_exist);
	                break;
	            case 22680:
	                showToast2(R.string.collectt_fail_for_playlistnum_excees);
	                break;
	        }
	    }

	    private void showToast2(int str_id) {
	        Toast.makeText(mContext, str_id, Toast.LENGTH_SHORT).show();
	    }

	    public static OnlinePlaylistFragment newInstance(
	            String id, String title) {
	        final OnlinePlaylistFragment list = new OnlinePlaylistFragment();
	        final Bundle args = new Bundle();
	        // The id is stored under the "type" key, which onCreate reads back as mId.
	        args.putString("type", id);
	        args.putString("title", title);
	        list.setArguments(args);
	        return list;
	    }

	    private String buildSongIds() {
	        StringBuilder ids = new StringBuilder();
	        int size = adapter.musicList.size();
	        // Example: ids 11, 22 and 33 become "11,22,33"; no comma follows the last item, and an
	        // empty list gives an empty string.
	        for (int i = 0; i < size; i++) {
	            ids.append(((Music) adapter.musicList.get(i)).mId);
	            if (i < size - 1) {
	                ids.append(",");
	            }
	        }
	        return ids.toString();
	    }

	    final void collectSongs() {
	        // Without an account of this type, nothing is sent to the service.
	        account = AccountUtils.getAccountByType(mContext,
	                "com.ztemt");
	        if (account == null) {
	            showToast2(R.string.collect_fail_not_login);
	        } else {
	            songIds = buildSongIds();
	            if (!TextUtils.isEmpty(songIds)) {
	                createSonglist();
	            }
	        }
	    }

	    private void createSonglist() {
	        // The manager is fetched on the first collect and reused afterwards.
	        if (cloundInterface == null) {
	            cloundInterface = OnlineManagerEngine.getInstance(
	                    mContext.getApplicationContext()).getCloundManager(
	                            mContext.getApplicationContext());
	        }
	        // The new songlist takes the playlist title as its name, and the result comes back
	        // through addSonglistListener.
	        cloundInterface.addSonglist(mContext, mTitle,
	                addSonglistListener);
	    }

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        // Arguments are read before super.onCreate, so mId and mTitle are already set while
	        // the base class sets itself up.
	        mId = getArguments().getString("type");
	        mTitle = getArguments().getString("title");
	        super.onCreate(savedInstanceState);
	    }

	    @Override
	    protected void loadData() {
	        MusicLog.debug("OnlinePlaylistFragment",
	                "TopMusiclistFragment loadData");
	        // The manager is fetched once and reused for later loads.
	        if (playlistManager == null) {
	            playlistManager = AlbumManagerProvider
	                    .getPlayListManager(mContext.getApplicationContext());
	        }
	        playlistManager.getPlayListInfo(mContext, mId,
	                playlistInfoListener);
	    }

	}
}
