/*
 * A Job that places an order for a product: run stores the order info from
 * PaymentManager.getOrderInfoSync, and onPostRun hands it, the manager and the activity to a new
 * MobileSecurePayer.
 */
package com.baidu.music.payment.alipay;

import android.app.Activity;

import com.baidu.music.manager.Job;
import com.baidu.music.model.Product;

class OrderInfoJob extends Job {

	String orderInfo;

	final PaymentManager paymentManager;
	private final Product product;
	private final Activity activity;

	OrderInfoJob(PaymentManager paymentManager, Product product, Activity activity) {
		this.paymentManager = paymentManager;
		this.product = product;
		this.activity = activity;
	}

	@Override
	protected void onPostRun() {
		new MobileSecurePayer().pay(orderInfo, paymentManager, activity);
	}

	@Override
	protected void run() {
		orderInfo = paymentManager.getOrderInfoSync(product);
	}
}
