/*
 * Shows one artist's page. It has a header with the artist's name and a blurred background, and a
 * two-tab pager of the artist's songs (tab 0) and albums (tab 1). onCreate reads the id and name
 * from the launching intent and wires the views and tab listeners. It then asks the online artist
 * manager for the artist's details and starts ArtistAvatarRunnable on a new thread with a null
 * bitmap. When a BlurImageView later delivers a bitmap through onBitmap, a copy goes to another
 * such thread; applyBlurBackground runs under a lock and hands its results to mHandler as message
 * 3 or 4. The two nested fragments each load pages of their list from the artist manager by artist
 * id.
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
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.music.cache.ImageCacheManager;
import cn.dradaria.music.cache.WallpaperHelper;
import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.view.BitmapCallback;
import cn.dradaria.music.view.BlurImageView;

import com.baidu.music.model.Album;
import com.baidu.music.model.AlbumList;
import com.baidu.music.model.Artist;
import com.baidu.music.onlinedata.ArtistManager;
import com.baidu.music.onlinedata.ArtistManager.ArtistListener;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.dradaria.blureffect.BlurEffect;

import java.util.ArrayList;

public class ArtistActivity extends BaseFragmentActivity implements BitmapCallback{
	private static final String TAG = "ArtistActivity";
	public static final String EXTRA_ARTIST_ID = "artist_id";
	public static final String EXTRA_ARTIST_NAME = "name";
	BlurImageView singerImageBig;
	BlurImageView singerImageSmall;
	View aboutIcon;
	private TextView nameView;
	TextView albumsCountView;
	TextView songsCountView;
	private View tabSongsLine;
	private View tabAlbumsLine;
	private ImageButton playAllButton;
	private TextView tabSongs;
	private TextView tabAlbums;
	private ViewPager viewPager;
	private ActionBar actionBar;
	/**
	 * Parallel lists indexed by tab number: index 0 holds the songs tab's underline and label,
	 * index 1 the albums tab's. updateTabStyles relies on this order.
	 */
	private ArrayList tabLines;
	private ArrayList tabTexts;
	RelativeLayout artistInfoLayout;
	private String artistName;
	String artistId;
	ImageCacheManager cache;
	/**
	 * Guards applyBlurBackground so that calls from several threads run one at a time and each one
	 * replaces wallpaperHelper without interleaving.
	 */
	private Object lock = new Object();
	Artist mArtist;
	/**
	 * Tab whose style is still highlighted; updateTabStyles resets it before highlighting the new
	 * one.
	 */
	private int previousTab = 0;
	private int currentTab = 0;
	boolean showingBigImage = true;
	private WallpaperHelper wallpaperHelper;
	private ArtistManager artistManager;
	ArtistMusicListFragment musicFragment = null;
	ArtistAlbumListFragment albumFragment = null;
	private boolean isLandscape;
	/**
	 * Receives blur results. Message 3 carries a BitmapDrawable in obj, and message 4 carries a
	 * drawable resource id in arg1.
	 */
	Handler mHandler = new ArtistHandler(this);

	/**
	 * Does nothing when the tab is already current. Otherwise any action mode in the songs list is
	 * closed and the styles are swapped. previousTab is updated only after updateTabStyles,
	 * because that method uses it to find the tab to reset. tab must be 0 or 1 to index tabLines
	 * and tabTexts.
	 */
	final void selectTab(int tab) {
		if (currentTab != tab) {
			if (musicFragment != null) {
				musicFragment.finishActionMode();
			}
			this.currentTab = tab;
			updateTabStyles(currentTab);
			previousTab = tab;
		}
	}

	/**
	 * Resets the previously highlighted tab to a gray line and black text, highlights the given
	 * tab in red, then scrolls the pager to currentTab with animation. When tab equals
	 * previousTab, the same tab is reset and then highlighted.
	 */
	private void updateTabStyles(int tab) {
		View line1 = (View) tabLines.get(previousTab);
		line1.setBackgroundColor(getResources().getColor(
				R.color.ark_color_gray_light_bg));
		TextView text1 = (TextView) tabTexts.get(previousTab);
		text1.setTextAppearance(this, R.style.ArkBlackBigTextStyle);

		View line = (View) tabLines.get(tab);
		line.setBackgroundColor(getResources().getColor(
				R.color.ark_color_red_drak));
		TextView text = (TextView) tabTexts.get(tab);
		text.setTextAppearance(this, R.style.ArkLightRedBigTextStyle);
		viewPager.setCurrentItem(currentTab, true);

	}

	/**
	 * Results go to mHandler as messages rather than being applied here. A non-null bitmap is
	 * blurred over its full size and then recycled. With no bitmap, a static wallpaper
	 * (getWallpaperInfo is null) is blurred over the header area. A live wallpaper instead gets a
	 * fixed background resource chosen by isLandscape.
	 */
	final void applyBlurBackground(Bitmap bitmap) {
		synchronized (lock) {
			if (wallpaperHelper != null) {
				wallpaperHelper = null;
			}
			wallpaperHelper = new WallpaperHelper(this);
			// Fetched before the branch but used only in the static-wallpaper case.
			BitmapDrawable drawable = (BitmapDrawable) wallpaperHelper
					.getDrawable();
			// The blur region is the full display width by the header height from
			// ark_online_singers_height.
			int width = getWindowManager().getDefaultDisplay().getWidth();
			int height = getResources().getDimensionPixelSize(
					R.dimen.ark_online_singers_height);

			if (bitmap != null) {

				MusicLog.verbose(TAG, "do blur not null");
				Bitmap blurBitmap = BlurEffect.doBitmapGaussianBlurByDefault(
						bitmap, new Rect(0, 0, bitmap.getWidth(),
								bitmap.getHeight()));
				BitmapDrawable blurDrawable = new BitmapDrawable(blurBitmap);
				Message message = mHandler.obtainMessage();
				message.what = 3;
				message.obj = blurDrawable;
				mHandler.sendMessage(message);
				// The source is not needed once blurBitmap exists; recycling frees its pixels.
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}

			} else {
				MusicLog.verbose(TAG, "do blur null");
				if (wallpaperHelper.getWallpaperInfo() == null) {
					// Blur the part of the static wallpaper that lies behind the header
					Bitmap wallpaperBitmap = drawable.getBitmap();
					float offset = wallpaperHelper.getWallpaperXOffset();
					// Horizontal start of the visible part of a wider, scrolling wallpaper. For
					// example, a 1440 px wallpaper, a 720 px screen and offset 0.5 give left =
					// 360. A wallpaper narrower than the screen gives a negative value, which is
					// clamped to 0.
					int left = (int) ((wallpaperBitmap.getWidth() - width) * offset);
					if (left < 0) {
						left = 0;
					}

					// Vertical start of the header from MusicUtils; the blurred rectangle spans
					// width by height from (left, top).
					int top = MusicUtils.getTopOffset(this);
					Bitmap blurBitmap = BlurEffect
							.doGaussianBlurByDefault(this,
									new Rect(left, top, left + width, top
											+ height));
					BitmapDrawable blurDrawable = new BitmapDrawable(blurBitmap);
					Message message = mHandler.obtainMessage();
					message.what = 3;
					message.obj = blurDrawable;
					mHandler.sendMessage(message);
				} else {
					Message message = mHandler.obtainMessage();
					message.what = 4;
					// Orientation selects the landscape or portrait variant of the play-page
					// background.
					if (isLandscape) {
						message.arg1 = R.drawable.ark_common_playpage_background_land;
					} else {
						message.arg1 = R.drawable.ark_common_playpage_background;
					}
					mHandler.sendMessage(message);
				}
			}
		}
	}

	/**
	 * Missing extras leave artistId and artistName null; the title is set from the name either
	 * way.
	 */
	private void readArtistExtras() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_ARTIST_ID)) {
			artistId = intent.getStringExtra(EXTRA_ARTIST_ID);
		}
		if (intent.hasExtra(EXTRA_ARTIST_NAME)) {
			artistName = intent.getStringExtra(EXTRA_ARTIST_NAME);
		}
		this.setTitle(artistName);

	}

	/**
	 * Each call starts a new thread running ArtistAvatarRunnable with the given bitmap, which may
	 * be null.
	 */
	final void blurInBackground(Bitmap bitmap) {
		new Thread(new ArtistAvatarRunnable(this, bitmap)).start();
	}

	private void initViews() {
		// The image cache is obtained lazily from a shared instance; it is flushed in onPause and
		// closed in onDestroy.
		if (cache == null) {
			cache = ImageCacheManager.getInstance(this);
		}
		artistManager = OnlineManagerEngine.getInstance(getApplicationContext())
				.getArtistManager(this);

		viewPager = (ViewPager) findViewById(R.id.online_view_pager);
		ArtistPagerAdapter adapter = new ArtistPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);

		// Both header images report loaded bitmaps back to onBitmap.
		singerImageBig = (BlurImageView) findViewById(R.id.singer_image_big);
		singerImageBig.setBitmapListener(this);
		singerImageSmall = (BlurImageView) findViewById(R.id.singer_image_small);
		singerImageSmall.setBitmapListener(this);

		aboutIcon = findViewById(R.id.about_icon);
		nameView = ((TextView) findViewById(R.id.name));
		nameView.setText(artistName);
		albumsCountView = ((TextView) findViewById(R.id.albums_count));
		songsCountView = ((TextView) findViewById(R.id.songs_count));
		tabSongsLine = findViewById(R.id.tab_songs_line);
		tabAlbumsLine = findViewById(R.id.tab_albums_line);
		tabSongs = ((TextView) findViewById(R.id.tab_songs));
		tabAlbums = ((TextView) findViewById(R.id.tab_albums));
		playAllButton = ((ImageButton) findViewById(R.id.play_all_button));
		playAllButton.setOnClickListener(playAllClickListener);
		artistInfoLayout = (RelativeLayout) findViewById(R.id.artist_info_lay);

		tabLines = new ArrayList();
		tabTexts = new ArrayList();

		// Insertion order defines the tab indexes: 0 is songs and 1 is albums, matching the
		// indexes given to ArtistTabClickListener.
		tabLines.add(tabSongsLine);
		tabLines.add(tabAlbumsLine);
		tabTexts.add(tabSongs);
		tabTexts.add(tabAlbums);

		tabSongs.setOnClickListener(new ArtistTabClickListener(this, 0));
		tabAlbums.setOnClickListener(new ArtistTabClickListener(this, 1));

		viewPager.setOnPageChangeListener(pageChangeListener);

	}

	private View.OnClickListener playAllClickListener = new ArtistPlayClickListener(
			this);

	private void initActionBar() {
		actionBar = getActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
	}

	/**
	 * Passed to getArtistAsync in onCreate to receive the artist's details.
	 */
	private ArtistListener artistListener = new ArtistInfoListener(this);
	private OnPageChangeListener pageChangeListener = new ArtistActivityPageChangeListener(
			this);

	@Override
	public void onBitmap(Bitmap bitmap) {
		if (!isFinishing()) {
			MusicLog.debug(TAG, "Artist onGetFinished: " + (bitmap == null)
					+ " mIdShowBig:" + showingBigImage);
			if (bitmap != null) {
				blurInBackground(bitmap.copy(Bitmap.Config.ARGB_8888, true));
			} else {
				blurInBackground(null);
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			isLandscape = true;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			isLandscape = false;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_group_activity);
		MusicLog.debug(TAG, "onCreate");
		readArtistExtras();
		initViews();

		initActionBar();
		// Integer.valueOf throws NumberFormatException if artistId is null or not a decimal
		// integer, so the id extra is required.
		artistManager.getArtistAsync(this, Integer.valueOf(artistId),artistListener);
		// isLandscape is set before the first blur thread starts, since applyBlurBackground reads
		// it to pick the fallback background.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			isLandscape = true;
		} else {
			isLandscape = false;
		}
		
		
		
		// Starts the blur task with no bitmap, before any artist image has arrived.
		blurInBackground(null);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the image cache and releases the wallpaper loaded by the last WallpaperHelper.
		if (cache != null) {
			cache.closeCache();
		}
		if (wallpaperHelper != null) {
			wallpaperHelper.clearLoadedWallpaper();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (cache != null) {
			cache.flushCache();
		}
	}

	/**
	 * Songs tab: pages through the artist's songs. pageIndex, pageSize, adapter, mContext and
	 * onlineManager come from BaseMusiclistFragment.
	 */
	public static class ArtistMusicListFragment extends
			BaseMusiclistFragment {
		private String mArtistId;
		private ArtistManager artistManager;
		private ArtistListener artistListener = new ArtistMusicListener(this);

		/**
		 * The id is kept in the fragment arguments under "id", so it is restored when the fragment
		 * is recreated.
		 */
		public static ArtistMusicListFragment newInstance(String id) {
			ArtistMusicListFragment f = new ArtistMusicListFragment();
			Bundle args = new Bundle();
			args.putString("id", id);
			f.setArguments(args);
			return f;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			// Read before super.onCreate, so mArtistId is set before any base-class setup in
			// onCreate runs.
			mArtistId = getArguments().getString("id");
			super.onCreate(savedInstanceState);
		}

		@Override
		protected void loadData() {
			// The artist manager is looked up once and reused for later pages.
			if (artistManager == null) {
				artistManager = onlineManager.getArtistManager(mContext);
			}
			artistManager.getArtistMusicListAsync(mContext,
					Integer.valueOf(mArtistId), pageIndex, pageSize,
					artistListener);
		}
		
		/**
		 * Plays every loaded song from index 0. It does nothing when the adapter or its list is
		 * not ready, or when no ids are returned.
		 */
		final void addAllToPlaylist() {
			if (adapter != null && adapter.musicList != null) {
				long[] ids = MusicUtils.getSongIds(mContext, adapter.musicList);
				if (ids != null) {
					MusicUtils.playAll(mContext, ids, 0);
				}

			}
		}

	}

	/**
	 * Albums tab: requests pages of 20 albums and appends each page to ArtistAlbumAdapter's items.
	 */
	public static class ArtistAlbumListFragment extends BaseListFragment {
		private ArtistManager artistManager;
		private String mArtistId;
		private int firstPage = 1;
		private ArtistListener artistListener = new ArtistAlbumListener(this);

		public static ArtistAlbumListFragment newInstance(String id) {
			ArtistAlbumListFragment f = new ArtistAlbumListFragment();
			Bundle args = new Bundle();
			args.putString("id", id);
			f.setArguments(args);
			return f;
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			mArtistId = getArguments().getString("id");
			listAdapter = new ArtistAlbumAdapter(this, mContext);

		}

		@Override
		protected void onLoadData() {
			if (artistManager == null) {
				artistManager = OnlineManagerEngine.getInstance(
						mContext.getApplicationContext()).getArtistManager(
						mContext);
			}
			MusicLog.debug(TAG, "mPageNumber = " + currentPage
					+ ",mNumberPerPage = 20");
			// currentPage comes from BaseListFragment; the page size is fixed at 20.
			artistManager.getArtistAlbumListAsync(mContext,
					Integer.valueOf(mArtistId), currentPage, 20,
					artistListener);
		}

		/**
		 * Sets totalCount from the server's count and currentCount from the items held so far. For
		 * example, a count of 45 after two pages gives totalCount 45 and currentCount 40. A null
		 * list or null items leaves the counts unchanged and skips onLoadFinished.
		 */
		protected void onAlbumListLoaded(AlbumList musics) {
			if (musics != null && musics.getItems() != null) {
				totalCount = musics.getCount();
				((ArtistAlbumAdapter) listAdapter).items.addAll(musics.getItems());
				currentCount = ((ArtistAlbumAdapter) listAdapter).items.size();
				MusicLog.debug(TAG, "onGetArtistInArea totalCount =  "
						+ musics.getCount() + ",mCurrCount = " + currentCount);
				onLoadFinished();
			}
		}

		@Override
		protected void onItemClick(int position) {
			Album album = (Album) ((ArtistAlbumAdapter) listAdapter).items
					.get(position);
			Intent intent = new Intent();
			intent.setClass(mContext, AlbumActivity.class);
			intent.putExtra("album_id", album.mAlbumId);
			intent.putExtra("album_name", album.mTitle);
			intent.putExtra("artist_name", album.mArtist);
			intent.putExtra("artist_img", album.mPicBig);
			MusicLog.debug(TAG, "mPic1000 = " + album.mPic1000 + ",mPicBig = "
					+ album.mPicBig + ",musicCount = " + album.mMusicCount
					+ ",album_id = " + album.mAlbumId);
			mContext.startActivity(intent);
		}

	}

}
