/*
 * Stores string settings as 'key:value' lines in a private file under the app's files directory,
 * and builds default music paths on external storage. getInstance creates one instance from the
 * first context it receives, and that instance fixes the file location. Every read reparses the
 * whole file through loadConfig. Every write reopens the file without append, so a write replaces
 * all previous contents instead of merging with them.
 */
package com.baidu.music.helper;

import android.content.Context;
import android.os.Environment;

import com.baidu.utils.LogUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigurationHelper {
    private static final String TAG = "Configuration";
    private Context mContext;
    private String mConfigFilename;
    private static ConfigurationHelper mInstance;
    private static final char SEPERATOR = ':';
    /**
     * Holds the map from the last readConfig call and is replaced, possibly with null, on each
     * read.
     */
    private Map mConfig;
    private static final String DIR_MUSIC = "/baidu/music";
    private static final String DIR_LYRIC = "/lyric";
    private static final String DIR_DOWNLOAD = "/download";

    private ConfigurationHelper(Context paramContext) {
        mContext = paramContext;
        // For example, a files dir of '/data/data/pkg/files' gives
        // '/data/data/pkg/files/baidumusic_config'.
        mConfigFilename = (this.mContext.getFilesDir().getAbsolutePath() + File.separator + "baidumusic_config");
    }

    private boolean createFile(String paramString)
            throws IOException {
        // Creates the file at mConfigFilename; createNewFile returns false if it already exists.
        File localFile = new File(mConfigFilename);
        return localFile.createNewFile();
    }

    /**
     * With external storage at '/sdcard' this returns '/sdcard/baidu/music/download'.
     */
    public static String getDefaultDownloadPath() {
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append(getMusicBasePath());
        localStringBuffer.append(DIR_DOWNLOAD);
        return localStringBuffer.toString();
    }

    /**
     * Uses the same base as the download path but ends in '/lyric'.
     */
    public static String getDefaultLyricPath() {
        StringBuffer localStringBuffer = new StringBuffer();
        localStringBuffer.append(getMusicBasePath());
        localStringBuffer.append(DIR_LYRIC);
        return localStringBuffer.toString();
    }

    /**
     * Synchronized, so concurrent first calls build a single instance; contexts passed in later
     * calls are ignored.
     */
    public static synchronized ConfigurationHelper getInstance(Context paramContext) {
        if (mInstance == null) {
            mInstance = new ConfigurationHelper(paramContext);
        }
        return mInstance;
    }

    public static String getMusicBasePath() {
        StringBuffer localStringBuffer = new StringBuffer();
        // Reads the external storage directory on each call rather than caching it.
        localStringBuffer.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        localStringBuffer.append(DIR_MUSIC);
        return localStringBuffer.toString();
    }

    private boolean isFileExsit(String paramString) {
        File localFile = new File(paramString);
        return localFile.exists();
    }

    /**
     * Each line is split at its first ':', so values may contain ':' but keys cannot, and lines
     * without one are skipped. A repeated key keeps the later line. Returns null when the
     * file is missing or reading fails.
     */
    private Map loadConfig() {
        if (isFileExsit(mConfigFilename)) {
            Map localHashMap = new HashMap();
            BufferedReader localBufferedReader = null;
            try {
                localBufferedReader = new BufferedReader(new FileReader(
                        mConfigFilename));
                String key;
                for (; ; ) {
                    String str = localBufferedReader.readLine();
                    if ((str == null)) {
                        // At end of file the map built so far is returned, and the finally block
                        // still closes the reader.
                        return localHashMap;
                    }
                    int index = str.indexOf(':');
                    if (index < 0) {
                        continue;
                    }
                    key = str.substring(0, index);
                    // Nothing is trimmed, so the line 'a : b' stores key 'a ' with value ' b'.
                    localHashMap.put(key, str.substring(index + 1));
                }
            } catch (FileNotFoundException localFileNotFoundException) {
                localFileNotFoundException.printStackTrace();
            } catch (IOException localIOException) {
                localIOException.printStackTrace();
            } finally {
                if ((localBufferedReader != null)) {
                    try {
                        localBufferedReader.close();
                    } catch (IOException localIOException4) {
                    }
                }
            }
        }
        // Reached when the file does not exist or an exception interrupted reading.
        return null;
    }

    public String readConfig(String paramString) {
        // Reparses the file on every call, so values from the write methods are seen at once.
        mConfig = loadConfig();
        if (mConfig == null) {
            return null;
        }
        // Also returns null when the key is absent.
        return (String) mConfig.get(paramString);
    }

    /**
     * Rewrites the whole file with one line per map entry, in the map's iteration order.
     * StringBuilder writes a null value as 'null', and a null map only logs.
     */
    public void writeBatchConfig(Map paramArrayOfString)
            throws IOException {
        if (paramArrayOfString != null) {
            if (!isFileExsit(mConfigFilename)) {
                createFile(mConfigFilename);
            }
            // FileWriter without append truncates the file, so any key not in this map is dropped.
            BufferedWriter localBufferedWriter = new BufferedWriter(
                    new FileWriter(mConfigFilename));
            Iterator localIterator = paramArrayOfString.keySet().iterator();
            while (true) {
                if (!localIterator.hasNext()) {
                    localBufferedWriter.close();
                    return;
                }
                String str1 = (String) localIterator.next();
                String str2 = (String) paramArrayOfString.get(str1);
                StringBuilder localStringBuilder = new StringBuilder(String.valueOf(str1));
                localStringBuilder.append(':').append(str2).append("\n");
                localBufferedWriter.write(localStringBuilder.toString());
            }
        } else
            LogUtil.d(TAG, "illegal params.");
    }

    /**
     * Writes keys[i]:values[i] pairs. Null arrays or unequal lengths only log and leave the file
     * untouched.
     */
    public void writeBatchConfig(String[] paramArrayOfString1,
                                 String[] paramArrayOfString2) throws IOException {
        if ((paramArrayOfString1 == null) || (paramArrayOfString2 == null)
                || (paramArrayOfString1.length != paramArrayOfString2.length)) {
            LogUtil.d(TAG, "illegal params.");
        } else {
            if (!isFileExsit(mConfigFilename)) {
                createFile(mConfigFilename);
            }
            BufferedWriter localBufferedWriter = new BufferedWriter(
                    new FileWriter(mConfigFilename));
            // The loop stops at the first null key. For keys {'a', null, 'c'} only 'a' is written,
            // and the file has still been truncated.
            for (int index = 0; (index < paramArrayOfString1.length)
                    && (paramArrayOfString1[index] != null); index++) {
                StringBuilder localStringBuilder = new StringBuilder(
                        String.valueOf(paramArrayOfString1[index]));
                localStringBuilder.append(':').append(paramArrayOfString2[index])
                        .append("\n");
                localBufferedWriter.write(localStringBuilder.toString());
            }
            localBufferedWriter.close();
        }
    }

    /**
     * Writes a single pair and truncates the file, so all other stored keys are removed.
     */
    public void writeConfig(String paramString1, String paramString2)
            throws IOException {
        if (!isFileExsit(mConfigFilename)) {
            createFile(mConfigFilename);
        }
        BufferedWriter localBufferedWriter = new BufferedWriter(new FileWriter(
                mConfigFilename));
        StringBuilder localStringBuilder = new StringBuilder(String.valueOf(paramString1));
        localStringBuilder.append(':').append(paramString2).append("\n");
        localBufferedWriter.write(localStringBuilder.toString());
        localBufferedWriter.close();
    }
}
