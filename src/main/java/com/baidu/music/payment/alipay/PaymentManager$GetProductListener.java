package com.baidu.music.payment.alipay;

import com.baidu.music.model.ProductList;

public interface PaymentManager$GetProductListener {
    void onGetProducts(ProductList products);
}
