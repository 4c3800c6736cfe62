package com.pelmebex.main;

import android.os.Handler;

import com.pelmebex.util.MangoUtils;

public class ActivityHelper {
	public Handler handler;

	MangoUtils config;

	final MangoWebViewActivity activity;

	public ActivityHelper(MangoWebViewActivity activity) {
		this.activity = activity;
		handler = new DownloadHandler(this);
		config = MangoUtils.getInstance();
	}

}
