/*
 * A Job that reports a payment callback: run stores whether LosslessPaymentManager.payCallBackSync
 * accepted the callback data, and onPostRun tells the manager's listener 1 on success and -8
 * otherwise.
 */
package com.baidu.music.payment.alipay;

import com.baidu.music.manager.Job;

class PayCallbackJob extends Job {

	boolean callbackOk = false;

	final LosslessPaymentManager losslessManager;
	private final String callbackData;

	PayCallbackJob(LosslessPaymentManager losslessManager, String callbackData) {
		this.losslessManager = losslessManager;
		this.callbackData = callbackData;
	}

	@Override
	protected void onPostRun() {
		if (callbackOk) {
			losslessManager.listener.onGetResult(1);
		} else{
			losslessManager.listener.onGetResult(-8);
		}
	}

	@Override
	protected void run() {
		callbackOk = losslessManager.payCallBackSync(callbackData);
	}
}
