// Stands in for the Weibo share SDK's com.sina.weibo.sdk.api.share.BaseRequest.
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

public abstract class BaseRequest {
    public String transaction;

    /** The extras the Weibo app receives with the request. */
    void toBundle(Bundle bundle) {
        bundle.putString("_weibo_transaction", transaction);
    }
}
