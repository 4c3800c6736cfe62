package com.pelmebex.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelmebex.main.MangoWebViewActivity;
import com.pelmebex.model.AdInfo;

/**
 * Posts the push client's notifications.
 */
public class NotificationHelper {
	private static NotificationHelper instance;

	private final Context context;
	private final NotificationManager manager;

	private NotificationHelper(Context context) {
		this.context = context.getApplicationContext();
		manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel("mangoc", "Mango",
				NotificationManager.IMPORTANCE_DEFAULT));
	}

	public static synchronized NotificationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	/**
	 * A tap opens the ad's page in MangoWebViewActivity.
	 */
	public void showAd(AdInfo ad, String appKey) {
		Intent intent = new Intent(context, MangoWebViewActivity.class);
		intent.putExtra("url", ad.getUrl());
		intent.putExtra("adid", ad.getId());
		intent.putExtra("appkey", appKey);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pending = PendingIntent.getActivity(context, ad.getId(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		manager.notify(ad.getId(), new Notification.Builder(context, "mangoc")
				.setSmallIcon(android.R.drawable.stat_notify_more)
				.setContentTitle(ad.getTitle())
				.setContentText(ad.getText())
				.setContentIntent(pending)
				.setAutoCancel(true)
				.build());
	}

	/**
	 * flags are added to the notification's own; path is shown as its sub text.
	 */
	public void showSimpleNotification(int id, int icon, String ticker, String title, String text,
			Intent intent, int flags, String path) {
		PendingIntent pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, "mangoc")
				.setSmallIcon(icon)
				.setTicker(ticker)
				.setContentTitle(title)
				.setContentText(text)
				.setSubText(path)
				.setContentIntent(pending)
				.build();
		notification.flags |= flags;
		manager.notify(id, notification);
	}
}
