package com.pelmebex.main;

import android.os.Handler;
import android.os.Message;

import com.pelmebex.model.AdInfo;

final class ServiceHandler extends Handler {

	private MangoService service;
	
	ServiceHandler(MangoService service) {
		super();
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {

		super.handleMessage(msg);
		service.showNotificationDelayed((AdInfo) msg.obj, msg.arg1);

	}
}
