/*
 * Gathers static helpers for the download feature. They register content observers on the download
 * table's URI and read the preferred quality from settings. They turn status codes into string
 * resources. They query and delete rows through the shared DownloadDatabaseHelper. Both database
 * helpers use the same database name and version, so they reach one singleton instance.
 */
package cn.dradaria.music.download;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;

import cn.dradaria.music.R;
import cn.dradaria.music.download.database.DownloadContract;
import cn.dradaria.music.download.database.DownloadDatabaseHelper;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

public class DownloadUtils {
    /**
     * Index values for the quality setting, matching the 0 and 1 cases read in getDownloadQuality.
     */
    public static int QUALITY_128_INDEX = 0;
    public static int QUALITY_192_INDEX = 1;

    public static int FLAG_FALSE = 0;
    public static int FLAG_TRUE = 1;

    /**
     * Passing true for descendants means changes notified on item URIs such as download/7 also
     * reach the observer, not just the table URI.
     */
    public static void registerObserver(Context context, ContentObserver observer){
        context.getContentResolver().registerContentObserver(DownloadContract.getContentUri(), true, observer);
    }

    public static void unregisterObserver(Context context, ContentObserver observer) {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Falls back to "128" when the context is null or the stored setting is anything other than 0
     * or 1; a stored 1 yields "192".
     */
    public static String getDownloadQuality(Context context) {
        String quality = "128";
        if (context != null) {
            int settingQuality = MusicUtils.getSettingInt(context, "setting_download_quality", 0);
            if (settingQuality == 0) {
                quality = "128";
            } else if (settingQuality == 1) {
                quality = "192";
            }
        }
        return quality;
    }
    /**
     * 根据状态码获取状态描述.
     *
     * @param status
     *            状态码
     * @return 返回状态描述的字符串资源, 未知状态返回 -1
     */
    public static int getStatusMessageRes(int status) {
        int messageRes = -1;
        switch (status) {
        case 200:
            messageRes = R.string.download_status_sucess;
            break;
        case 201:
            messageRes = R.string.download_status_already_exist;
            break;
        case 496:  //HTTP异常，请检查网络
            messageRes = R.string.download_status_http_exception;
            break;
        case 495: //HTTP网络传输错误,请重质下载。
            messageRes = R.string.download_status_http_data_error;
            break;
        case 492: //文件存储错误,请重质下载。
            messageRes = R.string.download_status_file_error;
            break;
        case 498: //存储空间已满
            messageRes = R.string.download_status_insufficient_space;
            break;
        case 491: //未知的错误。
            messageRes = R.string.download_status_unknown_error;
            break;
        case 402: //网络不可用
            messageRes = R.string.download_status_network_not_available;
            break;
        case 210:
            // Returning here gives the same result as the assignment-and-break cases above.
            return R.string.download_status_invalid_pause;
        case 211:
            return R.string.download_status_invalid_resume;
        // 500 falls through into 600, so both map to the URL-not-found message.
        case 500:
        case 600: //无效的地址
            messageRes = R.string.download_status_url_not_found;
            break;
        }
        return messageRes;
    }

    /**
     * Local query of download items whose status is neither 200 nor 201.
     *
     * @param context
     *            上下文.
     * @return 如果有未完成的下载任务返回 true ，否则返回false.
     */
    public static boolean hasUnfinishedDownloads(Context context) {
        boolean ret = false;
        // getInstance returns null if the database could not be opened, which makes this method
        // report false.
        DownloadDatabaseHelper dbHelper = DownloadDatabaseHelper.getInstance(context.getApplicationContext(),
                "nubiaMp3DB.db", 2);
        if (dbHelper != null) {
            StringBuilder where = new StringBuilder();
            where.append("status NOT IN ( ")
                    .append("'200',")
                    .append("'201'")
                    .append(" )");
            // Only the row count matters here, so the default added_time ordering applied by the
            // helper has no effect on the result.
            Cursor cursor = dbHelper.query(DownloadContract.getContentUri(), null, where.toString(), null, null);
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    ret = true;
                }
                cursor.close();
            }
        }

        return ret;
    }

    public static void deleteDownloadByPath(final Context context, final String path) {
        MusicLog.debug("testdownload", "deleteAudio: " + path);

        final DownloadDatabaseHelper dbHelper = DownloadDatabaseHelper.getInstance(context.getApplicationContext(),
                "nubiaMp3DB.db", 2);
        if (dbHelper == null) {
            return;
        }

        final StringBuilder where = new StringBuilder();

        where.append("_data" + "=" + "'" + path.replace("'", "''") + "'");

        MusicLog.debug("testdownload", "selection: " + where.toString());

        Cursor cursor = dbHelper.query(DownloadContract.getContentUri(), null,
                where.toString(), null, null);

        // The delete runs only when the query found matching rows. The helper's delete notifies
        // observers, so skipping it avoids a change notice when there is nothing to remove.
        if (cursor != null && cursor.getCount() != 0) {
            dbHelper.delete(DownloadContract.getContentUri(), where.toString(), null);
        }

        // Closed separately so the cursor is released even when it held zero rows.
        if (cursor != null) {
            cursor.close();
        }
    }


}
