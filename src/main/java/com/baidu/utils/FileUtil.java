package com.baidu.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class FileUtil {
	private static final String TAG = "FileUtil";

	public static boolean deleteFile(String path) {
		if (TextUtil.isEmpty(path)) {
			return false;
		}
		File file = new File(path);
		return file.exists() && file.delete();
	}

	/**
	 * True if the directory exists or could be made.
	 */
	public static boolean checkDir(String path) {
		if (TextUtil.isEmpty(path)) {
			return false;
		}
		File dir = new File(path);
		if (dir.isDirectory()) {
			return true;
		}
		return dir.mkdirs();
	}

	public static boolean createNewDirectory(String path) {
		return checkDir(path);
	}

	/**
	 * Deletes every file directly inside the directory.
	 */
	public static void clearDir(String path) {
		clearFiles(path, "");
	}

	/**
	 * Deletes the files of the directory whose names end with suffix.
	 */
	public static void clearFiles(String path, String suffix) {
		if (TextUtil.isEmpty(path)) {
			return;
		}
		File[] files = new File(path).listFiles(new SuffixFilenameFilter(suffix));
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}

	/**
	 * For each file path of the list, deletes the matching "." + suffix file beside it, both
	 * "a/song.mp3.temp" and "a/song.temp".
	 */
	public static void clearFiles(ArrayList paths, String suffix) {
		if (paths == null) {
			return;
		}
		for (Object item : paths) {
			if (item == null) {
				continue;
			}
			String path = item.toString();
			deleteFile(path + "." + suffix);
			int dot = path.lastIndexOf('.');
			if (dot > path.lastIndexOf(File.separatorChar)) {
				deleteFile(path.substring(0, dot) + "." + suffix);
			}
		}
	}

	public static long getDirLength(String path) {
		return getDirLength(path, "");
	}

	/**
	 * Total size of the files of the directory whose names end with suffix.
	 */
	public static long getDirLength(String path, String suffix) {
		long length = 0;
		if (TextUtil.isEmpty(path)) {
			return length;
		}
		File[] files = new File(path).listFiles(new SuffixFilenameFilter(suffix));
		if (files != null) {
			for (File file : files) {
				if (file.isFile()) {
					length += file.length();
				}
			}
		}
		return length;
	}

	public static int removeOldFiles(String path, long bytes) {
		return removeOldFiles(path, bytes, "");
	}

	/**
	 * Deletes the least recently modified files ending with suffix until at least bytes are
	 * freed; returns the number of files deleted.
	 */
	public static int removeOldFiles(String path, long bytes, String suffix) {
		int number = 0;
		if (TextUtil.isEmpty(path) || bytes <= 0) {
			return number;
		}
		File[] files = new File(path).listFiles(new SuffixFilenameFilter(suffix));
		if (files == null) {
			return number;
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File lhs, File rhs) {
				return Long.compare(lhs.lastModified(), rhs.lastModified());
			}
		});
		long removed = 0;
		for (File file : files) {
			if (removed >= bytes) {
				break;
			}
			if (!file.isFile()) {
				continue;
			}
			long length = file.length();
			if (file.delete()) {
				removed += length;
				number++;
			}
		}
		return number;
	}

	/**
	 * Replaces the characters a file name may not hold with "_".
	 */
	public static String filterFileName(String name) {
		if (name == null) {
			return null;
		}
		return name.replaceAll("[\\\\/:*?\"<>|\\r\\n\\t]", "_");
	}

	/**
	 * The extension of the URL's last path segment with its dot, e.g. ".lrc", or "" if none.
	 */
	public static String getExtension(String url) {
		if (TextUtil.isEmpty(url)) {
			return "";
		}
		int end = url.length();
		int query = url.indexOf('?');
		if (query >= 0) {
			end = query;
		}
		int hash = url.indexOf('#');
		if (hash >= 0 && hash < end) {
			end = hash;
		}
		String path = url.substring(0, end);
		int slash = path.lastIndexOf('/');
		int dot = path.lastIndexOf('.');
		if (dot <= slash || dot == path.length() - 1) {
			return "";
		}
		return path.substring(dot);
	}

	/**
	 * Writes the stream to the file and returns its path, or null if nothing was written.
	 */
	public static String writeToFile(InputStream is, String path) {
		if (is == null || TextUtil.isEmpty(path)) {
			return null;
		}
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		OutputStream os = null;
		try {
			os = new FileOutputStream(file);
			copy(is, os);
			return path;
		} catch (IOException e) {
			LogUtil.e(TAG, "writeToFile " + path + " : " + e.getMessage());
			file.delete();
			return null;
		} finally {
			close(is);
			close(os);
		}
	}

	public static boolean copyfile(File source, File target) {
		if (source == null || target == null || !source.isFile()) {
			return false;
		}
		File parent = target.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		InputStream is = null;
		OutputStream os = null;
		try {
			is = new FileInputStream(source);
			os = new FileOutputStream(target);
			copy(is, os);
			return true;
		} catch (IOException e) {
			LogUtil.e(TAG, "copyfile " + source + " : " + e.getMessage());
			return false;
		} finally {
			close(is);
			close(os);
		}
	}

	public static boolean checkPathInSDcard(String path) {
		if (TextUtil.isEmpty(path)) {
			return false;
		}
		File sdcard = Environment.getExternalStorageDirectory();
		return sdcard != null && path.startsWith(sdcard.getAbsolutePath());
	}

	public static boolean checkSDCardHasEnoughSpace(long size) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return false;
		}
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes() > size;
	}

	private static void copy(InputStream is, OutputStream os) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		while ((len = is.read(buffer)) != -1) {
			os.write(buffer, 0, len);
		}
		os.flush();
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// ignored
			}
		}
	}
}
