/*
 * Shows an album's detail screen. It reads the album id, name and artist from the intent, shows
 * them in a header, requests album data online, and hosts a fragment that lists and plays the
 * album's songs. The header background is a blur made off the calling thread. onCreate starts a
 * blur with no bitmap, which uses the wallpaper. When a BlurImageView reports a bitmap through
 * onBitmap, a copy of it is blurred instead. applyBlur passes results to mHandler under a lock, as
 * message 3 carrying a drawable or message 4 carrying a background resource id. The orientation
 * sets the header text widths and chooses the fallback drawable.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.cache.ImageCacheManager;
import cn.dradaria.music.cache.WallpaperHelper;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.BitmapCallback;
import cn.dradaria.music.view.BlurImageView;

import com.baidu.music.model.Album;
import com.baidu.music.onlinedata.AlbumManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.dradaria.blureffect.BlurEffect;

public class AlbumActivity extends BaseFragmentActivity implements BitmapCallback {

	final static String TAG = AlbumActivity.class.getSimpleName();
	
	ImageCacheManager musicStore;
	private AlbumManager albumManager;
	Album mAlbum;
	
	RelativeLayout infoLayout;
	private TextView singerNameView;
	private TextView albumNameView;
	TextView songsCountView;
	View aboutIcon;
	BlurImageView bigImageView;
	BlurImageView smallImageView;

	/**
	 * Guards applyBlur, so calls made from different threads do not overlap.
	 */
	private Object lock = new Object();
	private WallpaperHelper wallpaperHelper;
	boolean ready = true;
	Handler mHandler = new AlbumHandler(this);
	/**
	 * Static, so every AlbumActivity instance shares it: a later launch that carries an album_id
	 * overwrites the value an earlier one stored.
	 */
	private static String mAlbumId;
	 
	private String albumName;
	private String artistName;
	private String artistImage;
	private ImageButton playAllButton;
	
	private ActionBar actionBar;
	private boolean landscape;
	
	private void initViews() {
		if (musicStore == null) {
			musicStore = ImageCacheManager.getInstance(this);
		}
		
		albumManager = OnlineManagerEngine.getInstance(
				getApplicationContext()).getAlbumManager(this);

		bigImageView = (BlurImageView) findViewById(R.id.album_image_big);
		
		// Both image views report their loaded bitmaps back through onBitmap.
		bigImageView.setBitmapListener(this);
		smallImageView = (BlurImageView) findViewById(R.id.album_image_small);
		smallImageView.setBitmapListener(this);
		
		aboutIcon = findViewById(R.id.about_icon);
		
		singerNameView = (TextView) findViewById(R.id.singer_name);
		albumNameView = (TextView) findViewById(R.id.album_name);
		songsCountView = (TextView) findViewById(R.id.songs_count);

		singerNameView.setText(artistName);
		albumNameView.setText(albumName);

		playAllButton = (ImageButton) findViewById(R.id.play_all_button);
		playAllButton.setOnClickListener(playAllListener);
		
		infoLayout = (RelativeLayout) findViewById(R.id.album_info_lay);
		
		
		// mAlbumId must hold a decimal number; Long.valueOf throws NumberFormatException
		// otherwise, including when it is still null.
		albumManager.getAlbumAsync(AlbumActivity.this, Long.valueOf(mAlbumId),
				albumListener);
	}

	private void initActionBar() {
		actionBar = getActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
	}
	
	private void addMusicListFragment() {
		MusicLog.d(TAG, "addAlbumMusicListFragment ");
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		Fragment fragment = fragmentManager.findFragmentById(R.id.album_musiclist_fragment);
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// When the container has no fragment yet, a new one is created and added. When one already
		// exists, as on a later onStart, it is reused and kept in musicListFragment.
		if (fragment == null) {
			musicListFragment = AlbumMusicListFragemnt.newInstance(mAlbumId);
			transaction.add(R.id.album_musiclist_fragment, musicListFragment);
			transaction.commit();
		} else {
			musicListFragment = (AlbumMusicListFragemnt) fragment;
			transaction.attach(fragment);
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.album_musiclist_activity);
		Intent intent = this.getIntent();
		// Each extra is read only if present; missing extras leave the fields null, and mAlbumId
		// may keep a value from an earlier instance.
		if (intent.hasExtra("album_id")) {
			mAlbumId = intent.getStringExtra("album_id");
		}
		if (intent.hasExtra("album_name")) {
			albumName = intent.getStringExtra("album_name");
		}
		if (intent.hasExtra("artist_name")) {
			artistName = intent.getStringExtra("artist_name");
		}
		if (intent.hasExtra("artist_img")) {
			artistImage = intent.getStringExtra("artist_img");
		}
		
		// albumName may be null here when the intent had no album_name extra.
		setTitle(albumName);
		initActionBar();
		initViews();
		

		// Landscape removes the width limit. Portrait caps all three text views at one dimension.
		// onConfigurationChanged repeats the same rule.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			landscape = true;
			albumNameView.setMaxWidth(Integer.MAX_VALUE);
			singerNameView.setMaxWidth(Integer.MAX_VALUE);
			songsCountView.setMaxWidth(Integer.MAX_VALUE);
		} else {
			landscape = false;
			int maxTextWidth = this.getResources().getDimensionPixelSize(R.dimen.arc_singers_info_text_max_width);
			albumNameView.setMaxWidth(maxTextWidth);
			singerNameView.setMaxWidth(maxTextWidth);
			songsCountView.setMaxWidth(maxTextWidth);
		}
		//请求背景
		loadBlurAsync(null);
	}
	
	AlbumMusicListFragemnt musicListFragment;
	
	@Override
	protected void onStart() {
		super.onStart();
		addMusicListFragment();
	}
	
	private AlbumManager.AlbumListener albumListener = new AlbumDataListener(this);


	private View.OnClickListener playAllListener = new AlbumPlayClickListener(this);
	
	@Override
	public void onBitmap(final Bitmap bmp) {
		
		// A bitmap that arrives while the activity is finishing is ignored, and no blur starts.
		if (this.isFinishing()) {
			return;
		}
		
		Log.i("blurtrace", "Album onGetFinished: " + (bmp == null));
		final Bitmap b;
		if (bmp != null) {
			// The copy is a mutable ARGB_8888 bitmap. applyBlur recycles what it blurs, so passing
			// the copy keeps the view's own bitmap from being recycled.
			b = bmp.copy(Bitmap.Config.ARGB_8888, true);
			loadBlurAsync(b);
		} else {
			//用wall paper模糊处理
			loadBlurAsync(null);
		}
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only landscape and portrait are handled; any other orientation value keeps the current
		// widths and flag.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			//横屏
			landscape = true;
			albumNameView.setMaxWidth(Integer.MAX_VALUE);
			singerNameView.setMaxWidth(Integer.MAX_VALUE);
			songsCountView.setMaxWidth(Integer.MAX_VALUE);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			landscape = false;
			int maxTextWidth = this.getResources().getDimensionPixelSize(R.dimen.arc_singers_info_text_max_width);
			albumNameView.setMaxWidth(maxTextWidth);
			singerNameView.setMaxWidth(maxTextWidth);
			songsCountView.setMaxWidth(maxTextWidth);
		}
	}
	
	/**
	 * Each call starts a new thread, so the blur work stays off the calling thread.
	 */
	final void loadBlurAsync(final Bitmap bmp) {
		(new Thread(new AlbumBitmapRunnable(this, bmp))).start();
	}
	
	
	final void applyBlur(Bitmap bmp) {
		synchronized (lock) {
			if (this.wallpaperHelper == null) {
			} else {
				this.wallpaperHelper = null;
			}
			
			// A new WallpaperHelper replaces any earlier one on every call.
			wallpaperHelper = new WallpaperHelper(this);
			BitmapDrawable wallpaperDrawable = (BitmapDrawable) wallpaperHelper.getDrawable();
			// The crop width is the display width in pixels; the height is the header height
			// dimension.
			int width = this.getWindowManager().getDefaultDisplay().getWidth();
			int height = this.getResources().getDimensionPixelSize(R.dimen.ark_online_singers_height);
			if (bmp != null) {
				MusicLog.v(TAG, "do blur not null");
				int y = MusicUtils.getTopOffset(this);
				
				
				// With an album bitmap, the whole image is blurred: a 500x500 bitmap uses the rect
				// from 0,0 to 500,500.
				Rect cropRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
				Bitmap bitmap = BlurEffect.doBitmapGaussianBlurByDefault(bmp, cropRect);
				
				BitmapDrawable drawable = new BitmapDrawable(bitmap);
				
				// 3: blurred drawable is ready
				Message msg = this.mHandler.obtainMessage();
				msg.what = 3;
				msg.obj = drawable;
				this.mHandler.sendMessage(msg);
				// The input is recycled after blurring, so callers must pass a bitmap they own, as
				// onBitmap does with its copy.
				if (!bmp.isRecycled()) {
					bmp.recycle();
				}
			} else {
				MusicLog.v(TAG, "do blur null");
				if (this.wallpaperHelper.getWallpaperInfo() == null) {
					Bitmap cropBitmap = wallpaperDrawable.getBitmap();
					float wallpaperOffset = (float) wallpaperHelper.getWallpaperXOffset();
					// The x offset spreads over the wallpaper's extra width. For example, a 1440
					// px bitmap on a 720 px display with offset 0.5 starts the crop at 0.5 × (1440
					// − 720) = 360.
					int offset = (int) (wallpaperOffset * (cropBitmap.getWidth() - width));
					
					int y = MusicUtils.getTopOffset(this);
					
					// The crop covers one display width from that offset and the header height
					// from the top offset.
					Rect cropRect = new Rect(offset, y, offset + width, y + height);
					Bitmap bitmap = BlurEffect.doGaussianBlurByDefault(this, cropRect);
					BitmapDrawable drawable = new BitmapDrawable(bitmap);
					
					Message msg = this.mHandler.obtainMessage();
					msg.what = 3;
					msg.obj = drawable;
					this.mHandler.sendMessage(msg);
				} else {
					// 4: fall back to a background resource
					Message msg = mHandler.obtainMessage();
					msg.what = 4;
					// The fallback uses the background that matches the current orientation flag.
					if (landscape) {
						msg.arg1 = R.drawable.ark_common_playpage_background_land;
					} else {
						msg.arg1 = R.drawable.ark_common_playpage_background;
					}
					mHandler.sendMessage(msg);
				}
			}
		}
	}

	/**
	 * Lists one album's songs. It takes the album id from its arguments, requests the album when
	 * loadData runs, and passes the reply to AlbumMusicListCallback. playAll plays the adapter's
	 * songs starting from the first.
	 */
	public static class AlbumMusicListFragemnt extends BaseMusiclistFragment {

		private AlbumManager albumManager;
		private String mAlbumId;
		
		public static AlbumMusicListFragemnt newInstance(String id) {
			
			MusicLog.d(TAG, "AlbumMusicListFragemnt newInstance");
			AlbumMusicListFragemnt fragment = new AlbumMusicListFragemnt();
			Bundle bundle = new Bundle();
			bundle.putString("album_id", id);
			fragment.setArguments(bundle);
			
			return fragment;
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			MusicLog.d(TAG, "AlbumMusicListFragemnt onCreate");
			// Expects creation through newInstance; without arguments, getArguments returns null
			// and this line throws.
			mAlbumId = getArguments().getString("album_id");
		}
		
		@Override
		protected void loadData() {
			MusicLog.d(TAG, "AlbumMusicListFragemnt loadData");
			if (albumManager == null) {
				// Created on the first load and reused for later loads.
				albumManager = AlbumManagerProvider.getAlbumManager(mContext);

			}
			// Long.parseLong throws NumberFormatException when the id is null or not a number.
			MusicLog.d(TAG, "AlbumMusicListFragemnt loadData id = " + Long.parseLong(mAlbumId));
			albumManager.getAlbumAsync(mContext, Long.parseLong(mAlbumId),
					albumListener);
		}

		private AlbumManager.AlbumListener albumListener = new AlbumMusicListCallback(this);
	
		public void playAll() {
			// Does nothing until the adapter and its song list exist, or when no ids come back;
			// playback starts at index 0.
			if (adapter != null) {
				if (adapter.musicList != null) {
					long[] ids = MusicUtils.getSongIds(mContext, adapter.musicList);
					if (ids != null) {
						MusicUtils.playAll(mContext, ids, 0);
					}
				}
			}
		}
	}
}
