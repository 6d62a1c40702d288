/*
 * A Job that loads the product list: run stores what PaymentManager.getProductListSync returns,
 * and onPostRun passes it to the listener, doing nothing when no listener was given.
 */
package com.baidu.music.payment.alipay;

import com.baidu.music.manager.Job;
import com.baidu.music.model.ProductList;

class GetProductListJob extends Job {

	ProductList productList;
	final PaymentManager paymentManager;

	private final PaymentManager.GetProductListener listener;

	GetProductListJob(PaymentManager paymentManager,
			PaymentManager.GetProductListener listener) {
		this.paymentManager = paymentManager;
		this.listener = listener;
	}

	@Override
	protected void onPostRun() {
		if (listener != null) {
			listener.onGetProducts(productList);
		}
	}

	@Override
	protected void run() {
		productList = paymentManager.getProductListSync();
	}
}
