package cn.dradaria.music.cache;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EventLogger {
    /**
     * Sends the event under the fixed "TING" id unless Config2 disables analytics.
     */
    public static void logEvent(Context context, String event) {
        if (!Config2.sDisabled) {
            MobclickAgent.onEvent(context, "TING", event);
        }
    }

}
