/*
 * Thin front over android.util.Log in which the short level methods decide what is written: v, d,
 * i and w have empty bodies and drop the message, while both e overloads pass it to Log.e. The
 * long-named methods only forward, so changing a short method changes every caller of that level.
 */
package cn.dradaria.music.util;

import android.util.Log;

/**
 * Logging wrapper; only error messages are written to the log.
 */
public final class MusicLog {
    private MusicLog() {
    }

    public static void v(
            final String tag,
            final String msg) {
    }

    public static void d(
            final String tag,
            final String msg) {
    }

    public static void d(
            final String msg) {
    }

    public static void i(
            final String tag,
            final String msg) {
    }

    public static void i(
            final String msg) {
    }

    public static void e(
            final String tag, final String msg) {
        Log.e(tag, msg);
    }

    public static void w(
            final String tag,
            final String msg) {
    }

    public static void e(
            final String msg) {
        // The one-argument form always uses this fixed tag, so log filters must match it to see
        // these messages.
        Log.e("NubiaMusic", msg);
    }

    /*
     * Long names used by most callers; each goes to the short method of the same level.
     */
    public static void verbose(
            final String tag,
            final String msg) {
        v(tag, msg);
    }

    public static void debug(
            final String tag,
            final String msg) {
        d(tag, msg);
    }

    public static void debug(
            final String msg) {
        d(msg);
    }

    public static void log(
            final String msg) {
        // log is the same as debug(msg) and so writes nothing.
        d(msg);
    }

    public static void info(
            final String tag,
            final String msg) {
        i(tag, msg);
    }

    public static void warn(
            final String tag,
            final String msg) {
        w(tag, msg);
    }

    public static void error(
            final String tag,
            final String msg) {
        e(tag, msg);
    }
}
