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

final class AppInfoCallback implements ResponseCallback {

	private MangoService service;
	private final Context context;
	private final String fallbackKey;

	AppInfoCallback(MangoService service, Context context, String fallbackKey) {
		this.service = service;
		this.context = context;
		this.fallbackKey = fallbackKey;
	}

	@Override
	public final void onResponse(boolean success, String result) {

		MangoUtils.putBooleanPref(context, "mangoc",
				"m", false, "12345678");

		DebugLog.log();

		if (result != null && success) {

			try {

				JSONObject res = new JSONObject(result);

				if (res.has("ads")
						&& res.optJSONArray("ads").length() > 0
						&& MangoUtils.getIntPref(context,
								"mangoc", "istui",
								0, "12345678") == 0) {

					service.firstOpen = true;

					DebugLog.log();

					List<AdInfo> list = new ArrayList<AdInfo>();

					JSONArray array = res.optJSONArray("ads");

					int count = array.length();

					for (int i = 0; i < count; i++) {

						JSONObject object = array.optJSONObject(i);

						AdInfo ad = new AdInfo(object);
						ad.markClicked(true);
						list.add(ad);

					}

					MangoUtils.saveObject(context,
							"list", list);

					AdInfo ad = list.get(MangoUtils.randomInt(list.size()));

					service.sendNotification(ad);

				} else {

					service.requestFallbackPush(context, fallbackKey);

				}

			} catch (JSONException e) {

			} catch (Exception e) {

			}

		} else {

			service.requestFallbackPush(context, fallbackKey);

		}

	}
}
