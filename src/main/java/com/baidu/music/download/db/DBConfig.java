package com.baidu.music.download.db;

import android.net.Uri;

/**
 * Names of the download database served by DBHelper (authority "TingMp3").
 */
public class DBConfig {

    public static class DownloadItemColumns {

        public static Uri getContentUri() {
            return Uri.parse("content://TingMp3/download");
        }
    }
}
