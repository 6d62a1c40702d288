/*
 * Picks the directory where skin package files are cached and reports the free space left for
 * them, as one shared instance holding the application context. getCachePath tries external
 * storage, then a secondary storage directory from StorageUtils, then the app's internal files
 * directory, creates the chosen directory and returns null if it can't. getFreeSpaceMb measures
 * external storage when mounted, otherwise the internal cache directory, which is not the files
 * directory that getCachePath falls back to.
 */
package cn.dradaria.skin;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import cn.dradaria.music.util.StorageUtils;

/**
 * 用来管理插件包的缓存路径。
 * 单例
 */

public class SkinPathManager {

    private static volatile SkinPathManager instance;
    private Context mContext;

    private SkinPathManager(Context context) {
        this.mContext = context;
    }

    /**
     * Double-checked locking on the volatile field; the first caller's context is reduced to its
     * application context, and later callers' contexts are ignored.
     */
    public static SkinPathManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SkinPathManager.class) {
                if (instance == null) {
                    instance = new SkinPathManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /*判断外部存储是否可用*/
    private boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 判断SD卡是否存在，是否可用
     * @return  true:可用  false:不可用
     */
    private boolean isCacheStorageMounted() {
        if (StorageUtils.getSecondaryStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 获取插件包所在的目录。
     * 根据包名，确定插件包的存储路径：
     * "/Android/data/packageName/skin/"；
     *
     * @param packageName 用于拼接缓存目录的包名
     * @return 缓存目录路径，目录创建失败时返回null
     */
    public String getCachePath(String packageName) {
        // Tried in order: external storage when mounted, then the secondary storage directory if it is
        // mounted, else the internal files directory. With external storage and package "a.b" the
        // result is "<external root>/Android/data/a.b/skin/". Every branch ends with a separator.
        String cachePath = null;

        // Read before the branch but used only when external storage is not mounted; a null result
        // selects the internal files directory.
        File cachePathFile = StorageUtils.getSecondaryStorageDir();

        if (isExternalStorageMounted()) {
            cachePath = Environment.getExternalStorageDirectory().getPath()
                    + "/Android/data/" + packageName + "/skin/";

        } else {
            if (cachePathFile == null || !isCacheStorageMounted()) {
                //sd卡不存在或被移除
                cachePath = mContext.getFilesDir() + File.separator + packageName
                        + File.separator + "skin" + File.separator;
            } else {
                cachePath = cachePathFile.getPath()
                        + "/Android/data/" + packageName + "/skin/";

            }
        }

        File file = new File(cachePath);
        // exists() is checked first because mkdirs() returns false for a directory that already
        // exists; only a missing directory that cannot be created yields null.
        if (!file.exists() && !file.mkdirs()) {
            cachePath = null;
        } else {
            SkinLogger.d("SkinPathManager", "getCachePath  cachePath=" + cachePath);
        }
        return cachePath;
    }

    /**
     * 获取插件包缓存空间的剩余大小
     */
    public long getFreeSpaceMb() {

        String freeSpacePath;
        if (isExternalStorageMounted()) {
            freeSpacePath = Environment.getExternalStorageDirectory().getPath();
        } else {
            freeSpacePath = mContext.getCacheDir().getPath();
        }

        StatFs stat = new StatFs(freeSpacePath);

        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        // Free bytes divided by 1024 twice, truncated: 262144 blocks of 4096 bytes is 1073741824
        // bytes, reported as 1024.
        long availableSize = availableBlocks * blockSize / 1024 / 1024; //mb
        return availableSize;
    }
}
