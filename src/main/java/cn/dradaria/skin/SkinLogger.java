package cn.dradaria.skin;

public class SkinLogger {
    static public void debug(String tag, String message) {
    }

    static public void info(String tag, String message) {
    }

    /*
     * Short names SkinResources and SkinPathManager use for info and debug.
     */
    static public void d(String tag, String message) {
        debug(tag, message);
    }

    static public void i(String tag, String message) {
        info(tag, message);
    }
}
