// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.SendMessageToWX: a message for a chat
// (WXSceneSession) or the timeline (WXSceneTimeline).
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        void toIntent(Intent intent) {
            super.toIntent(intent);
            intent.putExtra("_wxapi_sendmessagetowx_req_scene", scene);
            if (message != null) {
                message.toIntent(intent);
            }
        }
    }
}
