/*
 * Loads images by URL through a soft-referenced memory cache, a disk cache directory and the
 * network, and delivers results asynchronously. setImage tags the view with a per-request key,
 * stores a callback under that key and submits a LoadImageJob to ImageThreadPool. load then tries
 * memory by digest, then the cached file, then a download. validate keeps the directory under a
 * byte limit. The static request and render calls do nothing until init has created the single
 * instance.
 */
package com.baidu.music.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.java.LruCache2;
import com.baidu.music.net.MIMEException;
import com.baidu.music.net.NetClient;
import com.baidu.utils.FileUtil;
import com.baidu.utils.ImageUtil;
import com.baidu.utils.LogUtil;
import com.baidu.utils.MD5Util;
import com.baidu.utils.OutOfMemoryHandler;
import com.baidu.utils.TextUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ImageManager {

	private static final String TAG = "ImageManager";

	private static final String URL = "url";
	private static final String IMAGE_DIGEST = "image_digest";
	private static final String SEPARATOR = "-";

	private static final String IMAGE = "image";

	public static final String POSTFIX_JPG = ".jpg";
	public static final String POSTFIX_PNG = ".png";

	/**
	 * Default directory under the app's files dir, set by the constructor. It is also where
	 * temporary files go when the configured directory is unusable.
	 */
	private static String CACHE_DIR;

	public static final String ACTION_OOM_OCCURRED = "com.baidu.travel.OOM_OCCURRED";

	public static void finish() {
		if (instance != null)
			instance.clear();
	}

	public static void init(Context context) {
		init(context, POSTFIX_JPG, sCacheDir, sMaxSpaceSize);
	}

	public static void init(Context context, String postfix) {
		init(context, postfix, sCacheDir, sMaxSpaceSize);
	}

	public static void init(Context context, String postfix, long maxSize) {
		init(context, postfix, sCacheDir, maxSize);
	}

	/**
	 * Creates the instance first so the constructor's defaults exist, then overrides the postfix,
	 * the directory (only when non-empty) and the size limit. Finally it trims the disk cache to
	 * the new limit.
	 */
	public static void init(Context context, String postfix, String cachePath,
			long maxSize) {
		getInstance(context);
		if (instance != null) {
			instance.mPostfix = postfix;
			if (!TextUtil.isEmpty(cachePath))
				sCacheDir = cachePath;
			sMaxSpaceSize = maxSize;
			validate();
		}
	}

	/**
	 * 只加载图片到内存，不显示到ImageView
	 * 
	 * @param url
	 * @param cb
	 */
	public static void request(String url, IImageLoadCallback cb, int width, int height,
			int mode, boolean oval, boolean isOpp) {
		if (instance != null)
			instance.setImage(url, null, null, cb, width, height, mode, oval, isOpp);
	}

	public static void request(String url, IImageLoadCallback cb, int width, int height,
			int mode, boolean oval, boolean isOpp, int placeholder) {
		if (instance != null)
			instance.setImage(url, null, null, cb, width, height, mode, oval, isOpp);
	}

	public static void render(String url, ImageView view, int width, int height, int mode,
			boolean oval, boolean isOpp) {
		if (instance != null)
			instance.setImage(url, null, view, null, width, height, mode, oval, isOpp);
	}

	/**
	 * The placeholder is set synchronously, so the view shows it while the queued load job runs.
	 */
	public static void render(String url, ImageView view, int width, int height, int mode,
			boolean oval, boolean isOpp, int placeholder) {
		if (instance != null) {
			if (view != null)
				view.setImageResource(placeholder);
			instance.setImage(url, null, view, null, width, height, mode, oval, isOpp);
		}
	}

	/**
	 * 以ListView为单位进行批量的加载
	 * 
	 * @param url
	 * @param lv
	 * @param view
	 */
	public static void render(String url, ListView lv, ImageView view, int width,
			int height, int mode, boolean oval, boolean isOpp) {
		if (instance != null)
			instance.setImage(url, lv, view, null, width, height, mode, oval, isOpp);
	}

	/**
	 * 以ListView为单位进行批量的加载
	 * 
	 * @param url
	 * @param lv
	 * @param view
	 */
	public static void render(String url, ListView lv, ImageView view, int width,
			int height, int mode, boolean oval, boolean isOpp, int placeholder) {
		if (instance != null) {
			if (view != null)
				view.setImageResource(placeholder);
			instance.setImage(url, lv, view, null, width, height, mode, oval, isOpp);
		}
	}

	public static void setCacheDir(String cacheDir) {
		sCacheDir = cacheDir;
		validate();
	}

	public static void setMaxSpaceSize(long maxSize) {
		sMaxSpaceSize = maxSize;
		validate();
	}

	private static ImageManager getInstance(Context context) {
		if (instance != null)
			return instance;

		OutOfMemoryHandler.setContext(context);

		synchronized (ImageManager.class) {
			if (instance == null)
				instance = new ImageManager(context);
		}

		return instance;
	}

	/**
	 * Trims only when checkDir accepts the directory. The excess passed on is the total size minus
	 * the limit; for example, 60 MB used against the default 50 MB asks for 10 MB to be removed.
	 */
	private static void validate() {
		LogUtil.d(TAG, "validate()");
		if (FileUtil.checkDir(sCacheDir)) {
			long length = FileUtil.getDirLength(sCacheDir);
			LogUtil.d(TAG, "dir length of " + sCacheDir + " is : " + length);
			boolean outOfLength = length > sMaxSpaceSize;
			int number = 0;
			if (outOfLength)
				number = FileUtil.removeOldFiles(sCacheDir, length - sMaxSpaceSize);
			LogUtil.d(TAG, "number of files removed : " + number);
		}
	}

	private static volatile ImageManager instance;
	/**
	 * Maps each request key from setImage to its callback. It is static and protected, so other
	 * code in the package can look a callback up by key.
	 */
	protected static ConcurrentHashMap callbacks = new ConcurrentHashMap();
	private static String sCacheDir;
	private static long sMaxSpaceSize = 1024 * 1024 * 50L;

	protected LruCache2 mCache;
	private Context mContext;
	private String mPostfix = POSTFIX_JPG;
	private OutOfMemoryReceiver mOutOfMemoryBroadcastReceiver;

	/**
	 * With an empty cache nothing is evicted, but the receiver is still unregistered.
	 */
	public void clear() {
		if (mCache != null && !mCache.isEmpty()) {
			LogUtil.d(TAG, mCache.toString());
			mCache.evictAll();
		}
		unRegisterOutOfMemoryBroadcastReceiver();
	}

	public void clearCache() {
		FileUtil.clearDir(sCacheDir);
	}

	/**
	 * setImage passes its per-request key here, so the callback can tell which request a result
	 * belongs to.
	 */
	protected IImageLoadCallback getCallback(View view, String digest) {
		return new ViewLoadCallback(this, view, digest);
	}

	/**
	 * Returns null for an empty URL. If the stream call throws MIMEException, the stream stays
	 * null and is still handed to writeToFile. The declared IOException is left to load, which
	 * catches it.
	 */
	private String download(String requestUrl, String filePath) throws IOException {
		InputStream is = null;
		String path = null;
		if (!TextUtil.isEmpty(requestUrl)) {
			try {
				is = NetClient.getStreamFromUrl(mContext, requestUrl, IMAGE);
			} catch (MIMEException e) {
				e.printStackTrace();
			}
			path = FileUtil.writeToFile(is, filePath);
		}
		return path;
	}

	/**
	 * The digest covers every parameter that changes the decoded result, so one URL at two sizes
	 * gives two memory entries. For example, "u", 100, 100, mode 1, false, true hashes
	 * "u-100-100-1-false-true".
	 */
	private String getDigest(String url, int width, int height, int mode,
			boolean oval, boolean isOpp) {
		if (TextUtil.isEmpty(url))
			return null;

		StringBuilder sb = new StringBuilder(url).append(SEPARATOR);
		sb.append(String.valueOf(width)).append(SEPARATOR);
		sb.append(String.valueOf(height)).append(SEPARATOR);
		sb.append(String.valueOf(mode)).append(SEPARATOR);
		sb.append(String.valueOf(oval)).append(SEPARATOR);
		sb.append(String.valueOf(isOpp));

		return MD5Util.encode(sb.toString());
	}

	/**
	 * The name depends only on the URL and the postfix, so every size of one image shares a single
	 * downloaded file.
	 */
	private String getFilePath(String url) {

		String dirPath = sCacheDir;
		boolean dirExists = FileUtil.checkDir(dirPath);

		StringBuilder sb = new StringBuilder(String.valueOf(dirPath)).append(File.separator);
		StringBuilder nameBuilder = new StringBuilder().append(ImageUtil
				.getImageNameFromUrl(url, mPostfix));

		sb.append(nameBuilder.toString()).append(mPostfix);

		// 缓存目录不可用时使用临时文件名
		if (!dirExists)
			sb = new StringBuilder(String.valueOf(CACHE_DIR)).append(File.separator).append(
					UUID.randomUUID());

		return sb.toString();

	}

	/**
	 * 
	 * @param url				图片的地址
	 * @param width			最终显示图片的宽
	 * @param height			最终显示图片的高
	 * @return 加载得到的图片，失败时为null
	 */
	final Image load(String url, int width, int height, int mode, boolean oval,
			boolean isOpp) {

		if (TextUtil.isEmpty(url))
			return null;

		// A zero side takes the other side's value: 0x200 becomes 200x200, while 0x0 stays 0x0.
		// This runs before the digest, so both spellings share one cache entry.
		width = (width == 0) ? height : width;
		height = (height == 0) ? width : height;

		String digest = getDigest(url, width, height, mode, oval, isOpp);

		// An entry can exist while its SoftReference has been cleared by the garbage collector;
		// that case counts as a miss.
		SoftReference reference = (SoftReference) mCache.get(digest);
		Image img = (reference != null) ? (Image) reference.get() : null;

		if (img == null) {
			LogUtil.d(TAG, "image not found in cache : " + digest);
		}

		// 内存缓存命中且未被回收时直接返回
		if (img != null) {
			LogUtil.d(TAG, "load from memory : " + digest);
			LogUtil.d(TAG, "mImages.size() : " + mCache.size());
			// A cached image that was recycled is dropped from the cache so a fresh one is decoded
			// below.
			if (!img.isRecycled())
				return img;
			mCache.remove(digest);
			LogUtil.d(TAG, "img recycled! digest: " + digest);
		}

		boolean dirExists = FileUtil.checkDir(sCacheDir);
		String filePath = getFilePath(url);

		Bitmap bitmap = ImageUtil.revise(filePath, width, height, mode, oval,
				isOpp);

		if (bitmap != null)
			LogUtil.d(TAG, "load from file : " + digest + " filepath : "
					+ filePath);

		// A null decode from the file path leads to a download into that same path, followed by a
		// second decode.
		if (bitmap == null) {
			try {
				LogUtil.d(TAG, "load from net : " + digest);
				download(url, filePath);
				bitmap = ImageUtil.revise(filePath, width, height, mode, oval,
						isOpp);

				// Without a usable cache directory the file is a UUID-named temporary. It is
				// deleted after decoding so such files do not pile up.
				if (!dirExists) {
					FileUtil.deleteFile(filePath);
				}
			} catch (Exception e) {
				// Any exception from downloading or decoding is only logged and leaves bitmap
				// null, so load returns null instead of throwing.
				LogUtil.d(TAG, "load() Exception : " + e.getMessage());
			}
		}
		if (bitmap != null) {
			img = Image.create(bitmap, digest);
			put(img);
		} else {
			img = null;
		}

		return img;
	}

	private void put(Image img) {
		if (img != null && mCache != null && !TextUtil.isEmpty(img.getDigest())) {
			LogUtil.d(TAG, "put into cache digest : " + img.getDigest());
			// Soft references let the collector reclaim cached images under memory pressure. A
			// non-empty digest is required because it is the key.
			mCache.put(img.getDigest(), new SoftReference(img));
		}
	}

	private void registerOutOfMemoryBroadcastReceiver() {
		IntentFilter mIntentFilter = new IntentFilter(ACTION_OOM_OCCURRED);
		mOutOfMemoryBroadcastReceiver = new OutOfMemoryReceiver(this);
		mContext.registerReceiver(mOutOfMemoryBroadcastReceiver, mIntentFilter);
		LogUtil.d(TAG, "registerOutOfMemoryBroadcastReceiver ");
	}

	private void setImage(final String url, ListView lv, ImageView view,
			IImageLoadCallback callback, int width, int height, int mode, boolean oval,
			boolean isOpp) {
		if ((view == null && callback == null) || TextUtil.isEmpty(url))
			return;

		final String digest = getDigest(url, width, height, mode, oval, isOpp);

		// 以摘要加时间戳作为本次请求的唯一标识
		String key = new StringBuilder(String.valueOf(digest)).append(
				Long.toString(System.currentTimeMillis())).toString();

		// The view keeps only the newest key, so a later request on the same view overwrites it;
		// digest D at 12345 ms gives key "D12345". Two requests with one digest in the same
		// millisecond share a key, and the second callback replaces the first in callbacks.
		if (view != null) {
			view.setTag(key);
		}

		// An explicit callback wins. Otherwise the result goes to a callback bound to the ListView
		// when one is given, else to the view.
		if (callback == null) {
			callback = (lv != null) ? getCallback(lv, key) : getCallback(view,
					key);
		}

		callbacks.put(key, callback);

		Job nj = new LoadImageJob(this, url, width, height, mode, oval, isOpp, key);

		ImageThreadPool.submits(nj);
	}

	private void unRegisterOutOfMemoryBroadcastReceiver() {
		if (mOutOfMemoryBroadcastReceiver != null) {
			// Nulling the field makes a second clear skip unregisterReceiver, which throws
			// IllegalArgumentException for a receiver that is not registered.
			mContext.unregisterReceiver(mOutOfMemoryBroadcastReceiver);
			mOutOfMemoryBroadcastReceiver = null;
		}
		LogUtil.d(TAG, "unRegisterOutOfMemoryBroadcastReceiver ");
	}

	private ImageManager(Context context) {

		mContext = context;

		// Each construction recomputes the default directory and resets sCacheDir to it, dropping
		// any earlier setCacheDir value.
		CACHE_DIR = new StringBuilder(context.getFilesDir().getAbsolutePath())
				.append("/baidu/music_sdk/cache").toString();
		sCacheDir = CACHE_DIR;

		mCache = new ImageLruCache(this, 30, 10);

		registerOutOfMemoryBroadcastReceiver();

	}

	protected static Handler handler = new ImageLoadHandler();

	public interface IImageLoadCallback {
		void onLoad(String url, Image image);
	}
}
