/*
 * Process-wide mutable static settings: app identity, device id, credentials, channel and an
 * initialized flag that starts false.
 */
package com.pribelia.util;

public class FeedbackConfig {
    public static String appId;
    public static String packageName;
    public static String appVersion;
    public static String appName;
    public static String androidId;
    public static String defaultEmail;
    public static String appKey;
    public static String appSecret;
    public static String channel;
    public static boolean initialized = false;
}
