/*
 * Loads the firm product list through FirmPaymentManager.getFirmProduct in run and stores it in
 * firmProduct, which carries it from run to onPostRun. onPostRun then passes whatever was stored,
 * including null, to the listener.
 */
package com.baidu.music.payment.alipay;

import android.content.Context;

import com.baidu.music.manager.Job;
import com.baidu.music.model.FirmProductList;

class FirmProductTask extends Job {
    FirmProductList firmProduct;
    final FirmPaymentManager manager;
    private final Context context;
    private final FirmPaymentManager.FirmPaymentListener listener;

    FirmProductTask(FirmPaymentManager manager, Context context, FirmPaymentManager.FirmPaymentListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPostRun() {
        listener.onGetFirmProduct(firmProduct);
    }

    @Override
    protected void run() {
        firmProduct = manager.getFirmProduct(context);
    }
}
