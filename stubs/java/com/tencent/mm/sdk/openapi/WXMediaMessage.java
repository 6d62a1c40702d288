// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXMediaMessage.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject object) {
        mediaObject = object;
    }

    /**
     * Unlike the SDK, no argument check: an oversized thumbnail still passes.
     */
    void toIntent(Intent intent) {
        intent.putExtra("_wxobject_title", title);
        intent.putExtra("_wxobject_description", description);
        intent.putExtra("_wxobject_thumbdata", thumbData);
        if (mediaObject != null) {
            mediaObject.toIntent(intent);
        }
    }
}
