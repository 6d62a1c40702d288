/*
 * Keeps the app's settings in the default SharedPreferences behind a lazily created shared
 * instance, with typed getters that supply per-key defaults and setters that commit at once.
 * String lists such as search history and directory filters are stored as one delimited string:
 * covertArraysToString writes them and covertStringToArrays reads them back. Change listeners are
 * registered with SharedPreferences. addListener and removeListener also track them by identity
 * through weak references, so a listener is recorded once however often it is added.
 */
package com.baidu.music.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.preference.PreferenceManager;

import com.baidu.utils.TextUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PreferencesHelper {

  public static final String AUTO_DOWNLOAD_IMAGE = "auto_download_image";

  public static final String AUTO_DOWNLOAD_LYRIC = "auto_download_lyric";

  public static final String AUTO_DOWNLOAD_PLAY = "auto_download_play";

  public static final String BAIDU_MP3_VERSION = "baidu_mp3_version";

  /**
   * Returned by getFilterSize when no size filter has been stored.
   */
  public static final long DEFAULT_FILTER_SIZE = 500L;
  /**
   * Evaluated once at class initialisation and used as the default by getDownloadDirectory.
   */
  public static final String DEFAULT_DOWNLOAD_DIR = ConfigurationHelper.getDefaultDownloadPath();
  public static final String DOWNLOAD_DIRECTORY = "download_directory";

  public static final String FIRST_LAUNCH = "first_launch";

  public static final String INIT_APP_VERSION = "1.6.0";

  public static final String LATEST_VERSION = "latest_version";
  public static final String MUSIC_AUTOCLOSE_FILTER = "music_autoclose_filter";
  public static final String MUSIC_DIRECTORY_FILTER = "music_directory_filter";

  public static final String MUSIC_SIZE_FILTER = "music_size_filter";
  public static final int ONLINE_LISTEN_STRATEGY_ONE = 0X00;
  public static final int ONLINE_LISTEN_STRATEGY_TWO = 0X01;

  public static final String RECENTLY_ADDED_DAYS = "recently_added_days";
  /**
   * Default returned by getRecentlyAddedDays when the key is absent.
   */
  public static final int RECENTLY_ADDED_DAYS_LIMIT = 14;
  public static final String SEARCH_HISTORY = "search_history";
  /**
   * Search history delimiter; split treats it as a regex with no special characters, so an entry
   * may contain a lone ";" that is not followed by a newline.
   */
  public static final String SEARCH_SPLIT_CHAR = ";\n";
  public static final String SPLIT_CHAR = ";";

  public static final String TOTAL_CACHE_SIZE = "total_cache_size";
  public static final String USER_LOGIN_BDUSS = "user_login_bduss";

  public static final String USER_LOGIN_PTOKEN = "user_login_ptoken";

  public static final String USER_LOGIN_STATUS = "user_login_status";

  public static final String USER_LOGIN_STOKEN = "user_login_stoken";

  public static final String USER_NAME = "user_name";
  public static final String USER_NICKNAME = "user_nickname";
  public static final String USER_PWD = "user_pwd";

  public static final boolean USE_STREAM = false;

  /**
   * Created on the first getPreferences call and kept for the process.
   */
  private static PreferencesHelper mPreferences = null;

  /**
   * 把数组转换成String
   */
  public static String covertArraysToString(final ArrayList arrays, final String split) {
    // Null and empty lists both store "", which covertStringToArrays reads back as null rather
    // than an empty list.
    if (arrays == null || arrays.size() == 0) {
      return "";
    }
    final StringBuilder sb = new StringBuilder();
    // Each element is cast to String, so a non-String element throws ClassCastException. Every
    // entry, the last included, gets a trailing separator: ["a","b"] with ";" gives "a;b;".
    for (final String str : (ArrayList<String>) arrays) {
      sb.append(str).append(split);
    }
    return sb.toString();
  }

  /**
   * 把字符串转换成数组
   */
  public static ArrayList covertStringToArrays(final String content, final String split) {
    // Returns null, not an empty list, for empty content, so callers such as getSearchHistory
    // after clearSearchHistory receive null.
    if (content == null || content.length() == 0) {
      return null;
    }
    if (split == null || split.length() == 0) {
      return null;
    }
    final String[] contents = content.split(split);
    // An all-separator string yields an empty array, because split drops trailing empty pieces:
    // ";;" split on ";" gives [].
    if (content == null || contents.length == 0) {
      return null;
    }
    final ArrayList<String> arrays = new ArrayList<String>();
    for (int i = 0; i < contents.length; i++) {
      final String str = contents[i];
      // Drops empty pieces from doubled separators: "a;;b" gives ["a","","b"] and keeps ["a","b"].
      if (str != null && str.length() != 0) {
        arrays.add(str);
      }
    }
    return arrays;
  }

  /**
   * 查找两个符串数组是否有重叠
   */
  public static ArrayList findOverLapString(final ArrayList src, final ArrayList dest) {
    ArrayList overLaps = null;
    if (src == null || src.size() == 0) {
      return null;
    }
    if (dest == null || dest.size() == 0) {
      return null;
    }
    overLaps = new ArrayList<String>();
    // Walks dest and keeps entries also in src, so order and duplicates follow dest: src [x,y] and
    // dest [y,z,y] give [y,y].
    for (final String cmpSrc : (ArrayList<String>) dest) {
      if (cmpSrc != null && cmpSrc.length() != 0 && src.contains(cmpSrc)) {
        overLaps.add(cmpSrc);
      }
    }
    // No overlap is reported as null, as is an empty input.
    if (overLaps.size() == 0) {
      overLaps = null;
    }
    return overLaps;
  }

  /**
   * Builds one flag per folder, true when that folder is in excludeFolders; a null excludeFolders
   * leaves all false, and an empty folders list returns null.
   */
  public static boolean[] getCheckItems(final ArrayList folders,
      final ArrayList excludeFolders) {
    boolean[] checkItems = null;
    if (folders != null && folders.size() != 0) {
      checkItems = new boolean[folders.size()];
      for (int i = 0; i < checkItems.length; i++) {
        final String str = (String) folders.get(i);
        if (excludeFolders != null && excludeFolders.contains(str)) {
          checkItems[i] = true;
        } else {
          checkItems[i] = false;
        }
      }
    }
    return checkItems;
  }

  /**
   * Synchronized so concurrent first calls create one instance; only the first caller's context is
   * used. The constructor is public, so separate instances can still be made.
   */
  public static synchronized PreferencesHelper getPreferences(final Context context) {
    if (PreferencesHelper.mPreferences == null) {
      PreferencesHelper.mPreferences = new PreferencesHelper(context);
    }
    return PreferencesHelper.mPreferences;
  }

  private SharedPreferences mSharedPreferences;
  private Editor mEditor;

  private ArrayList mListeners;

  public PreferencesHelper(final Context context) {
    mListeners = new ArrayList();
    mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    // A single Editor is reused by every setter below, and each setter commits right after its
    // puts.
    mEditor = mSharedPreferences.edit();
  }

  public synchronized boolean addListener(final OnSharedPreferenceChangeListener listener) {
    boolean added = false;
    if (listener != null) {
      final WeakReference<OnSharedPreferenceChangeListener> weakReference =
          new WeakReference(listener);
      // Compares the referent of each weak reference by identity, so re-adding the same listener
      // is not recorded twice.
      if (indexOfListener(listener) < 0) {
        added = mListeners.add(weakReference);
      }
      // Registration happens even when the listener was already tracked; the return value is true
      // only for a newly tracked listener.
      mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }
    return added;
  }

  private int indexOfListener(final OnSharedPreferenceChangeListener listener) {
    for (int i = 0; i < mListeners.size(); i++) {
      // A cleared reference returns null and never matches a non-null listener.
      if (((WeakReference) mListeners.get(i)).get() == listener) {
        return i;
      }
    }
    return -1;
  }

  public void clearSearchHistory() {
    mEditor.putString(PreferencesHelper.SEARCH_HISTORY, "");
    mEditor.commit();
  }

  /**
   * Unregisters without touching the tracked list that removeListener maintains.
   */
  public void delPreferencesListener(final OnSharedPreferenceChangeListener listener) {
    mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
  }

  public String getAppVersion() {
    return mSharedPreferences.getString(PreferencesHelper.BAIDU_MP3_VERSION,
        PreferencesHelper.INIT_APP_VERSION);
  }

  public boolean getBoolean(final String key) {
    return mSharedPreferences.getBoolean(key, false);
  }

  public boolean getDownLoadImage() {
    return mSharedPreferences.getBoolean(PreferencesHelper.AUTO_DOWNLOAD_IMAGE, true);
  }

  public boolean getDownLoadLyric() {
    return mSharedPreferences.getBoolean(PreferencesHelper.AUTO_DOWNLOAD_LYRIC, true);
  }

  public String getDownloadDirectory() {
    return mSharedPreferences.getString(PreferencesHelper.DOWNLOAD_DIRECTORY,
        PreferencesHelper.DEFAULT_DOWNLOAD_DIR);
  }

  public ArrayList getFilterPaths() {
    return PreferencesHelper.covertStringToArrays(mSharedPreferences.getString(
        PreferencesHelper.MUSIC_DIRECTORY_FILTER, ""), PreferencesHelper.SPLIT_CHAR);
  }

  public ArrayList getFilterPaths(final ArrayList srcArrays) {
    // Keeps only stored directory filters that also appear in srcArrays, or null when none do.
    return PreferencesHelper.findOverLapString(srcArrays, PreferencesHelper.covertStringToArrays(
        mSharedPreferences.getString(PreferencesHelper.MUSIC_DIRECTORY_FILTER, ""),
        PreferencesHelper.SPLIT_CHAR));
  }

  public long getFilterSize() {
    return mSharedPreferences.getLong(PreferencesHelper.MUSIC_SIZE_FILTER,
        PreferencesHelper.DEFAULT_FILTER_SIZE);
  }

  public int getInt(final String key) {
    // -1 signals a missing key; getString likewise returns "" for one.
    return mSharedPreferences.getInt(key, -1);
  }

  public String getLatestVersion() {
    return mSharedPreferences.getString(PreferencesHelper.LATEST_VERSION,
        PreferencesHelper.INIT_APP_VERSION);
  }

  public int getLoginLevel() {
    return mSharedPreferences.getInt(PreferencesHelper.USER_LOGIN_STATUS, 0);
  }

  public boolean getOnlineListenStrategy() {
    return mSharedPreferences.getBoolean(PreferencesHelper.AUTO_DOWNLOAD_PLAY, false);
  }

  public int getRecentlyAddedDays() {
    return mSharedPreferences.getInt(PreferencesHelper.RECENTLY_ADDED_DAYS,
        PreferencesHelper.RECENTLY_ADDED_DAYS_LIMIT);
  }

  public ArrayList getSearchHistory() {
    return PreferencesHelper.covertStringToArrays(mSharedPreferences.getString(
        PreferencesHelper.SEARCH_HISTORY, ""), PreferencesHelper.SEARCH_SPLIT_CHAR);
  }

  public String getString(final String key) {
    return mSharedPreferences.getString(key, "");
  }

  public long getTotalCacheSize() {
    return mSharedPreferences.getLong(PreferencesHelper.TOTAL_CACHE_SIZE, 0L);
  }

  public String getUserBduss() {
    return mSharedPreferences.getString(PreferencesHelper.USER_LOGIN_BDUSS, "");
  }

  public String getUserName() {
    return mSharedPreferences.getString(PreferencesHelper.USER_NAME, "");
  }

  public String getUserNickname() {
    return mSharedPreferences.getString(PreferencesHelper.USER_NICKNAME, "");
  }

  public String getUserPtoken() {
    return mSharedPreferences.getString(PreferencesHelper.USER_LOGIN_PTOKEN, "");
  }

  public String getUserPwd() {
    return mSharedPreferences.getString(PreferencesHelper.USER_PWD, "");
  }

  public String getUserStoken() {
    return mSharedPreferences.getString(PreferencesHelper.USER_LOGIN_STOKEN, "");
  }

  public boolean isFirstLaunch() {
    // A missing key reads as 1, so a fresh install counts as a first launch until setFirstLaunch
    // stores 0.
    return mSharedPreferences.getInt(PreferencesHelper.FIRST_LAUNCH, 1) == 1 ? true : false;
  }

  public synchronized boolean removeListener(final OnSharedPreferenceChangeListener listener) {
    boolean removed = false;
    if (listener != null) {
      final int index = indexOfListener(listener);
      if (index >= 0) {
        mListeners.remove(index);
        removed = true;
      }
    }
    // Unregisters even when the listener was null or untracked.
    mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    return removed;
  }

  public void setAppVersion(final String appVersion) {
    // Null or empty versions are ignored, leaving the stored or default value in place.
    if (appVersion != null && appVersion.length() != 0) {
      mEditor.putString(PreferencesHelper.BAIDU_MP3_VERSION, appVersion);
      mEditor.commit();
    }
  }

  public void setBoolean(final String key, final boolean value) {
    mEditor.putBoolean(key, value);
    mEditor.commit();
  }

  public void setDownLoadImage(final boolean isDownload) {
    mEditor.putBoolean(PreferencesHelper.AUTO_DOWNLOAD_IMAGE, isDownload);
    mEditor.commit();
  }

  public void setDownLoadLyric(final boolean isDownload) {
    mEditor.putBoolean(PreferencesHelper.AUTO_DOWNLOAD_LYRIC, isDownload);
    mEditor.commit();
  }

  public void setDownloadDirectory(final String downloadDirectory) {
    // Skipped when TextUtil.isEmpty reports the path empty, so getDownloadDirectory keeps its
    // previous value or the default.
    if (!TextUtil.isEmpty(downloadDirectory)) {
      mEditor.putString(PreferencesHelper.DOWNLOAD_DIRECTORY, downloadDirectory);
      mEditor.commit();
    }
  }

  public void setFilterPaths(final ArrayList filterPaths) {
    final String temp = PreferencesHelper.covertArraysToString(filterPaths,
        PreferencesHelper.SPLIT_CHAR);
    mEditor.putString(PreferencesHelper.MUSIC_DIRECTORY_FILTER, temp);
    mEditor.commit();
  }

  public void setFilterSize(final long fileSize) {
    mEditor.putLong(PreferencesHelper.MUSIC_SIZE_FILTER, fileSize);
    mEditor.commit();
  }

  public void setFirstLaunch() {
    mEditor.putInt(PreferencesHelper.FIRST_LAUNCH, 0);
    mEditor.commit();
  }

  public void setInt(final String key, final int value) {
    mEditor.putInt(key, value);
    mEditor.commit();
  }

  public void setLatestVersion(final String latestVersion) {
    if (latestVersion != null && latestVersion.length() != 0) {
      mEditor.putString(PreferencesHelper.LATEST_VERSION, latestVersion);
      mEditor.commit();
    }
  }

  public void setLoginLevel(final int loginLevel) {
    mEditor.putInt(PreferencesHelper.USER_LOGIN_STATUS, loginLevel);
    mEditor.commit();
  }

  public void setOnlineListenStrategy(final boolean isListenNow) {
    mEditor.putBoolean(PreferencesHelper.AUTO_DOWNLOAD_PLAY, isListenNow);
    mEditor.commit();
  }

  public void setRecentlyAddedDays(final int days) {
    mEditor.putInt(PreferencesHelper.RECENTLY_ADDED_DAYS, days);
    mEditor.commit();
  }

  public void setSearchHistory(final ArrayList searchHistory) {
    final String temp = PreferencesHelper.covertArraysToString(searchHistory,
        PreferencesHelper.SEARCH_SPLIT_CHAR);
    mEditor.putString(PreferencesHelper.SEARCH_HISTORY, temp);
    mEditor.commit();
  }

  /**
   * Registers directly and bypasses addListener's tracked list.
   */
  public void setSharePreferencesListener(final OnSharedPreferenceChangeListener listener) {
    mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
  }

  public void setString(final String key, final String value) {
    mEditor.putString(key, value);
    mEditor.commit();
  }

  public void setTotalCacheSize(final long totalSize) {
    mEditor.putLong(PreferencesHelper.TOTAL_CACHE_SIZE, totalSize);
    mEditor.commit();
  }

  public void setUserBduss(final String bduss) {
    mEditor.putString(PreferencesHelper.USER_LOGIN_BDUSS, bduss);
    mEditor.commit();
  }

  /**
   * All three login values are put before a single commit, so they are written together.
   */
  public void setUserBduss(final String bduss, final String ptoken, final String stoken) {
    mEditor.putString(PreferencesHelper.USER_LOGIN_BDUSS, bduss);
    mEditor.putString(PreferencesHelper.USER_LOGIN_PTOKEN, ptoken);
    mEditor.putString(PreferencesHelper.USER_LOGIN_STOKEN, stoken);
    mEditor.commit();
  }

  public void setUserName(final String userName) {
    mEditor.putString(PreferencesHelper.USER_NAME, userName);
    mEditor.commit();
  }
}
