// Stands in for the analytics SDK's com.umeng.analytics.MobclickAgent: events are accepted and
// dropped; nothing is recorded or sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
    }
}
