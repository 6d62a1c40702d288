/*
 * Supplies the content URI that names the download table, built from the authority and path the
 * database helper's URI matcher recognises.
 */
package cn.dradaria.music.download.database;

import android.net.Uri;
import android.provider.BaseColumns;

public final class DownloadContract implements BaseColumns {
    private final static String AUTHORITY = "nubiaMp3";
    private final static String DOWNLOAD_PATH = "download";

    public static Uri getContentUri(){
        // A new Uri object is built on each call.
        return  Uri.parse("content://" + AUTHORITY + "/" + DOWNLOAD_PATH);
    }
}
