/*
 * Picks and creates the directory where an app's upgrade files are cached, and reports free space
 * for caching. A single instance per process is built from the application context. getCachePath
 * tries external storage first, then the secondary storage reported by StorageUtils, then the app
 * cache directory. It returns null if the chosen directory cannot be created. getFreeCacheSpaceMb
 * measures either external storage or the cache directory.
 */
package com.drabevio.sdk.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

import cn.dradaria.music.util.StorageUtils;

/**
 * apk升级模块一些路径的管理工作放到这个类里面
 */
public class UpdatePathManager {
    private static final String TAG = "upgrade/UpdatePathManager";
    /**
     * Volatile so the double-checked lazy creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile UpdatePathManager sInstance;
    private Context mContext;

    private UpdatePathManager(Context context) {
        mContext = context;
    }

    public static UpdatePathManager getInstance(Context context) {
        if(sInstance == null) {
            synchronized (UpdatePathManager.class) {
                if(sInstance == null) {
                    // The application context is kept instead of the caller's, so the long-lived
                    // singleton does not hold on to a shorter-lived component; later calls ignore
                    // their context argument.
                    Context appContext = context.getApplicationContext();
                    sInstance = new UpdatePathManager(appContext);
                }
            }
        }
        return sInstance;
    }

    /**
     * 外置存储（SD卡）是否挂载
     */
    private boolean isExternalStorageMounted() {
        boolean result = false;
        String externalState = Environment.getExternalStorageState();
        if(externalState.equals(Environment.MEDIA_MOUNTED)) {
            result = true;
        }
        return result;
    }

    /**
     * 内置存储（二级存储）是否挂载
     */
    private boolean isSecondaryStorageMounted() {
        boolean result = false;
        String externalState = StorageUtils.getSecondaryStorageState();
        if(externalState.equals(Environment.MEDIA_MOUNTED))
            result = true;
        return result;
    }

    /**
     * 获取各个Apk升级模块使用的cache路径
     * cache路径有   <外置存储>/Android/data/<pkg>/upgrade/
     *             <二级存储>/Android/data/<pkg>/upgrade/
     *             <cacheDir>/<pkg>/upgrade/
     * 每个apk使用自己的pkg标识
     *
     * @param pkg apk的包名标识
     * @return cache路径，目录创建失败时返回null
     */
    public String getCachePath(String pkg) {
        String result = null;
        // Fetched before the checks because the secondary branch needs both a non-null directory
        // and a mounted state.
        File externalFile = StorageUtils.getSecondaryStorageDir();
        // For pkg "p" this yields "<external>/Android/data/p/upgrade/"; the cache-dir fallback
        // yields "<cacheDir>/p/upgrade/". Every branch ends with a separator, so callers can
        // append a file name directly.
        if(isExternalStorageMounted()) {
            result = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + pkg + "/upgrade/";
        } else if(externalFile != null && isSecondaryStorageMounted()) {
            result = externalFile.getPath() + "/Android/data/" + pkg + "/upgrade/";
        }
        else {
            result = mContext.getCacheDir().getPath() + File.separator + pkg + File.separator + "upgrade" + File.separator;
        }

        //确保每个路径都创建好
        File file = new File(result);
        // exists() is tried first so an existing directory is accepted even though mkdirs() would
        // return false for it.
        if(file.exists() || file.mkdirs()) {
            Log.d(TAG,"getCachePath  cachePath=" + result);
        } else {
            result = null;
        }

        return result;
    }

    /**
     * 计算缓存路径剩余容量（MB）
     * 如果外部存储卡挂载则计算外部存储卡容量，否则计算内部一级存储
     */
    public long getFreeCacheSpaceMb() {
        String path;
        // Only external storage and the app cache directory are measured here; secondary storage
        // is never examined.
        if(isExternalStorageMounted())
            path = Environment.getExternalStorageDirectory().getPath();
        else
            path = mContext.getCacheDir().getPath();
        StatFs sf = new StatFs(path);
        long blockSize = sf.getBlockSize();
        long freeBlocks = sf.getAvailableBlocks();
        // Shifting right by 20 divides by 1,048,576, so bytes become whole megabytes: 4096-byte
        // blocks times 262,144 free blocks is 1 GiB, giving 1024.
        return (freeBlocks * blockSize) >> 20;
    }
}
