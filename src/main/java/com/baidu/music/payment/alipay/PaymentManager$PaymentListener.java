package com.baidu.music.payment.alipay;

public interface PaymentManager$PaymentListener {
    void onGetResult(int status);
}
