/*
 * Reports whether the device has any connected network by asking the system connectivity service
 * for every network it knows and checking each one in turn. A missing service or network list
 * counts as not connected.
 */
package com.drabevio.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Helper class for network
 */
public class NetworkHelper {
    private static final String TAG = "upgrade/NetworkHelper";

    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConnected = false;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service there is nothing to query, so the method answers false instead of
        // failing.
        if (connManager == null) {
            Log.e(TAG, "couldn't get connectivity manager");
            return isNetworkConnected;
        }

        NetworkInfo[] networkInfo = connManager.getAllNetworkInfo();
        if (networkInfo == null) {
            return isNetworkConnected;
        }

        // Stops at the first connected entry, so one live network among several is enough to
        // return true; an empty array leaves the result false.
        for (int i = 0; i < networkInfo.length; i++) {
            if (networkInfo[i].isConnected()) {
                isNetworkConnected = true;
                Log.d(TAG, "network is connected");
                break;
            }
        }
        return isNetworkConnected;
    }

}
