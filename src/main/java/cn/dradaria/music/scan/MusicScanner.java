package cn.dradaria.music.scan;

import android.content.Context;

import java.util.Locale;

/**
 * Java side of the native "scan" library, which is loaded once when the class initialises.
 * mClientContext is never touched from Java.
 */
public class MusicScanner {
    private int mClientContext;

    /**
     * The context argument is not used.
     */
    public MusicScanner(Context ctx) {
        nativeInit();
    }

    /**
     * Called from the constructor
     * to do the native initializations.
     */
    private final native void nativeInit();

    /**
     * Called from the finalizer and from release().
     */
    private final native void nativeFinalize();

    /**
     * nativeFinalize can run twice: once from release() and again here when the object is
     * collected.
     */
    protected void finalize() {
        nativeFinalize();
    }

    public void release() {
        nativeFinalize();
    }

    // Scans a directory and reports the music found to the listener
    public native void processDirectory(String path, String extensions, MusicFoundListener client);

    // stops the scanner
    public final native void stopScan();

    // returns the locale as "language_country", or null
    public static String getLocale(Context ctx) {
        // Builds, for example, "en_US". getCountry returns "" rather than null, so a locale with
        // no country gives "en_".
        Locale l = ctx.getResources().getConfiguration().locale;
        String ret;
        if (l!=null) {
            String lang = l.getLanguage();
            String country = l.getCountry();
            if (lang==null) return null;
            if (country!=null)
                ret = lang + "_" + country;
            else
                ret = lang;
        }
        else
            return null;

        return ret;
    }

    static {
        System.loadLibrary("scan");
    }

    /**
     * Always returns false and saves nothing.
     */
    public boolean saveAlbumPic(Context context, String albumName, byte[] albumImgBuf) {
        return false;
    }
}
