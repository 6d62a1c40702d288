package cn.dradaria.music.util;

import android.os.Environment;

import java.io.File;

/**
 * The storage volume besides the primary external storage (the SD card or the phone's other
 * volume), as the system names it in SECONDARY_STORAGE.
 */
public class StorageUtils {

    public static String getSecondaryStoragePath() {
        String paths = System.getenv("SECONDARY_STORAGE");
        if (paths == null || paths.length() == 0) {
            return null;
        }
        return paths.split(File.pathSeparator)[0];
    }

    public static File getSecondaryStorageDir() {
        String path = getSecondaryStoragePath();
        return path == null ? null : new File(path);
    }

    public static String getSecondaryStorageState() {
        File dir = getSecondaryStorageDir();
        return dir == null ? Environment.MEDIA_REMOVED : Environment.getExternalStorageState(dir);
    }

    public static String getSdCardPath() {
        return getSecondaryStoragePath();
    }

    public static String getSdCardState() {
        return getSecondaryStorageState();
    }

    public static File getStoragePath() {
        return getSecondaryStorageDir();
    }

    public static String getStorageState() {
        return getSecondaryStorageState();
    }
}
