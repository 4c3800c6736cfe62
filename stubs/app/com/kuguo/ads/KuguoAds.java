/*
 * Stand-in for the Kuguo ad SDK, which can't be had here. It fetches no ads: each call posts a
 * notification that says which ad was asked for, and hideFloat takes the floating one away.
 */
package com.kuguo.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public class KuguoAds {
	public static final int PUSH = 0x6b01;
	public static final int LOADED = 0x6b02;
	public static final int APP_LIST = 0x6b03;
	public static final int FLOAT = 0x6b04;

	public static void push(Context context) {
		show(context, PUSH, "推送广告");
	}

	public static void load(Context context) {
		show(context, LOADED, "精品推荐广告");
	}

	public static void showAppList(Context context) {
		show(context, APP_LIST, "应用推荐列表");
	}

	public static void showFloat(Context context) {
		show(context, FLOAT, "悬浮广告");
	}

	public static void hideFloat(Context context) {
		manager(context).cancel(FLOAT);
	}

	private static NotificationManager manager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static void show(Context context, int id, String word) {
		NotificationManager manager = manager(context);
		manager.createNotificationChannel(new NotificationChannel("kuguo", "Kuguo", NotificationManager.IMPORTANCE_DEFAULT));
		manager.notify(id, new Notification.Builder(context, "kuguo")
				.setSmallIcon(android.R.drawable.stat_notify_more)
				.setContentTitle("Kuguo")
				.setContentText(word)
				.build());
	}
}
