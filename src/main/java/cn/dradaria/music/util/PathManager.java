/*
 * Resolves and creates per-category storage folders for the app, as a process-wide singleton that
 * holds the application context. getPath2 builds "<root>/<folder>/<category>/", taking the root in
 * this order: primary external storage, then mounted secondary storage, then the app cache
 * directory. It then creates the folder if it is missing. The folder name is fixed once per
 * process by the static block.
 */
package cn.dradaria.music.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PathManager {

    public enum PathTag {
        START, SONGS, RINGS, IMAGE, LYRIC, ALBUMTHUMBS;
    }

    static {
        // Static initializers run in source order, so this assignment comes before the field
        // declaration below; that declaration has no initializer and leaves the value in place.
        folderName = "NubiaMusic";
        if (!MusicUtils.isNubiaBuild()) {
            folderName = "ZTEMusic";
        }
    }

    private static volatile PathManager instance;
    private static String folderName;
    private String mCachePath;
    private Context mContext;
    private Map pathNames;

    private PathManager(Context paramContext) {
        this.mContext = paramContext;
        pathNames = new HashMap();
        pathNames.put(PathTag.START, "start");
        pathNames.put(PathTag.SONGS, "songs");
        pathNames.put(PathTag.RINGS, "rings");
        pathNames.put(PathTag.IMAGE, "image");
        pathNames.put(PathTag.LYRIC, "lyric");
        pathNames.put(PathTag.ALBUMTHUMBS, "albumthumbs");
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's context is used,
     * converted to the application context.
     */
    public static PathManager getInstance(Context paramContext) {
        if (instance == null) {
            synchronized (PathManager.class) {
                if (instance == null) {
                    instance = new PathManager(paramContext.getApplicationContext());
                }
            }
        }

        return instance;
    }

    private boolean isExternalStorageMounted() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        return Environment.getExternalStorageState().equals("mounted");
    }

    private boolean isSecondaryStorageMounted() {

        return StorageUtils.getSecondaryStorageState().equals("mounted");
    }

    /**
     * Synchronized because every call rewrites the shared mCachePath. For example, SONGS with
     * primary storage mounted gives "<external>/<folder>/songs/". The method returns null when the
     * folder is missing and mkdirs fails.
     */
    public synchronized String getPath2(PathTag paramPathTag) {
        File secondaryStorageDir = StorageUtils.getSecondaryStorageDir();

        if (isExternalStorageMounted()) {
            mCachePath = Environment.getExternalStorageDirectory().getPath() + File.separator + folderName + File.separator
                    + (String) pathNames.get(paramPathTag) + File.separator;
            MusicLog.debug("PathManager", "path = " + mCachePath);
        } else if (secondaryStorageDir != null && isSecondaryStorageMounted()) {
            mCachePath = secondaryStorageDir.getPath() + File.separator + folderName
                    + File.separator + (String) pathNames.get(paramPathTag) + File.separator;
        } else {
            mCachePath = mContext.getCacheDir().getAbsolutePath() + File.separator
                    + folderName + File.separator + (String) pathNames.get(paramPathTag)
                    + File.separator;
            MusicLog.debug("PathManager", "path = " + mCachePath);
        }

        File dir = new File(mCachePath);
        if (!dir.exists()) {
            // Create the storage directory if it does not exist
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return mCachePath;
    }

    /**
     * Same as getPath2; the name callers use.
     */
    public String getPath(PathTag paramPathTag) {
        return getPath2(paramPathTag);
    }
}
