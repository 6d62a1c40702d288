/*
 * Integer result codes that PaymentManager passes to PaymentListener.onGetResult. Success is 1,
 * and each failure, cancel or missing-login case has its own negative value.
 */
package com.baidu.music.payment.alipay;

public class StatusCode {
    /**
     * 支付成功
     */
    public static final int PAYMENT_SUCCESS = 1;
    /**
     * 用户取消
     */
    public static final int CANCEL = -9;
    /**
     * 网络连接错误
     */
    public static final int NETWORK_ERROR = -7;
    public static final int UNKNOW_ERROR = -1;
    
    /**
     * 支付失败
     */
    public static final int PAYMENT_FAILED = -8;
    
    /**
     * 用户未登录
     */
    public static final int UNLOGIN = -6;
    
    public static final int SERVICE_UNINSTALL = -10;
}
