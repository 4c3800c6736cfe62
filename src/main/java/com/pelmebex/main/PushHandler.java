package com.pelmebex.main;

import android.os.Handler;
import android.os.Message;

import com.pelmebex.model.AdInfo;

/**
 * mango广告推送Handler
 */
final class PushHandler extends Handler {

	private PushManager manager;

	PushHandler(PushManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public final void handleMessage(Message msg) {

		int what = 1;
		if (msg.what == what) {
			manager.scheduleAd(manager.appContext, (AdInfo) msg.obj, msg.arg1);
		}

	}

}
