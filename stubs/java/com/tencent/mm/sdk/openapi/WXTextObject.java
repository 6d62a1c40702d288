// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXTextObject: plain text.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public class WXTextObject implements IMediaObject {
    public String text;

    @Override
    public void toIntent(Intent intent) {
        intent.putExtra("_wxtextobject_text", text);
    }
}
