// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXFileObject: a file sent by path.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public class WXFileObject implements IMediaObject {
    public String filePath;

    @Override
    public void toIntent(Intent intent) {
        intent.putExtra("_wxfileobject_filePath", filePath);
    }
}
