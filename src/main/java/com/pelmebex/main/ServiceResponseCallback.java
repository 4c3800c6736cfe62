package com.pelmebex.main;

import android.content.Context;

import com.pelmebex.model.AdInfo;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.debug.DebugLog;
import com.pelmebex.util.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ServiceResponseCallback implements ResponseCallback {

	private MangoService service;
	private final Context context;

	ServiceResponseCallback(MangoService service, Context context) {
		this.service = service;
		this.context = context;
	}

	@Override
	public final void onResponse(boolean success, String result) {
		DebugLog.log();

		if (result != null && success) {

			try {

				service.firstOpen = false;

				JSONObject res = new JSONObject(result);

				service.saveConfig(context, res);

				List<AdInfo> list = new ArrayList<AdInfo>();

				JSONArray array = res.optJSONArray("ads");

				int count = array.length();

				for (int i = 0; i < count; i++) {

					JSONObject object = array.optJSONObject(i);

					AdInfo ad = new AdInfo(object);
					list.add(ad);

				}

				MangoUtils
						.saveObject(context,
								"list", list);

				if (list.size() > 0
						&& MangoUtils.getIntPref(context,
								"mangoc", "istui",
								0, "12345678") == 0) {

					AdInfo ad = list.get(MangoUtils.randomInt(list.size()));

					service.sendNotification(ad);

				} else {

					service.sendNotification(null);

				}

			} catch (JSONException e) {

			} catch (Exception e) {

			}

		} else if (MangoUtils.getNetworkType(service) > 0) {

			service.scheduleDelayed(600);

		}

	}

}
