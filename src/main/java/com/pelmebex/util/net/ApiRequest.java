package com.pelmebex.util.net;

import android.content.Context;

/**
 * One request to the ad server: the url, the app key and the JSON body to post.
 */
public class ApiRequest {
	Context context;
	String url;
	String key;
	String body;
	ResponseCallback callback;

	public void setParams(Context context, String url, String key, String body) {
		this.context = context;
		this.url = url;
		this.key = key;
		this.body = body;
	}

	public void setCallback(ResponseCallback callback) {
		this.callback = callback;
	}
}
