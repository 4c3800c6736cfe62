package com.pelmebex.main;

import com.pelmebex.model.AdInfo;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.notification.NotificationHelper;

final class ServicePushTask implements Runnable {

	private MangoService service;
	private final AdInfo ad;

	ServicePushTask(MangoService service, AdInfo ad) {
		this.service = service;
		this.ad = ad;
	}

	@Override
	public final void run() {
		int alreadyPush = MangoUtils.getIntPref(service, "mangoc",
				"already_tui_num", 0, "12345678");
		int pushNum = MangoUtils.getIntPref(service, "mangoc",
				"tuinum", 2, "12345678");

		if (alreadyPush < pushNum && ad != null) {

			NotificationHelper.getInstance(service).showAd(ad, service.appKey);

			if (!service.firstOpen) {

				MangoUtils.putBooleanPref(service, "mangoc",
						"openweb", false, "12345678");
				MangoUtils.putIntPref(service, "mangoc", "already_tui_num",
						alreadyPush + 1, "12345678");

			}


			if (!service.enabled) {
				service.stopSelf();
			}
		}

	}
}
