package cn.dradaria.music.cache;

public class AnalyticsConfig {
    /**
     * Global switch checked by EventLogger before each event is sent.
     */
    public static boolean sDisabled = false;
}
