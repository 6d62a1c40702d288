/*
 * Shows a URL in a title-less dialog that holds a full-size WebView, passes the dialog itself to a
 * DialogWebViewClient for page events, and reports a user cancel to the RedirectListener. onCreate
 * builds the spinner and the view and then starts the load, and dismiss also closes the spinner.
 */
package com.baidu.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * <p>Description: 显示授权页面的对话框，加载到重定向地址时回调 RedirectListener<／p>
 */
public class WebviewDialog extends Dialog {

	final String mUrl;
	final String mRedirectUrl;
	final RedirectListener mListener;
	ProgressDialog mSpinner;
	WebView mWebView;

	public WebviewDialog(Context context, String url, String redirectUrl, RedirectListener listener) {
		super(context);
		mUrl = url;
		mRedirectUrl = redirectUrl;
		mListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSpinner = new ProgressDialog(getContext());
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("Loading...");
		// The no-title feature has to be requested before setContentView below, or the window
		// would reject it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mWebView = new WebView(getContext());
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new DialogWebViewClient(this));
		mWebView.setVisibility(View.INVISIBLE);

		FrameLayout content = new FrameLayout(getContext());
		content.addView(mWebView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(content);

		setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// Only cancels, such as back or an outside touch, reach the listener here; a plain
				// dismiss does not call onCancel.
				mListener.onCancel();
			}
		});
		mWebView.loadUrl(mUrl);
	}

	@Override
	public void dismiss() {
		// The spinner is a separate dialog window, so it is closed here or it would outlive this
		// dialog.
		if (mSpinner != null && mSpinner.isShowing()) {
			mSpinner.dismiss();
		}
		super.dismiss();
	}

	public interface RedirectListener {
		public void onLoad(String url);

		public void onCancel();
	}
}
