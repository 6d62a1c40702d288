/*
 * Two standalone helpers: readable byte sizes, and a check that any network known to
 * ConnectivityManager is connected, which SkinController runs before fetching the skin list.
 */
package cn.dradaria.skin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class SkinUtils {
    /**
     * Below 1 MiB, whole kilobytes are shown, truncated: 2047 gives "1KB" and 500 gives "0KB".
     */
    public static String formatSize(long size) {
        if (size < 1024 * 1024) {
            long kb = size / 1024;
            return kb + "KB";
        } else {
            // Megabytes are truncated to two decimals with integer steps: 1572864 / 1024 = 1536, *
            // 100 = 153600, / 1024 = 150, then / 100 gives "1.5MB".
            long mb = size / 1024 * 100 / 1024;
            float x = mb * 1.0f / 100;
            return x + "MB";
        }
    }


    /**
     * 判断当前网络连接可用
     *
     * @param context application context
     * @return true 网络连接可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr == null) {
            SkinLogger.info("Utils", "couldn't get connectivity manager");
            return false;
        }
        // Returns true at the first network reporting connected; a null array or no connected
        // entry gives false.
        NetworkInfo[] info = mgr.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].isConnected()) {
                    Log.d("Utils", "network is connected");
                    return true;
                }
            }
        }

        return false;
    }

}
