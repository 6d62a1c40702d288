package cn.dradaria.skin;

public class SkinLogger {
    static public void debug(String tag, String message) {
    }

    static public void info(String tag, String message) {
    }
}
