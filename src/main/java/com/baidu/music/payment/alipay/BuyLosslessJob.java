/*
 * A Job that buys a lossless song: run stores the order info returned by
 * LosslessPaymentManager.buyLosslessSong, and onPostRun hands that string, the manager and the
 * activity to a new MobileSecurePayer.
 */
package com.baidu.music.payment.alipay;

import android.app.Activity;

import com.baidu.music.manager.Job;

class BuyLosslessJob extends Job {

	String orderInfo;

	final LosslessPaymentManager losslessManager;
	private final String songId;
	private final Activity activity;

	BuyLosslessJob(LosslessPaymentManager playerManager, String songId,
			Activity activity) {
		this.losslessManager = playerManager;
		this.songId = songId;
		this.activity = activity;
	}

	@Override
	protected void onPostRun() {
		new MobileSecurePayer().pay(orderInfo, losslessManager, activity);
	}

	@Override
	protected void run() {
		orderInfo = losslessManager.buyLosslessSong(songId);
	}
}
