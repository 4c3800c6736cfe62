package com.pelmebex.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoggingWebViewClient extends WebViewClient {
	final MangoWebViewActivity activity;

	LoggingWebViewClient(MangoWebViewActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		System.out.println(url);

		return super.shouldOverrideUrlLoading(view, url);
	}
}
