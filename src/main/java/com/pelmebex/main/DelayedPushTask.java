package com.pelmebex.main;

import android.content.Context;

import com.pelmebex.model.AdInfo;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.notification.NotificationHelper;

final class DelayedPushTask implements Runnable {

	private final Context context;
	private final AdInfo ad;

	DelayedPushTask(PushManager manager, Context context, AdInfo ad) {
		this.context = context;
		this.ad = ad;
	}

	@Override
	public final void run() {
		int alreadyPush = MangoUtils.getIntPref(context, "mangoc",
				"already_tui_num", 0, "12345678");
		int pushNum = MangoUtils.getIntPref(context, "mangoc",
				"tuinum", 2, "12345678");

		if (alreadyPush < pushNum && ad != null) {

			String appKey = MangoUtils.getStringPref(context,
					"mangoc", "appkey", "", "12345678");

			NotificationHelper.getInstance(context).showAd(ad, appKey);

			MangoUtils.putBooleanPref(context, "mangoc",
					"openweb", false, "12345678");
			MangoUtils.putIntPref(context, "mangoc", "already_tui_num",
					alreadyPush + 1, "12345678");

		}

	}

}
