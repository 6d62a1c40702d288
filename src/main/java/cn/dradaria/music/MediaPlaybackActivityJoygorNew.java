/*
 * Drives the full-screen player: it binds to the playback service in onStart, drops that binding
 * in onStop, and redraws title, artist, progress, play-mode and play/pause icons from the service,
 * with broadcast receivers and handler messages triggering each redraw. Progress refreshes itself
 * through REFRESH messages on mHandler, whose delay comes from refreshProgressBar, while favourite
 * toggling runs on one background HandlerThread and album-art blurring on another. The background
 * is either a blurred artist image fetched by URL or a blurred crop of the system wallpaper,
 * blended with a fixed overlay and posted back to mHandler. Transport buttons send broadcasts
 * instead of calling the service, and the overflow popup, lyric dialog and download path read the
 * app's audios content provider by the current audio id.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.base.BaseFragmentActivity;
import cn.dradaria.music.cache.Config2;
import cn.dradaria.music.cache.DownloadStatusHandler;
import cn.dradaria.music.cache.ImageCacheManager;
import cn.dradaria.music.cache.ProgressCallback;
import cn.dradaria.music.cache.WallpaperHelper;
import cn.dradaria.music.download.DownloadUtils;
import cn.dradaria.music.download.MusicDownloader;
import cn.dradaria.music.util.ContextHolder;
import cn.dradaria.music.util.DialogFactory;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.view.BitmapCallback;
import cn.dradaria.music.view.BlurImageView;
import cn.dradaria.music.view.CircleSeekBar;
import cn.dradaria.music.view.ScrollForeverTextView;

import com.baidu.music.onlinedata.LyricManager;
import com.baidu.music.onlinedata.MusicManager;
import com.baidu.music.onlinedata.SearchManager;
import com.dradaria.blureffect.BlurEffect;
import com.dradaria.nubiadialog.NubiaAlertDialog;
import com.talletia.drm.DRMContentProxy2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaPlaybackActivityJoygorNew extends BaseFragmentActivity implements View.OnClickListener, BitmapCallback {
	/**
	 * Starts as REPEAT_ALL and is overwritten by syncRepeatMode; cyclePlayMode moves it ALL ->
	 * NONE -> SHUFFLE -> CURRENT -> ALL.
	 */
	private int repeatMode = REPEAT_ALL;
	/**
	 * These four values are the activity's own codes; syncRepeatMode and cyclePlayMode translate
	 * between them and the service's separate repeat and shuffle numbers.
	 */
	private static final int REPEAT_NONE = 0;
	private static final int REPEAT_SHUFFLE = 1;
	private static final int REPEAT_CURRENT = 2;
	private static final int REPEAT_ALL = 3;

	private static int imageQuality = 4;
	RelativeLayout frameLayout;
	private int pageIndex = 0;

	// 定义屏幕控件的成员变量
	private ImageView prevButton;
	private ImageView nextButton;
	private ImageView playButton;
	ImageView playModeView;
	private ImageView nowPlayingView;
	ImageView favView;
	private ImageView moreMenuButton;

	private LinearLayout backToListView;
	private TextView songNameView;// 歌曲名称
	ScrollForeverTextView artistView;
	private TextView lyricTextView;// 歌词按钮
	CircleSeekBar seekBar;

	private ImageView baiduLogoView;
	TextView musicLinkView;
	boolean keepPlayingInBackground = false;
	IMusicPlaybackService playbackService = null;// 音乐服务的代理
	/**
	 * Position in milliseconds that refreshProgressBar shows instead of the service position while
	 * it is zero or more; -1 means the service position is read.
	 */
	long seekPosition = -1;
	private HandlerThread asyncThread;

	private PlaybackMessageHandler asyncHandler;

	private BlurImageView blurView;

	private ImageCacheManager imageLoader;

	private HandlerThread blurThread;

	private AlbumArtHandler blurHandler;

	private WallpaperHelper wallpaperHelper;

	String trackName;// 曲目名称
	Context mContext;
	long mDuration;

	ArrayList searchResults;
	String lyricSearchKey;
	EditText titleInput;
	EditText artistInput;
	String[] qualityItems;
	String selectedPath = null;
	String[] keywords;

	SearchManager.LrcPicSearchListener lrcPicSearchListener = new LrcPicSearchCallback(this);
	DialogInterface.OnClickListener lyricChoiceListener = new LyricChoiceClickListener(this);
	LyricManager.LyricDownloadListener lyricDownloadListener = new LyricDownloadCallback(this);

	/**
	 * Keeps at most one REFRESH pending: an earlier copy is removed before the new one is queued,
	 * and nothing is queued once mPaused is set in onStop, so the progress loop stops with the
	 * activity.
	 */
	final void scheduleProgressUpdate(long delay) {
		if (!mPaused) {
			Message msg = mHandler.obtainMessage(REFRESH);
			mHandler.removeMessages(REFRESH);
			mHandler.sendMessageDelayed(msg, delay);
		}
	}

	/**
	 * Looks up the data column for the given id and hands it, parsed as a long, to the shared
	 * downloader with a limit of one download at a time; local tracks (mediaType 0) and a missing
	 * network stop early with a toast.
	 */
	final void downloadAudio(long id) {
		// 如果是本地音乐则不需要下载
		if (mediaType == 0) {
			Toast.makeText(mContext, getString(R.string.music_no_need_download), Toast.LENGTH_SHORT).show();
			return;
		}
		if (!NetworkUtils.isNetworkConnected(mContext)) {
			Toast.makeText(mContext, getString(R.string.network_is_not_connected), Toast.LENGTH_SHORT).show();
			return;
		}
		Uri audiouri = Uri.parse("content://nubia.music/audios");
		String selectionClause5 = "_id = " + id;
		String[] projection5 = { "data" };
		Cursor cursor = getContentResolver().query(audiouri, projection5, selectionClause5, null, null);
		if (cursor == null) {
			return;
		}

		// If no row matches, nothing is shown and the cursor is only closed at the end.
		if (cursor.moveToFirst()) {

			// Long.parseLong below throws NumberFormatException if this column does not hold a
			// number.
			String path = cursor.getString(cursor.getColumnIndexOrThrow("data"));

			MusicDownloader musicDownloader = MusicDownloader.getInstance(mContext.getApplicationContext());
			musicDownloader.setMaxDownloadingSize(1);
			String downloadPath = MusicUtils.getStringPref(mContext, "download_path", null);
			// 2000 表示成功
			int ret = 2000;

			// A missing download_path preference and one the downloader rejects both end with the
			// same toast, and each branch closes the cursor itself because it returns before the
			// close at the end.
			if (downloadPath != null) {
				if (musicDownloader.setDownloadPath(downloadPath)) {
					musicDownloader.addDownloadListener(Long.parseLong(path),
							new DownloadStatusHandler(mContext));
					ret = musicDownloader.addDownload(Long.parseLong(path),
							DownloadUtils.getDownloadQuality(mContext), false);
				} else {
					Toast.makeText(mContext, R.string.downloadpath_invild, Toast.LENGTH_SHORT).show();
					cursor.close();
					return;
				}
			} else {
				Toast.makeText(mContext, R.string.downloadpath_invild, Toast.LENGTH_SHORT).show();
				cursor.close();
				return;
			}

			// Each code from 2001 to 2004 maps to its own toast; 2000, and any other code, shows
			// nothing.
			if (2002 == ret) {
				Toast.makeText(mContext, R.string.musicid_invild, Toast.LENGTH_SHORT).show();
			} else if (2001 == ret) {
				Toast.makeText(mContext, R.string.downloadpath_invild, Toast.LENGTH_SHORT).show();
			} else if (2003 == ret) {
				Toast.makeText(mContext, R.string.downloadpath_not_dir, Toast.LENGTH_SHORT).show();
			} else if (2004 == ret) {
				Toast.makeText(mContext, R.string.downloadpath_cannot_write, Toast.LENGTH_SHORT).show();
			}
		}
		cursor.close();
	}

	PopupWindow mPopupWindow;

	/**
	 * Width is one fixed dimension; height uses one dimension for online tracks (mediaType 1) and
	 * another for the rest. The popup is focusable so the list's key listener receives key events.
	 */
	private void showPopupWindow(ListView mListView, View viewById) {

		int width = (int) (getResources().getDimension(R.dimen.ark_local_sub_hight));
		int height = 0;
		if (mediaType == 1) {
			height = (int) (getResources().getDimension(R.dimen.ark_700_px));
		} else {
			height = (int) (getResources().getDimension(R.dimen.ark_750_px));
		}
		mPopupWindow = new PopupWindow(mListView, width, height);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ark_pop_up_window));
		mPopupWindow.showAsDropDown(viewById);
	}

	/**
	 * Passed to MusicUtils.bindToService in onStart.
	 */
	private ServiceConnection serviceConnection = new PlaybackServiceConnection(this);

	/**
	 * 恢复控件状态
	 */
	private void bindViews() {

		// Called from onCreate and again from onConfigurationChanged after a new layout is set, so
		// every view field is re-fetched and re-wired; it always ends by showing the album tab.
		artistView = (ScrollForeverTextView) findViewById(R.id.artist);

		seekBar = (CircleSeekBar) findViewById(R.id.seekbar);
		seekBar.setListener(seekListener);

		playModeView = (ImageView) findViewById(R.id.playmod_txt);
		nowPlayingView = (ImageView) findViewById(R.id.nowplaying_txt);
		lyricTextView = (TextView) findViewById(R.id.lyric_txt);
		favView = (ImageView) findViewById(R.id.fav_txt);
		playModeView.setOnClickListener(this);
		nowPlayingView.setOnClickListener(this);
		lyricTextView.setOnClickListener(this);
		favView.setOnClickListener(this);
		prevButton = (ImageView) findViewById(R.id.prev_btn);
		playButton = (ImageView) findViewById(R.id.play_btn);
		nextButton = (ImageView) findViewById(R.id.next_btn);
		prevButton.setOnClickListener(this);
		playButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		frameLayout = (RelativeLayout) findViewById(R.id.frame);

		moreMenuButton = (ImageView) findViewById(R.id.ark_more_menu);
		moreMenuButton.setOnClickListener(new ViewClickListener(this));

		songNameView = (TextView) findViewById(R.id.song_name);
		// trackName may still be null on the first call; refreshTrackInfo writes the real name
		// once the service is bound.
		songNameView.setText(trackName);
		backToListView = (LinearLayout) findViewById(R.id.backToList);
		backToListView.setOnClickListener(new FinishClickListener(this));

		baiduLogoView = (ImageView) findViewById(R.id.baidu_logo);
		musicLinkView = (TextView) findViewById(R.id.music_link);
		setFragmentTab(0);
	}

	private MusicCurrentLyricFragment lyricFragment;

	public void setFragmentTab(int tabIndex) {
		// Returns without a transaction while finishing. Tab 0 swaps in a fresh album fragment;
		// any other index builds a lyric fragment from the current visibility flag, path, title,
		// online id and shown artist, and keeps it in lyricFragment so setControlsMode can reach
		// it.
		if (isFinishing()) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (tabIndex == 0) {
			transaction.replace(R.id.image_info, new MusicCurrentAlbumFragment());
		} else {
			lyricFragment = new MusicCurrentLyricFragment(controlsVisible, filePath, trackName, netSongId,
					artistView.getText().toString());
			transaction.replace(R.id.image_info, lyricFragment);
		}
		// pageIndex lets the lyric button skip the switch when the lyric tab is already up.
		pageIndex = tabIndex;
		// commitAllowingStateLoss lets the swap go through even after instance state has been
		// saved, instead of throwing.
		transaction.commitAllowingStateLoss();
	}


	private String filePath = null;

	@Override
	public void onBitmap(Bitmap bitmap) {
		// Receives the loaded artist image from blurView and queues the work on the blur thread,
		// creating that thread on first use. The thread gets its own mutable ARGB_8888 copy, so
		// the loader's bitmap is not handed across threads; a null bitmap asks for the default
		// background instead.
		if (isFinishing()) {
			return;
		}
		if (blurThread == null) {
			blurThread = new HandlerThread("BlurThread");
			blurThread.start();
			blurHandler = new AlbumArtHandler(this, blurThread.getLooper());
		}
		if (bitmap != null) {
			Message msg = blurHandler.obtainMessage();
			msg.what = BLUR_UPDATE_BITMAP;
			msg.obj = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			blurHandler.sendMessage(msg);
		} else {
			blurHandler.sendEmptyMessage(BLUR_UPDATE_DEFAULT);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Sets the exit animation for this finish; it is called right after super.finish() so it
		// applies to this transition.
		overridePendingTransition(R.anim.anim_resume_playback, R.anim.anim_exit_playback);
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		// Previous, play/pause and next go out as broadcasts, so they work even while
		// playbackService is null.
		switch (view.getId()) {
		case R.id.prev_btn:
			intent = new Intent("cn.dradaria.music.musicservicecommand.previous");
			mContext.sendBroadcast(intent);
			break;
		case R.id.play_btn:
			intent = new Intent("cn.dradaria.music.musicservicecommand.togglepause");
			mContext.sendBroadcast(intent);
			break;
		case R.id.next_btn:
			intent = new Intent("cn.dradaria.music.musicservicecommand.next");
			mContext.sendBroadcast(intent);
			break;
		case R.id.playmod_txt:
			cyclePlayMode();
			break;
		case R.id.nowplaying_txt:
			openNowPlaying();
			break;
		case R.id.lyric_txt:
			// The lyric button first brings up the lyric tab if the album tab is showing, then
			// always opens the lyric dialog.
			if (pageIndex == 0) {
				setFragmentTab(1);
			} 
			showLyricDialog();
			break;
		case R.id.fav_txt:
			// Favourite toggling is sent to asyncHandler so it is handled on the async thread, not
			// the UI thread; the handler is null after onDestroy.
			if (asyncHandler != null) {
				asyncHandler.sendEmptyMessage(UPDATE_FAVORITE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Receives REFRESH, SERVICE_FAILED, UPDATEBITMAP and UPDATEDEFAULT messages sent from this
	 * class.
	 */
	final Handler mHandler = new PlaybackHandler(this);

	// 控件是否可见
	private boolean controlsVisible = true;

	/**
	 * 控制控件状态
	 * 
	 * @param mode
	 */
	final void setControlsMode(int mode) {
		// Mode 1 hides the favourite, play-mode and now-playing buttons, hides lyrics and locks
		// seek-bar touch; mode 2 restores all of them; any other value changes nothing.
		if (mode == 1) {
			controlsVisible = false;
			favView.setVisibility(View.GONE);
			playModeView.setVisibility(View.GONE);
			nowPlayingView.setVisibility(View.GONE);
			if(lyricFragment!=null){
				lyricFragment.setShowLyric(controlsVisible);
			}
			seekBar.setTouchEnabled(controlsVisible);
		} else if (mode == 2) {
			controlsVisible = true;
			favView.setVisibility(View.VISIBLE);
			playModeView.setVisibility(View.VISIBLE);
			nowPlayingView.setVisibility(View.VISIBLE);
			if(lyricFragment!=null){
				lyricFragment.setShowLyric(controlsVisible);
			}
			seekBar.setTouchEnabled(controlsVisible);
		}
	}

	/**
	 * 开启播放界面
	 */
	private void openNowPlaying() {
		Intent intent = new Intent(this, TrackBrowserActivity.class);
		// setClass retargets the intent, so NowplayingActivity is what opens.
		intent.setClass(this, NowplayingActivity.class);
		startActivity(intent);
	}

	/**
	 * UPDATE_FAVORITE and REFRESH share the value 1 but go to different handlers (asyncHandler and
	 * mHandler), so they do not collide; the BLUR_ codes go only to blurHandler.
	 */
	private final static int UPDATE_FAVORITE = 1;
	private final static int REFRESH = 1;
	private final static int SERVICE_FAILED = 2;

	private static final int UPDATEBITMAP = 4;
	private static final int UPDATEDEFAULT = 5;

	private static final int BLUR_UPDATE_DEFAULT = 1;
	private static final int BLUR_UPDATE_BITMAP = 2;

	/**
	 * 更新音乐信息展示
	 */
	final void refreshTrackInfo() {
		// Does nothing until the service is bound.
		if (playbackService == null) {
			return;
		}
		try {
			// 如果文件路径为空的话说明没有文件在播放，此界面就没有存在的必要了，所以结束此界面
			if (playbackService.getPath() == null) {
				finish();
				MusicLog.debug("test", "finish 2");
				return;
			}
			audioId = playbackService.getAudioId();
			netSongId = playbackService.getNetSongId();
			trackName = playbackService.getTrackName();

			filePath = playbackService.getPath();
			// The saved offset is divided by 500 with integer division, so a stored 1500 gives 3
			// and 700 gives 1.
			lyricOffset = MusicUtils.getIntPref(mContext, trackName + "-lyric-offset", 0) / 500;

			songNameView.setText(trackName);
			String artist = playbackService.getArtistName();
			String album = playbackService.getAlbumName();
			String url = MusicUtils.getArtistImageUrl(mContext, artist, album);
			// Checked after the image URL is built, so the lookup uses the raw artist name while
			// the view shows the localized unknown-artist text.
			if (MediaStore.UNKNOWN_STRING.equals(artist)) {
				artist = getString(R.string.unknown_artist_name);
			}
			artistView.setText(artist);
			scheduleRefresh();
			// Only fetched when unset, so a link already held is kept across track refreshes.
			if (linkUrl == null) {
				linkUrl = playbackService.getLinkUrl();
			}
			MusicLog.verbose("MediaPlaybackActivity", "artist,urlartist:" + artist + "," + url + ","
					+ linkUrl);
			// Without an image URL the background comes from the wallpaper: the first load blurs
			// it directly on this thread, later loads queue BLUR_UPDATE_DEFAULT on the blur
			// thread.
			if (TextUtils.isEmpty(url)) {
				MusicLog.verbose("MediaPlaybackActivity", "artist,urlartist is null,doBlur:null," + artist);
				if (blurThread == null) {
					blurThread = new HandlerThread("BlurThread");
					blurThread.start();
					blurHandler = new AlbumArtHandler(this, blurThread.getLooper());
				}
				if (!firstLoad) {
					blurHandler.sendEmptyMessage(BLUR_UPDATE_DEFAULT);
				} else {
					firstLoad = false;
					blurBackground(null);
				}
			} else {
				// With a URL, the image loader delivers the bitmap to onBitmap through blurView;
				// on the first load the wallpaper blur is drawn first so a background shows while
				// the image loads.
				if (imageLoader == null) {
					imageLoader = ImageCacheManager.getInstance(mContext);
				}
				if (blurView == null) {
					blurView = new BlurImageView(mContext);
				}
				blurView.setBitmapListener(this);
				if (firstLoad) {
					blurBackground(null);
					firstLoad = false;
				}
				imageLoader.loadImage(url, blurView, 0);
			}

			mDuration = playbackService.getDuration();
			// A non-positive duration shows 00:00 as the total.
			if (mDuration <= 0) {
				seekBar.setRightLabel("00:00");
			} else {
				seekBar.setRightLabel(MusicUtils.makeTimeString(this, mDuration / 1000));
			}
			// Also toggles the logo and link views, since mediaType is read from the provider for
			// this id.
			loadAudioType(Long.valueOf(audioId));
		} catch (RemoteException ex) {
			// A remote failure ends the screen, the same as having no path.
			finish();
			MusicLog.debug("test", "finish 1");
		}
	}

	/**
	 * 同步播放模式
	 */
	final void syncRepeatMode() {
		if (playbackService == null) {
			return;
		}
		try {
			// Shuffle mode 1 or 2 wins over any repeat setting; otherwise service repeat 1 maps to
			// REPEAT_CURRENT, 2 to REPEAT_ALL and anything else to REPEAT_NONE. Remote errors
			// leave repeatMode unchanged, and the icon is not redrawn here.
			int mode = playbackService.getRepeatMode();
			int shuffle = playbackService.getShuffleMode();
			if (shuffle == 1 || shuffle == 2) {
				repeatMode = REPEAT_SHUFFLE;
			} else if (mode == 1) {
				repeatMode = REPEAT_CURRENT;
			} else if (mode == 2) {
				repeatMode = REPEAT_ALL;
			} else {
				repeatMode = REPEAT_NONE;
			}
		} catch (RemoteException ex) {
		}
	}

	/**
	 * 延迟刷新界面状态
	 */
	final void scheduleRefresh() {
		if (mHandler != null) {
			// Runs FavoriteStateUpdater 20 ms later on mHandler; toggleFavorite and
			// refreshTrackInfo both call this after a change.
			mHandler.postDelayed(new FavoriteStateUpdater(this), 20);
		}
	}

	/**
	 * 判断Intent是否包含播放音乐数据，如果是则播放该音乐
	 */
	final void playIntentUri() {
		// Plays a URI handed in the launching intent, then refreshes info and restarts the
		// progress loop whether or not a URI was present.
		if (playbackService == null) {
			return;
		}
		Intent intent = getIntent();
		Uri uri = intent.getData();
		if (uri != null && uri.toString().length() > 0) {
			MusicLog.verbose("MediaPlaybackActivity", "uri not null");
			String scheme = uri.getScheme();
			String path = "file".equals(scheme) ? uri.getPath() : uri.toString();
			try {
				playbackService.stop();
				playbackService.openFile(path);
				playbackService.play();
				// Replacing the intent drops its data, so a later call does not restart the same
				// file.
				setIntent(new Intent());
			} catch (Exception ex) {
			}
		}
		refreshTrackInfo();
		long next = refreshProgressBar();
		scheduleProgressUpdate(next);
	}

	private void cyclePlayMode() {
		if (playbackService == null) {
			return;
		}
		try {
			// Each press moves to the next mode in the order NONE -> SHUFFLE -> CURRENT -> ALL ->
			// NONE, sets the service's playback and repeat numbers for it, shows a toast and
			// redraws the icon; shuffle is sent as playback mode 1 with repeat 2.
			switch (repeatMode) {
			case REPEAT_NONE:
				repeatMode = REPEAT_SHUFFLE;
				playbackService.setPlaybackMode(1);
				playbackService.setRepeatMode(2);
				Toast.makeText(this, getString(R.string.shuffle_on_notif), Toast.LENGTH_SHORT).show();
				break;
			case REPEAT_SHUFFLE:
				repeatMode = REPEAT_CURRENT;
				playbackService.setRepeatMode(1);
				playbackService.setPlaybackMode(0);
				Toast.makeText(this, getString(R.string.repeat_current_notif), Toast.LENGTH_SHORT).show();
				break;
			case REPEAT_CURRENT:
				repeatMode = REPEAT_ALL;
				playbackService.setRepeatMode(2);
				playbackService.setPlaybackMode(0);
				Toast.makeText(this, getString(R.string.repeat_all_notif), Toast.LENGTH_SHORT).show();
				break;
			case REPEAT_ALL:
				repeatMode = REPEAT_NONE;
				playbackService.setPlaybackMode(0);
				playbackService.setRepeatMode(0);
				Toast.makeText(this, getString(R.string.sort_play), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			updatePlayModeIcon();
		} catch (RemoteException ex) {
		}
	}

	/**
	 * 更新播放模式的图标
	 */
	final void updatePlayModeIcon() {
		// Any value outside the four constants leaves the current icon.
		switch (repeatMode) {
		case REPEAT_NONE:
			playModeView.setBackgroundResource(R.drawable.new_ic_sort);
			break;
		case REPEAT_SHUFFLE:
			playModeView.setBackgroundResource(R.drawable.new_ic_shuffle);
			break;
		case REPEAT_CURRENT:
			playModeView.setBackgroundResource(R.drawable.new_ic_singlecycle);
			break;
		case REPEAT_ALL:
			playModeView.setBackgroundResource(R.drawable.new_ic_cycle);
			break;
		default:
			break;
		}
	}

	private void fillInfoLines(Cursor cursor) {
		// Fills slots 3 to 6 of infoLines (file name, folder, duration, size) from the cursor row,
		// so infoLines needs at least seven slots; showMoreMenu fills slots 0 to 2.
		String path = cursor.getString(cursor.getColumnIndex("parent_path"));
		if (TextUtils.isEmpty(path)) {
			path = getString(R.string.music_info_unknown);
		}
		infoLines[4] = getString(R.string.music_info_path) + path;
		String filePath = cursor.getString(cursor.getColumnIndex("data"));
		if (TextUtils.isEmpty(filePath)) {
			filePath = getString(R.string.music_info_unknown);
		} else {
			// The file name is the data path with the folder removed and every slash dropped, for
			// example /sdcard/Music/a.mp3 with folder /sdcard/Music gives a.mp3.
			filePath = filePath.replace(path, "").replaceAll("/", "");
		}
		infoLines[3] = getString(R.string.music_info_file) + filePath;
		String trackDuration = MusicUtils.makeTimeString(mContext, mDuration / 1000);
		infoLines[5] = getString(R.string.music_info_duration) + trackDuration;

		String sizeStr = cursor.getString(cursor.getColumnIndex("size"));
		if (TextUtils.isEmpty(sizeStr)) {
			sizeStr = getString(R.string.music_info_unknown);
		} else {
			float a = Float.parseFloat(sizeStr);
			// Bytes to megabytes rounded to two decimals: 3500000 / 1048576 = 3.338, times 100
			// rounds to 334, giving "3.34 MB". Float.parseFloat throws on non-numeric size text.
			sizeStr = Math.round(a / 1024 / 1024 * 100) / 100f + " MB";
		}
		infoLines[6] = getString(R.string.music_info_size) + sizeStr;
	}

	/**
	 * Action codes for the popup rows, index-aligned with the row labels built in showMoreMenu.
	 */
	int[] moreMenuItems;

	boolean mPaused;

	/**
	 * Passed to setControlsMode, and when 1 it also picks the short radio menu for online tracks
	 * in showMoreMenu.
	 */
	int mMode;
	/**
	 * -1 until loadAudioType reads the provider; per that method, 0 means local and 1 online.
	 */
	int mediaType = -1;
	private float volume = 0;

	private View.OnKeyListener keyListener = new MenuKeyListener(this);

	private AdapterView.OnItemClickListener itemClickListener = new PopupItemClickListener(this);

	MusicManager.MusicListener musicListener = new QualityOptionsListener(this);

	DialogInterface.OnClickListener confirmListener = new DownloadDialogListener(this);

	/**
	 * 显示对应条目的对话框
	 * 
	 * @param items
	 *            对话框条目
	 * @param isShowNegative
	 *            是否显示取消按钮
	 * @param title
	 *            对话框的标题
	 * @param onClickListener
	 *            条目的监听器
	 */
	final void showItemsDialog(String[] items, boolean isShowNegative, String title,
			DialogInterface.OnClickListener onClickListener) {
		// Returns without showing anything once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		final NubiaAlertDialog.Builder builder = DialogFactory.createDialogBuilder(mContext);
		builder.setTitle(title);
		builder.setItems(items, onClickListener);
		if (isShowNegative) {
			builder.setNegativeButton(R.string.cancel, null);
		}
		builder.show();
	}

	final String formatSize(String str) {
		// Same rounding as the size line in fillInfoLines: 5242880 bytes gives "5.0 MB"; empty or
		// null input gives the unknown text.
		if (TextUtils.isEmpty(str)) {
			return getString(R.string.music_info_unknown);
		} else {
			float a = Float.parseFloat(str);
			return Math.round(a / 1024 / 1024 * 100) / 100f + " MB";
		}
	}

	BroadcastReceiver statusReceiver = new PlaybackStateReceiver(this);

	/**
	 * 判断是否有相关的播放文件的权利
	 * 
	 * @param path
	 */
	final boolean hasVerifyRights(String path) {
		// ret starts at 0 and 0 means rights are granted, so a null path returns true without
		// asking the DRM proxy.
		int ret = 0;
		MusicLog.debug("isHasVerifyRights path = " + path);
		if (path != null) {
			ret = DRMContentProxy2.verifyRights(path, 1);
		}
		MusicLog.debug("isHasVerifyRights ret = " + ret);
		boolean result = false;
		if (ret == 0) {
			result = true;
		}
		MusicLog.debug("isHasVerifyRights  = " + result);
		return result;
	}

	/**
	 * 根据路径判断是否为DRM文件
	 * 
	 * @param path
	 *            文件路径
	 */
	final boolean isDrmFile(String path) {
		// A null path counts as not DRM.
		boolean result = false;
		if (path != null) {
			result = DRMContentProxy2.isDrmFile(path);
		}
		return result;
	}

	private ContextHolder serviceToken;
	private MusicManager.MusicListener musicChangeListener = new BitrateListener(this);
	private boolean landscape = false;

	/**
	 * True until the first background is drawn, and set again after each configuration change so
	 * the new layout gets a fresh background.
	 */
	private boolean firstLoad = true;
	/**
	 * Serializes every run of blurBackground so two runs never replace wallpaperHelper or post
	 * results at the same time.
	 */
	private Object lock = new Object();

	private void blurBackground(Bitmap bitmap) {
		// Posts the result to mHandler as UPDATEBITMAP with a BitmapDrawable, or as UPDATEDEFAULT
		// with a drawable resource id in arg1. Given a bitmap, it blurs the whole bitmap and
		// recycles it afterwards, so the caller must not use it again. Given null, it blurs the
		// on-screen part of the wallpaper, or, when getWallpaperInfo is not null, picks the
		// portrait or landscape default image.
		synchronized (lock) {
			if (wallpaperHelper != null) {
				wallpaperHelper = null;
			}
			wallpaperHelper = new WallpaperHelper(mContext);
			BitmapDrawable drawable = (BitmapDrawable) wallpaperHelper.getDrawable();
			WindowManager wm = this.getWindowManager();
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			if (bitmap != null) {
				MusicLog.verbose("MediaPlaybackActivity", "do blur not null");
				Bitmap blurred = BlurEffect.doBitmapGaussianBlurByDefault(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
				drawable = new BitmapDrawable(blendWithBackground(blurred));
				Message msg = mHandler.obtainMessage();
				msg.what = UPDATEBITMAP;
				msg.obj = drawable;
				mHandler.sendMessage(msg);
				if (!bitmap.isRecycled()) {
					bitmap.recycle();
				}
			} else {
				MusicLog.verbose("MediaPlaybackActivity", "do blur null");
				if (wallpaperHelper.getWallpaperInfo() == null) {//手机壁纸
					Bitmap globalBitmap = drawable.getBitmap();
					float xOffset = wallpaperHelper.getWallpaperXOffset();
					// The horizontal offset picks the visible slice: a 1440 px wide wallpaper on a
					// 1080 px screen at offset 0.5 starts at (1440 - 1080) * 0.5 = 180; a
					// wallpaper narrower than the screen gives a negative value, clamped to 0.
					int fitScreenLeft = (int) ((globalBitmap.getWidth() - width) * xOffset);
					fitScreenLeft = (fitScreenLeft > 0) ? fitScreenLeft : 0;
					// The crop starts below the status bar and spans one screen width by one
					// screen height from there.
					int fitScreenTop = MusicUtils.getStatusBarHeight(this);
					Rect region = new Rect(fitScreenLeft, fitScreenTop, fitScreenLeft + width, fitScreenTop + height);
					Bitmap map = BlurEffect.doGaussianBlurByDefault(mContext, region);

					drawable = new BitmapDrawable(blendWithBackground(map));
					Message msg = mHandler.obtainMessage();
					msg.what = UPDATEBITMAP;
					msg.obj = drawable;
					mHandler.sendMessage(msg);
					// The blurred wallpaper can be recycled here because blendWithBackground has
					// already drawn it into a new bitmap.
					if (!map.isRecycled()) {
						map.recycle();
					}
				} else {//第三方壁纸
					Message msg = mHandler.obtainMessage();
					msg.what = UPDATEDEFAULT;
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
	 * 更新播放进度，返回下次刷新的延迟
	 * 
	 * @return
	 */
	final long refreshProgressBar() {
		// Returns 1000 ms when there is no service or a remote call fails; otherwise the next
		// delay is 400 plus pos % 100, for example position 12345 ms gives 445 ms.
		long next = 1000;
		if (playbackService != null) {
			try {
				long pos = seekPosition >= 0 ? seekPosition : playbackService.position();
				mDuration = playbackService.getDuration();
				long delay = 400 + pos % 100;
				// A negative position or unknown duration zeroes the left label and the bar, while
				// the right label shows 00:00 or the known duration.
				if (pos < 0 || mDuration <= 0) {
					seekBar.setLeftLabel("00:00");
					if (mDuration <= 0) {
						seekBar.setRightLabel("00:00");
					} else {
						seekBar.setRightLabel(MusicUtils.makeTimeString(this, mDuration / 1000));
					}
					seekBar.setProgress(0);
				} else {
					// A position past the end is labelled with the duration, while progress is
					// still pos / duration, for example 60000 of 240000 gives 0.25.
					if (pos < mDuration) {
						seekBar.setLeftLabel(MusicUtils.makeTimeString(this, pos / 1000));
					} else {
						seekBar.setLeftLabel(MusicUtils.makeTimeString(this, mDuration / 1000));
					}
					seekBar.setRightLabel(MusicUtils.makeTimeString(this, mDuration / 1000));
					seekBar.setProgress((float) pos / mDuration);
				}
				// Buffer percent becomes a 0 to 1 fraction for the drag track, for example 80
				// gives 0.8; the field named volume holds this fraction.
				volume = playbackService.getBufferPercent() * 0.01f;
				seekBar.setDragProgress(volume);
				next = delay;
			} catch (RemoteException ex) {
			}
		}
		return next;
	}

	/**
	 * 将背景图叠加到位图上
	 * 
	 * @param bitmapEx
	 * @return
	 */
	private Bitmap blendWithBackground(Bitmap bitmapEx) {

		// Returns a new bitmap the size of the input: the input drawn at the origin, then the
		// overlay resource stretched over the whole area. The input is not recycled here; the
		// decoded overlay is.
		int w = bitmapEx.getWidth();
		int h = bitmapEx.getHeight();

		Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.ark_background);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		
		canvas.drawBitmap(bitmapEx, 0, 0, null);
		canvas.drawBitmap(bitmap1, null, new Rect(0, 0, w, h), null);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		if (!bitmap1.isRecycled()) {
			bitmap1.recycle();
		}
		return bitmap;
	}

	private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
	private ProgressCallback seekListener = new SeekBarListener(this);

	NubiaAlertDialog lyricDialog;

	/**
	 * 显示歌词操作对话框
	 */
	private void showLyricDialog() {
		// The layout depends on Config2.sDisabled; the search, plus, minus and recover buttons all
		// share clickListener.
		NubiaAlertDialog.Builder builder = DialogFactory.createDialogBuilder(mContext);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View dialoglayout = null;
		if (Config2.sDisabled) {
			dialoglayout = inflater.inflate(R.layout.lyric_manage_inter, null);
		} else {
			dialoglayout = inflater.inflate(R.layout.lyric_manage, null);
		}
		dialoglayout.findViewById(R.id.lyric_search).setOnClickListener(clickListener);
		dialoglayout.findViewById(R.id.time_add).setOnClickListener(clickListener);
		dialoglayout.findViewById(R.id.time_sub).setOnClickListener(clickListener);
		dialoglayout.findViewById(R.id.recover).setOnClickListener(clickListener);
		SeekBar textsize = (SeekBar) dialoglayout.findViewById(R.id.seekbar);
		float textsize_big = mContext.getResources().getDimension(R.dimen.ark_textsize_big);
		float textsize_small = mContext.getResources().getDimension(R.dimen.ark_30_px);
		float max = mContext.getResources().getDimension(R.dimen.ark_60_px);

		// Each step is max / 20 pixels, and the saved lyric size becomes a step count: with max 60
		// px, small 30 px and saved size 48 px, a = 3 and progress = (48 - 30) / 3 = 6. The saved
		// size defaults to the big text dimension.
		float a = max / 20;
		int length = (int) ((MusicUtils.getIntPref(mContext, "lyric_size", (int) textsize_big) - textsize_small) / a);
		textsize.setProgress(length);
		textsize.setOnSeekBarChangeListener(new LyricSizeSeekListener(this));
		dialoglayout.setFocusableInTouchMode(true);
		builder.setView(dialoglayout);
		builder.setCancelable(true);
		// Kept in lyricDialog so onDestroy can dismiss it.
		lyricDialog = builder.create();
		lyricDialog.show();
	}

	private View.OnClickListener clickListener = new LyricOffsetClickListener(this);

	/**
	 * 切换收藏状态
	 */
	final void toggleFavorite() {
		if (playbackService != null) {
			// Checks membership for the current audio id and flips it; on RemoteException nothing
			// changes and no refresh is scheduled.
			try {
				long mid = playbackService.getAudioId();
				if (MusicUtils.isFavorite(mContext, new long[] { mid })) {
					MusicUtils.removeFavorite(mContext, mid);
				} else {
					MusicUtils.addFavorites(mContext, new long[] { mid });
				}
			} catch (RemoteException ex) {
				ex.printStackTrace();
				return;
			}
			scheduleRefresh();
		}
	}

	/**
	 * 更新播放/暂停图标
	 */
	final void updatePlayPauseIcon() {
		// Shows the pause icon while playing and the play icon otherwise; a remote error leaves
		// the icon as it is.
		if (playbackService != null) {
			try {
				if (playbackService.isPlaying()) {
					playButton.setImageResource(R.drawable.new_ic_pause);
				} else {
					playButton.setImageResource(R.drawable.new_ic_play);
				}
			} catch (RemoteException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Rows for the info display: seven slots for local tracks or when Config2.sDisabled is set,
	 * three for online ones; rebuilt each time showMoreMenu opens.
	 */
	String[] infoLines = null;

	final void sendLyricBroadcast(Context context, String action, String path) {
		// For the lyric action the path is saved for the current title and sent under path; any
		// other action is sent as the time-adjust broadcast with the same string under time. Both
		// carry the title, online id and shown artist.
		Intent i = new Intent();
		if (action.equals("cn.dradaria.music.lyric")) {
			MusicUtils.saveLyricPath(mContext, trackName, path);
			i = new Intent("cn.dradaria.music.lyric");
			i.putExtra("path", path);
		} else {
			i.setAction("cn.dradaria.music.lyric.time.adjust");
			i.putExtra("time", path);
		}
		i.putExtra("track", trackName);
		i.putExtra("netsongid", netSongId);
		i.putExtra("artist", artistView.getText());
		context.sendBroadcast(i);
	}

	/**
	 * 加载音乐的类型 音乐的类型：0\本地音乐 1\网络音乐
	 * 
	 * @param id
	 *            音乐id，根据此id查询音乐的类型
	 */
	private void loadAudioType(Long id) {
		// If no row matches, mediaType keeps its previous value and the logo and link views keep
		// their visibility.
		Uri audiouri = Uri.parse("content://nubia.music/audios");
		String selectionClause5 = "_id = " + id;
		String[] projection5 = { "type" };
		Cursor cursor = getContentResolver().query(audiouri, projection5, selectionClause5, null, null);
		if (cursor == null) {
			return;
		}

		if (cursor.moveToFirst()) {
			mediaType = cursor.getInt(cursor.getColumnIndex("type"));
			if (mediaType == 1) {
				baiduLogoView.setVisibility(View.VISIBLE);
				musicLinkView.setVisibility(View.VISIBLE);
				// linkUrl may be null here, which leaves the link text empty.
				musicLinkView.setText(linkUrl);
			} else {
				baiduLogoView.setVisibility(View.INVISIBLE);
				musicLinkView.setVisibility(View.INVISIBLE);
			}
		}
		cursor.close();
	}

	final void showToast(int resId) {
		// Uses the application context rather than this activity.
		Context appContext = getApplicationContext();
		Toast.makeText(appContext, resId, Toast.LENGTH_SHORT).show();
	}

	final void showMoreMenu(View view) {
		// Needs a bound service and a known id (not -1). Row labels and matching action codes
		// depend on Config2.sDisabled, mediaType, mMode and MusicUtils.isJoygorEnabled; with no
		// provider row it shows a not-found toast instead of the popup.
		if (playbackService == null || audioId < 0) {
			MusicLog.verbose("MediaPlaybackActivity", "getid:" + audioId);
			return;
		}
		String[] items = null;
		boolean joygor = MusicUtils.isJoygorEnabled(mContext);
		MusicLog.verbose("MediaPlaybackActivity", "getid:" + audioId);
		Uri audiouri = Uri.parse("content://nubia.music/audios");
		String selectionClause5 = "_id = " + audioId;
		String[] projection5 = { "data", "size", "duration", "album", "artist", "parent_path" };
		Cursor cursor = getContentResolver().query(audiouri, projection5, selectionClause5, null, null);
		if (cursor != null && cursor.moveToFirst()) {

			if (Config2.sDisabled) {
				if (joygor) {
					moreMenuItems = new int[] { 2, 3, 4, 5, 6 };
					items = getResources().getStringArray(R.array.ark_playpage_more_inter);
				} else {
					moreMenuItems = new int[] { 2, 3, 5, 6 };
					items = getResources().getStringArray(R.array.ark_playpage_more_inter_no_effect);
				}
				// In this branch infoLines always gets all seven slots, whatever mediaType is.
				infoLines = new String[7];
				fillInfoLines(cursor);
			} else {
				if (mediaType == 1) {
					// Online tracks keep only title, artist and album, so fillInfoLines is not
					// called and three slots suffice.
					infoLines = new String[3];
					if (mMode == 1) {
						moreMenuItems = new int[] { 6 };
						items = getResources().getStringArray(R.array.ark_playpage_more_radio);
					} else {
						if (joygor) {
							moreMenuItems = new int[] { 0, 1, 2, 4, 5, 6 };
							items = getResources().getStringArray(R.array.ark_playpage_more_online);
						} else {
							moreMenuItems = new int[] { 0, 1, 2, 5, 6 };
							items = getResources()
									.getStringArray(R.array.ark_playpage_more_online_no_effect);
						}
					}

				} else {
					if (joygor) {
						moreMenuItems = new int[] { 0, 1, 2, 3, 4, 5, 6 };
						items = getResources().getStringArray(R.array.ark_playpage_more);
					} else {
						moreMenuItems = new int[] { 0, 1, 2, 3, 5, 6 };
						items = getResources().getStringArray(R.array.ark_playpage_more_no_effect);
					}
					infoLines = new String[7];
					fillInfoLines(cursor);
				}
			}
			infoLines[0] = getString(R.string.music_info_title) + trackName;
			infoLines[1] = getString(R.string.music_info_artist) + artistView.getText();
			String albumStr = cursor.getString(cursor.getColumnIndex("album"));
			if (TextUtils.isEmpty(albumStr)) {
				albumStr = getString(R.string.music_info_unknown);
			}
			infoLines[2] = getString(R.string.music_info_album) + albumStr;
			cursor.close();
			List<Map<String, String>> mDataList = new ArrayList<Map<String, String>>();
			// One row per action code, labelled by the string at the same index, so each string
			// array must be at least as long as its code array.
			for (int l = 0; l < moreMenuItems.length; l++) {
				Map<String, String> map = new HashMap<String, String>();
				if (map != null) {
					map.put("str", items[l]);
					mDataList.add(map);
				}
			}

			SimpleAdapter mAdapter = new SimpleAdapter(mContext, mDataList, R.layout.playpage_list_item,
					new String[] { "str" }, new int[] { R.id.more_info });
			ListView list = new ListView(mContext);
			list.setAdapter(mAdapter);
			list.setOnItemClickListener(itemClickListener);
			list.setSelector(R.drawable.list_item_selector);
			list.setDivider(null);
			list.setVerticalScrollBarEnabled(false);
			list.setOnKeyListener(keyListener);
			list.setFocusableInTouchMode(true);
			// The popup is anchored at the given view; the list carries the item click and key
			// listeners.
			showPopupWindow(list, view);
		} else {
			if (cursor != null) {
				cursor.close();
			}
			Toast.makeText(mContext, R.string.no_music_info_found, Toast.LENGTH_SHORT).show();
		}

	}

	String netSongId = null;
	long audioId = -1;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The single item makes the menu non-empty so the menu key reaches onMenuOpened, which
		// shows the popup instead.
		menu.add("menu");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Swaps in the layout for the new orientation, redoes the view setup from onCreate and
		// redraws state from the service. The popup is dismissed because its anchor belonged to
		// the old layout, blurView is dropped so a new one is created, and firstLoad is set so the
		// background is rebuilt for the new size.
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.audio_player_joygor_new_land);
			landscape = true;
		} else {
			setContentView(R.layout.audio_player_joygor_new);
			landscape = false;
		}
		bindViews();
		setControlsMode(mMode);
		firstLoad = true;
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		if (blurView != null) {
			blurView = null;
		}
		refreshTrackInfo();
		updatePlayModeIcon();
		updatePlayPauseIcon();
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mContext = this;
		// Volume keys adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.audio_player_joygor_new_land);
			landscape = true;
		} else {
			setContentView(R.layout.audio_player_joygor_new);
			landscape = false;
		}
		// 新建一个线程，这个线程在onDestory方法中会被销毁
		asyncThread = new HandlerThread("MediaPlaybackActivityAsyncThread");
		asyncThread.start();
		// Bound to the async thread's looper; onDestroy clears its queue and quits the thread.
		asyncHandler = new PlaybackMessageHandler(this, asyncThread.getLooper());
		bindViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each thread's queue is cleared before quitting so pending work does not run after the
		// activity ends, and the handlers are nulled so the null checks elsewhere see them gone.
		if (asyncThread != null) {
			asyncHandler.removeCallbacksAndMessages(null);
			asyncHandler = null;
			asyncThread.quit();
			asyncThread = null;
		}
		if (wallpaperHelper != null) {
			wallpaperHelper.clearLoadedWallpaper();
		}
		if (blurThread != null) {
			blurHandler.removeCallbacksAndMessages(null);
			blurHandler = null;
			blurThread.quit();
			blurThread = null;
		}
		if (imageLoader != null) {
			imageLoader.closeCache();
		}
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
		if (lyricDialog != null) {
			lyricDialog.dismiss();
		}
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		// Action-bar menu opens are ignored; any other panel opens the more popup.
		if (featureId != Window.FEATURE_ACTION_BAR) {
			showMoreMenu(moreMenuButton);
		}
		return false;// 返回为true 则显示系统menu
	}

	@Override
	public void onResume() {
		super.onResume();
		// refreshTrackInfo returns early if the service is not yet bound.
		refreshTrackInfo();
		if (keepPlayingInBackground) {
			mPaused = false;
		}
	}

	/**
	 * 注册广播并绑定播放服务
	 */
	@Override
	public void onStart() {
		super.onStart();
		MusicLog.verbose("MediaPlaybackActivity", "onStart");

		IntentFilter f = new IntentFilter();
		f.addAction("cn.dradaria.music.playstatechanged");
		f.addAction("cn.dradaria.music.metachanged");
		f.addAction("com.bean.music.CurrentAlbumChange");
		f.addAction("cn.dradaria.music.update.link");
		// One receiver handles play-state, metadata, album-change and link-update broadcasts;
		// screen on and off go to a second receiver.
		registerReceiver(statusReceiver, new IntentFilter(f));

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_SCREEN_ON);
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, new IntentFilter(intentFilter));

		mPaused = false;
		// A null token means binding failed, reported through SERVICE_FAILED on mHandler.
		serviceToken = MusicUtils.bindToService(this, serviceConnection);
		if (serviceToken == null) {
			mHandler.sendEmptyMessage(SERVICE_FAILED);
		}

		// Runs right away even though binding completes asynchronously; with no service yet it
		// returns the 1000 ms default and the loop keeps polling.
		long next = refreshProgressBar();
		scheduleProgressUpdate(next);
	}

	@Override
	public void onStop() {

		// When the mode is REPEAT_NONE, its value 0 is passed to the service as the repeat mode
		// before unbinding.
		if (repeatMode == REPEAT_NONE) {
			if (playbackService != null) {
				try {
					playbackService.setRepeatMode(REPEAT_NONE);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
		// Setting mPaused stops scheduleProgressUpdate from queuing further refreshes.
		mPaused = true;

		// With background playback kept, the status receiver and the pending refresh stay in
		// place; the screen receiver is always removed.
		if (!keepPlayingInBackground) {
			mHandler.removeMessages(REFRESH);
			unregisterReceiver(statusReceiver);
		}
		unregisterReceiver(screenReceiver);

		MusicUtils.unbindFromService(serviceToken);

		// Cleared so the methods guarded by playbackService == null do nothing until the next
		// bind.
		playbackService = null;
		super.onStop();
	}

	/**
	 * Filled from the service in refreshTrackInfo while still null, and shown as link text for
	 * online tracks.
	 */
	String linkUrl = null;
	int lyricOffset = 0;// 歌词偏移量

}
