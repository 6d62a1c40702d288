/*
 * WebViewClient for a WebviewDialog. It shows the dialog's spinner while a page loads, then hides
 * the spinner and reveals the WebView when the page finishes. Both a load error and a URL starting
 * with mRedirectUrl close the dialog and pass that URL to mListener.onLoad.
 */
package com.baidu.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <p>Description: DialogWebViewClient，处理跳转和重定向<／p>
 */
class DialogWebViewClient extends WebViewClient {
	
	final WebviewDialog dialog;
	
	DialogWebViewClient(WebviewDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		dialog.mSpinner.dismiss();
		dialog.mWebView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		dialog.mSpinner.show();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Errors go through the same onLoad callback as a redirect, carrying the failing URL.
		dialog.dismiss();
		dialog.mListener.onLoad(failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		LogUtil.d("Baidu-WebView", "shouldOverrideUrlLoading URL: " + url);
		// Prefix match: returning true keeps the WebView from loading the redirect, while any
		// other URL loads normally.
		if (url.startsWith(dialog.mRedirectUrl)) {
			dialog.dismiss();
			dialog.mListener.onLoad(url);
			return true;
		}
		return false;
	}
}
