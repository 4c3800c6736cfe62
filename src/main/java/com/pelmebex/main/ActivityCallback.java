package com.pelmebex.main;

import com.pelmebex.debug.DebugLog;
import com.pelmebex.util.net.ResponseCallback;

class ActivityCallback implements ResponseCallback {

	final MangoWebViewActivity activity;

	ActivityCallback(MangoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(boolean success, String result) {

		if (result != null && success) {

			DebugLog.log();

		}

	}

}
