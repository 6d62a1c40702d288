/*
 * Wraps the system WallpaperManager so that callers get null or 0 instead of a failure when the
 * service is unavailable.
 */
package cn.dradaria.music.cache;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Method;

public class WallpaperHelper {

    private WallpaperManager mWallpaperManager;

    public WallpaperHelper(Context context) {
        mWallpaperManager = (WallpaperManager)context.
                getSystemService(Context.WALLPAPER_SERVICE);
    }

    /**
     * Makes the manager drop its cached wallpaper, so the next getDrawable loads it again.
     */
    public void clearLoadedWallpaper() {
        if (mWallpaperManager != null) {
            mWallpaperManager.forgetLoadedWallpaper();
        }
    }

    public Drawable getDrawable() {
        return mWallpaperManager != null ? mWallpaperManager.getDrawable() : null;
    }

    public WallpaperInfo getWallpaperInfo() {
        return mWallpaperManager != null ? mWallpaperManager.getWallpaperInfo() : null;
    }

    /**
     * Reads the X offset by looking up getWallpaperXOffset by name through reflection. It returns
     * 0 when the service is missing, the method does not exist, the call throws, or the call
     * returns null.
     */
    public float getWallpaperXOffset() {
        if (mWallpaperManager != null) {
            try {
                Class<?> cls;
                cls = Class.forName("android.app.WallpaperManager");
                Method method = cls.getMethod("getWallpaperXOffset");
                if (method != null) {
                    Object object = method.invoke(mWallpaperManager);
                    if (object != null) {
                        return (Float) object;
                    }
                }
            } catch (ClassNotFoundException e) {
            } catch (NoSuchMethodException e) {
            } catch (Exception e) {
            }
        }
        return 0;
    }
}
