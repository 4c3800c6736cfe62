package com.pelmebex.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmebex.telephony.PackageHelper;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.util.api.ApiUrls;
import com.pelmebex.util.net.ApiRequest;
import com.pelmebex.util.net.RequestManager;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets PushManager's broadcast (action: the app's package, extra "appkey"), starts MangoService
 * with that key and reports the installed packages.
 */
public class MangoReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String key = intent.getStringExtra("appkey");
		Intent service = new Intent(context, MangoService.class);
		service.putExtra("appkey", key);
		context.startService(service);

		HashSet<String> installedApps = PackageHelper.installedPackages(context);
		JSONObject body = MangoUtils.buildAppInfoJson(context, key, "3.0A");
		try {
			body.put("packages", new JSONArray(installedApps));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ApiRequest request = new ApiRequest();
		request.setParams(context, ApiUrls.getInstallListUrl(), key, body.toString());
		request.setCallback(new InstallListCallback(this, context, installedApps));
		RequestManager.getInstance().send(request);
	}
}
