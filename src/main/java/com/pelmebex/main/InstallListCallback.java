package com.pelmebex.main;

import android.content.Context;

import com.pelmebex.util.MangoUtils;
import com.pelmebex.debug.DebugLog;
import com.pelmebex.util.net.ResponseCallback;

import java.util.HashSet;

final class InstallListCallback implements ResponseCallback {

	private final HashSet installedApps;
	private final Context context;

	InstallListCallback(MangoReceiver receiver, Context context,
			HashSet installedApps) {
		this.context = context;
		this.installedApps = installedApps;
	}

	@Override
	public final void onResponse(boolean success, String result) {

		if (result != null && success) {

			DebugLog.log();

			installedApps.clear();
			MangoUtils.saveObject(context, "installlist",
					installedApps);
		} else {

			DebugLog.log();

			MangoUtils.saveObject(context, "installlist",
					installedApps);

		}

	}

}
