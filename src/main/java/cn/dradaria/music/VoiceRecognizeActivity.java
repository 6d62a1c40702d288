/*
 * Screen that listens for a song through the voice recognizer, then shows the match and acts on
 * it. onCreate builds the action bar, the recognizer with a VoiceRecognizeCallback, the views, the
 * music manager and an image cache. A match arrives in onRecognized, which stops listening, stores
 * the song fields and asks MusicManager for details, answered through MusicResultListener.
 * Recognition stops in onStop and the cache is flushed in onPause; onDestroy closes the cache and
 * releases the recognizer.
 */
package cn.dradaria.music;

import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.cache.DownloadStatusHandler;
import cn.dradaria.music.download.DownloadUtils;
import cn.dradaria.music.download.MusicDownloader;
import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.NetworkUtils;
import cn.dradaria.music.util.PathManager;
import cn.dradaria.music.util.PathManager.PathTag;
import cn.dradaria.music.view.VoiceRecognizeScanView;

import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.MusicManager;
import com.baidu.music.onlinedata.MusicManager.MusicListener;
import com.baidu.music.voice.recongnize.SongRecognitionResult;
import com.baidu.music.voice.recongnize.VoiceRecongnizeManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VoiceRecognizeActivity extends BaseActivity {
	/**
	 * Set true by startRecognize once both network checks pass; stopRecognize resets it together
	 * with hasResult.
	 */
	boolean recognizing = false;
	boolean hasResult = false;
	boolean networkAvailable = false;

	private VoiceRecongnizeManager recognizer;
	VoiceRecognizeScanView scanView;
	TextView recognizeToast;
	Button recognizeButton;
	ImageLoader imageCache;
	long songId;

	// 专辑界面控件
	RelativeLayout albumInfoLayout;
	ImageView albumView;
	private TextView titleView;
	TextView artistView;
	private ImageView headsetIcon;
	private ImageView shareIcon;
	private ImageView downloadIcon;
	private ImageView favoriteIcon;
	private ImageView listIcon;
	private ActionBar actionBar;

	// 歌曲详情
	String mId;
	private String mAlbum;
	String mTitle;
	String mArtist;
	Music mMusic;

	private MusicManager musicManager;

	/**
	 * Each click listener is created by a field initializer, so it holds this activity before
	 * onCreate runs. The listeners are attached to views later, in initActionBar and initViews.
	 */
	private View.OnClickListener listIconListener = new VoiceListClickListener(
			this);

	private View.OnClickListener headsetListener = new PlayVoiceClickListener(
			this);

	private View.OnClickListener shareListener = new ShareClickListener(this);

	private View.OnClickListener downloadListener = new OnlineSongClickListener(
			this);

	private View.OnClickListener favoriteListener = new FavoriteClickListener(
			this);

	private View.OnClickListener recognizeButtonListener = new RecognizeClickListener(
			this);

	/**
	 * 音乐请求返回监听器
	 */
	private MusicListener musicInfoListener = new MusicResultListener(this);

	/**
	 * stopRecognize must run first: it resets the button to the start label, which the setText
	 * below then replaces with the recognize-again label.
	 */
	final void onRecognized(SongRecognitionResult result) {
		stopRecognize();

		this.songId = result.songId;
		this.mTitle = result.title;
		this.mArtist = result.artist;
		mAlbum = result.album;
		requestMusicInfo(result.songId);

		recognizeButton.setText(R.string.recognize_again);
		titleView.setText(result.title);

	}

	/**
	 * Queues the song held in the songId field. Returns 2000 when it is queued and an error code
	 * otherwise: 2001 for a missing or rejected download path, 2002 for an invalid music id, 2003
	 * when the path is not a directory and 2004 when it cannot be written. Each of these cases
	 * shows a matching toast.
	 */
	int downloadSong(long id) {
		int ret = 2000;
		MusicDownloader download = MusicDownloader
				.getInstance(getApplicationContext());
		download.setMaxDownloadingSize(1);
		String downloadPath = MusicUtils.getSettingString(
				getApplicationContext(), "download_path", null);
		// If no download_path setting is saved, nothing is queued and 2001 is returned.
		if (downloadPath != null) {
			// The path must pass setDownloadPath before queuing. A false result is reported as an
			// invalid path (2001).
			if (download.setDownloadPath(downloadPath)) {
				ret = download.addDownload(songId,
						DownloadUtils
								.getDownloadQuality(getApplicationContext()),
						false);
				// A status listener is registered only for a song that was actually queued.
				if (ret == 2000) { // 添加成功
					download.addDownloadListener(songId,
							new DownloadStatusHandler(getApplicationContext()));
					showToast(R.string.add_to_download_queue);
				} else if (2002 == ret) {
					showToast(R.string.musicid_invild);
				} else if (2001 == ret) {
					showToast(R.string.downloadpath_invild);
				} else if (2003 == ret) {
					showToast(R.string.downloadpath_not_dir);
				} else if (2004 == ret) {
					showToast(R.string.downloadpath_cannot_write);
				} else {
					// Any other code from addDownload is reported as success, with no toast.
					ret = 2000;
				}
			} else {
				ret = 2001;
				showToast(R.string.downloadpath_invild);

			}

		} else {
			ret = 2001;
			showToast(R.string.downloadpath_invild);
		}
		return ret;

	}

	void showToast(int contentId) {
		Toast.makeText(getApplicationContext(), contentId, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * 根据songId查询音乐信息
	 * 
	 * @param songId
	 *            歌曲ID
	 */
	private void requestMusicInfo(long songId) {
		// The result goes to musicInfoListener, the MusicResultListener built with this activity.
		musicManager.getMusicInfo(songId, musicInfoListener);
	}

	private void initActionBar() {
		actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowCustomEnabled(true);

		actionBar.setCustomView(R.layout.voice_actionbar_list);
		setTitle(getString(R.string.voice_recognize));

		// The list icon lives in the custom action bar view, so setCustomView must come first. If
		// the layout lacks the icon, no list listener is attached.
		listIcon = (ImageView) actionBar.getCustomView().findViewById(
				R.id.recognize_list_icon);

		if (listIcon != null) {
			listIcon.setOnClickListener(listIconListener);
		}

	}

	private void initViews() {

		// Views missing from the layout stay null. Icons get listeners only when found, and
		// scanView is null-checked later in stopRecognize.
		recognizeButton = (Button) findViewById(R.id.recognize_button);
		if (recognizeButton != null) {
			recognizeButton.setOnClickListener(recognizeButtonListener);
		}

		albumView = (ImageView) findViewById(R.id.album_view);
		scanView = (VoiceRecognizeScanView) findViewById(R.id.recognize_scan_view);
		recognizeToast = (TextView) findViewById(R.id.recognize_toast);
		albumInfoLayout = (RelativeLayout) findViewById(R.id.album_info_layout);
		titleView = (TextView) findViewById(R.id.voice_music_title);
		artistView = (TextView) findViewById(R.id.voice_music_artist);
		headsetIcon = (ImageView) findViewById(R.id.voice_headset_icon);
		if (headsetIcon != null) {
			headsetIcon.setOnClickListener(headsetListener);
		}

		shareIcon = (ImageView) findViewById(R.id.voice_share_icon);
		if (shareIcon != null) {
			shareIcon.setOnClickListener(shareListener);
		}

		downloadIcon = (ImageView) findViewById(R.id.voice_download_icon);
		if (downloadIcon != null) {
			downloadIcon.setOnClickListener(downloadListener);
		}

		favoriteIcon = (ImageView) findViewById(R.id.voice_favorite_icon);
		if (favoriteIcon != null) {
			favoriteIcon.setOnClickListener(favoriteListener);
		}

	}

	/**
	 * Formats today as month and day in the default time zone and locale; for example, 3 July
	 * gives "07.03".
	 */
	final String currentDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("MM.dd");
		Date date = new Date();
		String time = formatter.format(date);
		return time;
	}

	public void startRecognize() {
		MusicLog.debug("ccx", "recognizeStart -- mVoiceScanView -- "
				+ scanView);

		// Two checks run in turn: a connection check, then isNetworkAvailable, whose result is
		// kept in networkAvailable. The recognizer starts only when both pass.
		if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {
			showToast(R.string.network_is_not_connected);
		} else {
			// 判断有没有网络
			networkAvailable = NetworkUtils
					.isNetworkAvailable(getApplicationContext());
			if (!networkAvailable) {
				showToast(R.string.network_unavailable);
			} else {
				recognizing = true;
				recognizer.start();
			}

		}

	}

	/**
	 * Resets the button, the prompt text and both flags, stops the recognizer, then hides the scan
	 * view. It depends on the views and the recognizer created in onCreate.
	 */
	public void stopRecognize() {
		MusicLog.debug("ccx", "recognizeStop");
		recognizeButton.setText(R.string.start_recognize);
		recognizeToast.setText("");
		recognizing = false;
		hasResult = false;
		recognizer.stop();
		if (scanView != null) {
			scanView.setVisibility(View.GONE);
			scanView.clearAnimation();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 布局
		setContentView(R.layout.voice_recognize_layout);

		// 初始化ActionBar列表按钮
		initActionBar();

		recognizer = VoiceRecongnizeManager.getInstance(
				getApplicationContext(), 1287);
		recognizer
				.setVoiceClientStatusChangeListener(new VoiceRecognizeCallback(
						this));
		// 初始化控件
		initViews();

		musicManager = MusicManager.getInstance(getApplicationContext());
		imageCache = ImageLoader.create(getApplicationContext(),
				PathManager.getInstance(getApplicationContext())
						.getPath2(PathTag.IMAGE),
				3);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MusicLog.debug("ccx", "onDestroy");
		imageCache.closeCache();
		recognizer.release();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// 刷新图片缓存
		imageCache.flushCache();

	}

	@Override
	protected void onStop() {
		super.onStop();
		MusicLog.debug("ccx", "onStop");

		// Leaving the screen always stops recognition and resets the controls.
		stopRecognize();

	}

}
