package com.pelmebex.main;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.pelmebex.model.DownloadInfo;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.notification.NotificationHelper;

class DownloadHandler extends Handler {
	final ActivityHelper holder;

	DownloadHandler(ActivityHelper holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2000) {
			DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
			Intent intent = new Intent();

			StringBuilder builder = new StringBuilder();
			builder.append("正在下载，已下载 ");
			builder.append(msg.arg1 + 1);
			builder.append("%");

			NotificationHelper.getInstance(holder.activity.context)
					.showSimpleNotification(downloadInfo.getId(),
							android.R.drawable.ic_menu_share,
							downloadInfo.getName(), downloadInfo.getName(),
							builder.toString(), intent,
							Notification.FLAG_AUTO_CANCEL,
							downloadInfo.getPath());
		} else if (msg.what == 2001) {

			DownloadInfo downloadInfo = (DownloadInfo) msg.obj;

			String path = "";

			StringBuilder builder = new StringBuilder(String.valueOf(
					holder.config.getStorageDir(holder.activity.context,
							"/mangoc/apk/")));
			path = builder.append(
					MangoUtils.sanitizePath(downloadInfo.getFileName()))
					.toString();

			Uri uri = Uri.parse(path);
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setData(uri);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setClassName("com.android.packageinstaller",
					"com.android.packageinstaller.PackageInstallerActivity");
			holder.activity.startActivity(intent);
		}
	}

}
