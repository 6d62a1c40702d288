/*
 * Holds download settings in static fields: the file separator, a download path taken from the
 * library's default, and a helper that treats HTTP status codes from 400 to 599 as errors.
 */
package cn.dradaria.music.download;

import com.baidu.music.helper.ConfigurationHelper;

import java.io.File;

class DownloadConfig {
    public static final String FILE_SEPARATOR = File.separator;
    public static String downloadPath = ConfigurationHelper.getDefaultDownloadPath();
    /**
     * Built once at class load from the starting path, so a later setDownloadPath call changes
     * downloadPath but leaves this directory unchanged.
     */
    public static final File downloadDir = new File(downloadPath);

    public static void setDownloadPath(String downloadPath) {
        DownloadConfig.downloadPath = downloadPath;
    }

    /**
     * 状态码是否异常
     *
     * @param statusCode 状态码
     * @return 如果statusCode>=400&&statusCode<600  则为true， 否则为false.
     */
    public static boolean isStatusError(int statusCode) {
        return (statusCode >= 400 && statusCode < 600);
    }

}
