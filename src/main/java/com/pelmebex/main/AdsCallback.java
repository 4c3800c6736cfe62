package com.pelmebex.main;

import android.content.Context;

import com.pelmebex.model.AdInfo;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.debug.DebugLog;
import com.pelmebex.util.net.ResponseCallback;
import com.pelmebex.telephony.PackageHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdsCallback implements ResponseCallback {

	private PushManager manager;
	private final Context context;

	AdsCallback(PushManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public final void onResponse(boolean success, String result) {
		DebugLog.log();

		if (result != null && success) {

			try {

				JSONObject res = new JSONObject(result);
				manager.saveConfig(context, res);
				List<AdInfo> list = new ArrayList<AdInfo>();
				JSONArray array = res.optJSONArray("ads");

				int count = array.length();

				for (int i = 0; i < count; i++) {

					JSONObject object = array.optJSONObject(i);

					AdInfo ad = new AdInfo(object);
					list.add(ad);

				}

				if (list.size() > 0
						&& MangoUtils
								.getIntPref(context, "mangoc",
										"isfristopen", 0, "12345678") == 0) {

					AdInfo ad = list.get(MangoUtils.randomInt(list.size()));

					if (!MangoUtils.isEmpty(ad.getPackageName())) {

						PackageHelper.init();
						boolean isInstalled = PackageHelper.isInstalled(
								context, ad.getPackageName());

						if (isInstalled) {

							ad = null;

						}
					}

					PushManager.dispatchAd(manager, context, ad);

				} else {

					PushManager.dispatchAd(manager, context, null);

				}

			} catch (JSONException e) {

			} catch (Exception e) {

			}

		}

	}

}
