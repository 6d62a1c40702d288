// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.WXMediaMessage.IMediaObject: what a
// message carries.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IMediaObject {
    void toIntent(Intent intent);
}
