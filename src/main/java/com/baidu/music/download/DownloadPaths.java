/*
 * Holds the default download location, read from configuration when the class loads, along with a
 * status-range test.
 */
package com.baidu.music.download;

import com.baidu.music.helper.ConfigurationHelper;

import java.io.File;

class DownloadPaths {
    public static final String fileSeparator = File.separator;

    /**
     * setDefaultDownloadPath replaces only this string. defaultDownloadDir keeps the File built
     * from the value read at class load.
     */
    public static String defaultDownloadPath = ConfigurationHelper
            .getDefaultDownloadPath();
    public static final File defaultDownloadDir = new File(defaultDownloadPath);

    /**
     * reset the default download path
     *
     * @param path download path
     */
    public static void setDefaultDownloadPath(String path) {
        defaultDownloadPath = path;
    }

    /**
     * Statuses 400 to 599 count as errors, so 491 and 500 do, while 601 and 602 do not.
     */
    public static boolean isStatusError(int status) {
        return (status >= 400 && status < 600);
    }
}
