// Stands in for the Weibo share SDK's com.sina.weibo.sdk.api.share.BaseResponse: the Weibo app's
// answer (0 success, 1 cancel, 2 failure).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String transaction;
}
