/*
 * Holds one logged object with its creation time and prints it as a timestamped line, or as a
 * stack trace when it is an exception.
 */
package cn.dradaria.music.util;

import java.io.PrintWriter;

class LogEntry {
    Object item;
    long time;

    LogEntry(final Object o) {
        item = o;
        time = System.currentTimeMillis();
    }

    void dump(PrintWriter out) {
        // The timestamp object is shared in MusicUtils, so it is set to this entry's time right
        // before its text is printed.
        MusicUtils.timestamp.set(time);
        out.print(MusicUtils.timestamp.toString() + " : ");
        if (item instanceof Exception) {
            ((Exception) item).printStackTrace(out);
        } else {
            out.println(item);
        }
    }
}
