/*
 * Connects the payment service binding to MobileSecurePayer. On connect it stores the service in
 * payer.mAlixPay under payer.lock and notifies, which wakes a PayTask waiting on that lock. On
 * disconnect it clears the field.
 */
package com.baidu.music.payment.alipay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PayServiceConnection implements ServiceConnection {
    final MobileSecurePayer payer;

    PayServiceConnection(MobileSecurePayer payer) {
        this.payer = payer;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        synchronized (payer.lock) {
            payer.mAlixPay = com.a.a.a.f.c(service);
            // The field is set before notify so the woken waiter finds it non-null.
            payer.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        payer.mAlixPay = null;
    }
}
