// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXMusicObject: a song sent by link.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public class WXMusicObject implements IMediaObject {
    public String musicUrl;

    @Override
    public void toIntent(Intent intent) {
        intent.putExtra("_wxmusicobject_musicUrl", musicUrl);
    }
}
