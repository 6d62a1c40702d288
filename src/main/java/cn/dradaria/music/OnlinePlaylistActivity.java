package cn.dradaria.music;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.PathManager;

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
	private OnlinePlaylistActivity$OnlinePlaylistFragment playlistFragment;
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
		// The image cache for this screen is sized at 3.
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
		listId = intent.getStringExtra("listid");
		mTitle = intent.getStringExtra("name");
		setTitle(mTitle);
		// tag and img are optional extras. When absent, the fields stay null.
		if (intent.hasExtra("tag")) {
			tag = intent.getStringExtra("tag");
		}
		if (intent.hasExtra("img")) {
			imageUrl = intent.getStringExtra("img");
		}
		MusicLog.debug("jsmith", "onCreate mListID =" + listId
				+ ",mTitle =" + mTitle + ",img = " + imageUrl);
		// This runs after the extras are read, because initViews shows tag and loads imageUrl.
		initViews();
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// After recreation the fragment manager already holds the fragment, so a new one is added
		// only when none exists. On that path playlistFragment stays null, so collect and download
		// do nothing.
		Fragment fragment = fragmentManager.findFragmentById(R.id.top_music_list);
		if (fragment == null) {
			playlistFragment = OnlinePlaylistActivity$OnlinePlaylistFragment
					.newInstance(listId, mTitle);
			fragmentTransaction.add(R.id.top_music_list,
					playlistFragment);
			fragmentTransaction.commit();
		} else {
			fragmentTransaction.attach(fragment);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cache is flushed on every pause and closed here once.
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
}
