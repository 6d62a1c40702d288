package android.app.wallpaper;

/**
 * Stands in for the API 36 platform class that Robolectric's wallpaper shadow names; the SDK 35
 * runtime jar lacks it, so without it any use of WallpaperManager fails to load.
 */
public final class WallpaperDescription {
}
