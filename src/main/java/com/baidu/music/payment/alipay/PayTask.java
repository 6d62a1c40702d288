/*
 * Job that makes one payment call on the bound service. run waits on payer.lock until
 * PayServiceConnection has set mAlixPay, calls the service with payer.mCallback and orderInfo, and
 * keeps the returned string in result. Its finally block then calls the service again with the
 * callback and unbinds the connection. onPostRun passes result to the callback; result stays null
 * if the call threw.
 */
package com.baidu.music.payment.alipay;

import com.baidu.music.manager.Job;

class PayTask extends Job {
    final MobileSecurePayer payer;
    private final String orderInfo;
    private final MobileSecurePayer.PayCallback callback;
    String result = null;

    PayTask(MobileSecurePayer payer, String orderInfo, MobileSecurePayer.PayCallback callback) {
        this.payer = payer;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    /**
     * 重写
     */
    @Override
    protected void onPostRun() {
        super.onPostRun();
        callback.onFinish(result);
    }

    @Override
    protected void run() {
        try {
            synchronized (payer.lock) {
                // wait releases the lock, so onServiceConnected can enter, set the field and
                // notify.
                if (payer.mAlixPay == null)
                    payer.lock.wait();
            }

            payer.mAlixPay.a(payer.mCallback);
            result = payer.mAlixPay.al(orderInfo);

            // mbPaying is cleared only when the call returns without throwing.
            payer.mbPaying = false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each cleanup step has its own try, so the unbind still runs when the preceding call
            // fails, for example on a null service.
            try {
                payer.mAlixPay.b(payer.mCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                payer.mActivity.getApplicationContext().unbindService(payer.mAlixPayConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
