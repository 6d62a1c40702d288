package com.drabevio.sdk.util;

import cn.dradaria.music.util.MusicLog;

/**
 * The update module's log calls, written through the app's MusicLog. Its storage questions are
 * answered by StorageUtils.
 */
public class Logger {

    public static void debug(String tag, String msg) {
        MusicLog.debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        MusicLog.error(tag, msg);
    }
}
