/*
 * Finds, downloads and parses lyric files. A download first resolves a lyric URL through the
 * search manager's lyric-picture lookup, falling back to a plain lyric search. It then saves the
 * file under the target directory as title-artist plus the URL's extension, reusing a file that
 * already exists. The synchronous path reports progress through a LyricState. The async path
 * submits a LyricDownloadJob to the JobManager, carrying this manager, the song details, the path
 * and the listener. The singleton keeps its first context for network checks and searches.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.ConfigurationHelper;
import com.baidu.music.manager.Job;
import com.baidu.music.manager.JobManager;
import com.baidu.music.model.LrcPic;
import com.baidu.music.model.Lyric;
import com.baidu.music.net.HttpHelper;
import com.baidu.utils.FileUtil;
import com.baidu.utils.NetworkUtil;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 歌词数据相关的类
 */
public class LyricManager {

	public static final int MESSAGE_GET_LAYRIC_SUCCESS = 100;

	private Context mContext;

	private static volatile LyricManager instance = null;

	private LyricManager() {

	}

	private LyricManager(Context mContext) {
		this.mContext = mContext;

	}

	/**
	 * Only the context from the first call is kept; later ones are ignored.
	 */
	protected static LyricManager getInstance(Context mContext) {
		if (null != instance)
			return instance;
		synchronized (LyricManager.class) {
			if (null == instance) {
				instance = new LyricManager(mContext);
			}
		}

		return instance;
	}

	private static final String LYRIC_SEP = "-";

	/**
	 * 对歌词文件命名，以歌名-歌手命名
	 * 
	 * @param title
	 * @param artist
	 * @return
	 */
	private static String buildLyricName(String title, String artist) {
		StringBuilder strBuilder = new StringBuilder();
		// The title is appended unchecked; e.g. ("Song", "Singer") gives "Song-Singer", and
		// ("Song", "") gives "Song".
		strBuilder.append(title);
		if (!TextUtil.isEmpty(artist)) {
			strBuilder.append(LYRIC_SEP);
			strBuilder.append(artist);
		}
		return strBuilder.toString();
	}

	/**
	 * 下载歌词 <p>
	 * 在使用这个方法的时候注意，必须是在一个后台的线程中使用。
	 * 
	 * @param title
	 * @param artist
	 * @param path
	 * @param state
	 *            设置下载的状态
	 */
	final String downloadLyricSync(String title, String artist, String path,
			LyricState state) {
		// Returns null when the title or the resolved URL is empty; otherwise whatever
		// downloadLyricile returns, which may be null, an empty string or the absolute file path.
		String lyricfilepath = null;
		if (!TextUtil.isEmpty(title)) {
			if (null != state) {
				// State 1 is set before any lookup. It stays 1 on success, becomes 2 when no URL
				// is found, and becomes 3 when the download yields null or an empty path.
				state.setState(1);
			}
			String url = getLyricUrlSync(title, artist);
			if (!TextUtil.isEmpty(url)) {
				lyricfilepath = downloadLyricile(path, buildLyricName(title, artist), url);
				if (TextUtil.isEmpty(lyricfilepath)) {
					if (null != state) {
						state.setState(3);
					}
				}
			} else {
				if (null != state) {
					state.setState(2);
				}
			}
		}
		return lyricfilepath;
	}

	/**
	 * 下载歌词文件
	 * 
	 * @param path
	 *            歌词存放路径
	 * @param fileName
	 *            歌词的名称
	 * @param url
	 *            网络下载的数据
	 * @return 歌词的本地路径
	 */
	private String downloadLyricile(String path, String fileName, String url) {
		// Returns null for a missing name or no network, and an empty string for the later
		// failures, so callers test with TextUtil.isEmpty rather than null.
		if (TextUtil.isEmpty(fileName)) {
			return null;
		}
		if (!NetworkUtil.isNetworkConnected(mContext)) {
			return null;
		}
		if (TextUtil.isEmpty(url)) {
			url = "";
		}
		if (TextUtil.isEmpty(url)) {
			return "";
		}
		if (TextUtil.isEmpty(path)) {
			// An empty path falls back to the configured default lyric directory.
			path = ConfigurationHelper.getDefaultLyricPath();
		}
		try {
			File lyricDir = new File(path);
			if (!lyricDir.exists()) {
				// The result of mkdirs is not checked; if the directory still does not exist,
				// createNewFile below throws and the catch returns an empty string.
				lyricDir.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtil.isEmpty(FileUtil.getExtension(url))) {
		}
		// Whatever FileUtil.getExtension returns for the URL is appended as-is to the title-artist
		// name.
		fileName = fileName + FileUtil.getExtension(url);
		File file = new File(path + File.separator + fileName);
		// Rejects names whose title or artist would place the file outside path, e.g. a title
		// containing "../".
		if (!isInsideDir(new File(path), file)) {
			return "";
		}
		if (file.exists()) {
			// An existing file is returned without downloading, though only after the network
			// check above has passed.
			return file.getAbsolutePath();
		}
		DefaultHttpClient client = HttpHelper.createHttpClient();
		HttpResponse response;
		InputStream in = null;
		FileOutputStream os = null;
		try {
			HttpGet get = new HttpGet(url.trim());
			response = client.execute(get);
			// A non-200 reply returns an empty string before any file is created.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return "";
			}
			HttpEntity entity = response.getEntity();
			file.createNewFile();
			in = entity.getContent();
			os = new FileOutputStream(file);
			int i = 0;
			while ((i = in.read()) != -1) {
				os.write(i);
			}
			os.close();
			in.close();
			return file.getAbsolutePath();
		} catch (Exception e) {
			// On failure both streams are closed and any partly written file is deleted, so a
			// later call cannot return it through the exists check.
			try {
				if (os != null) {
					os.close();
				}
			} catch (IOException ignored) {
			}
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException ignored) {
			}
			// 删除临时文件
			if (file.exists()) {
				file.delete();
			}
			return "";
		}
	}

	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			// The trailing separator stops sibling prefixes from matching: base /x/lrc accepts
			// /x/lrc/a.lrc but not /x/lrcold/a.lrc.
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			// If canonical paths cannot be resolved, the file is treated as outside the directory.
			return false;
		}
	}

	public String getLyricUrlSync(String title, String artist) {
		String url = null;
		if (TextUtil.isEmpty(title)) {
			return url;
		}
		// The first lyric-picture item wins, and its lrclink is returned even if empty. The plain
		// search runs only when there are no items or the first item is null.
		List items = SearchManager.getInstance(mContext).getLyricPic(mContext, title, artist).getItems();
		if (items != null && !items.isEmpty()) {
			LrcPic pic = (LrcPic) items.get(0);
			if (pic != null) {
				return pic.getLrclink();
			}
		}
		url = SearchManager.getInstance(mContext).searchLyricSync(title, artist);
		return url;
	}

	/**
	 * 下载歌词文件
	 * 
	 * @param title
	 * @param artist
	 * @param path
	 * @param clbk
	 * @return
	 */
	public Job getLyricFileAsync(String title, String artist, String path,
			LyricManager.LyricDownloadListener clbk) {
		LyricDownloadJob job = new LyricDownloadJob(this, title, artist, path, clbk);
		// Returns the submitted job, so the caller keeps a handle to it.
		JobManager.submit(job);
		return job;
	}

	public String getLyricFileSync(String title, String artist, String path) {
		// A fresh LyricState per call receives the state codes, but this method returns only the
		// path.
		LyricState state = new LyricState(this);
		return downloadLyricSync(title, artist, path, state);
	}

	/**
	 * 
	 * @param path
	 * @param clbk
	 */
	public void parseLyricFile(String path, Lyric.ParserHandler clbk) {
		LyricParseTask task = new LyricParseTask(this, path, clbk);
		// Parsing runs in a LyricParseTask started with execute, which is given this manager, the
		// path and the handler.
		task.execute();
	}

	public interface LyricDownloadListener {
		/**
		 * state is a LyricState code; path is the saved lyric file.
		 */
		public void onDownloaded(int state, String path, String song, String artist);
	}
}
