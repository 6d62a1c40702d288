/*
 * A Job that checks a payment sign: run stores the result of PaymentManager.checkSignSync, and
 * onPostRun reports it to the manager's listener as 1 when valid and -8 otherwise.
 */
package com.baidu.music.payment.alipay;

import com.baidu.music.manager.Job;

class CheckSignJob extends Job {

	final PaymentManager paymentManager;
	private final String sign;
	boolean signValid = false;

	CheckSignJob(PaymentManager paymentManager, String sign) {
		this.paymentManager = paymentManager;
		this.sign = sign;
	}

	@Override
	protected void onPostRun() {
		if (signValid) {
			paymentManager.listener.onGetResult(1);
		} else{
			paymentManager.listener.onGetResult(-8);
		}
	}

	@Override
	protected void run() {
		signValid = paymentManager.checkSignSync(sign);
	}
}
