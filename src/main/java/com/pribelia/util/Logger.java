package com.pribelia.util;

import android.util.Log;

/**
 * All messages go out under the single tag "pribelia", so one logcat filter shows them.
 */
public class Logger {
    private static String mTag = "pribelia";

    public static void d(String msg) {
        Log.d(mTag, msg);
    }

    public static void v(String msg) {
        Log.v(mTag, msg);
    }
}
