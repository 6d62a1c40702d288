// Stands in for the WeChat SDK's com.tencent.mm.sdk.openapi.BaseReq.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public abstract class BaseReq {
    public String transaction;

    /** The extras WeChat receives with the request. */
    void toIntent(Intent intent) {
        intent.putExtra("_wxapi_basereq_transaction", transaction);
    }
}
