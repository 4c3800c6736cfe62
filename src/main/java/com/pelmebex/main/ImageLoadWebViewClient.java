package com.pelmebex.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ImageLoadWebViewClient extends WebViewClient {
	final MangoWebViewActivity activity;

	ImageLoadWebViewClient(MangoWebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.webView.getSettings().setBlockNetworkImage(false);
		super.onPageFinished(view, url);
	}

}
