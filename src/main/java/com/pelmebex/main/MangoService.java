package com.pelmebex.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.pelmebex.model.AdInfo;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.util.api.ApiUrls;
import com.pelmebex.util.net.ApiRequest;
import com.pelmebex.util.net.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started with the app key (extra "appkey"): asks for the app's ads and posts one after the
 * configured delay, or asks for a fallback push when there is none.
 */
public class MangoService extends Service {
	/** True while the ad shown came from the app's ads, which don't count towards the daily number. */
	boolean firstOpen;
	String appKey;
	/** Background pushes are on (pushbackground): the service keeps running after a push. */
	boolean enabled;

	private final Handler handler = new ServiceHandler(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			appKey = intent.getStringExtra("appkey");
		}
		enabled = MangoUtils.getIntPref(this, "mangoc", "istui", 0, "12345678") == 1;
		MangoUtils.putBooleanPref(this, "mangoc", "m", true, "12345678");
		try {
			ApiRequest request = new ApiRequest();
			request.setParams(this, ApiUrls.getAppInfoUrl(), appKey,
					MangoUtils.buildDeviceJson(this).toString());
			request.setCallback(new AppInfoCallback(this, this, appKey));
			RequestManager.getInstance().send(request);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return START_NOT_STICKY;
	}

	/**
	 * Hands the ad to the handler with the configured delay, in ms.
	 */
	void sendNotification(AdInfo ad) {
		int delay = MangoUtils.getIntPref(this, "mangoc", "fristtime", 60, "12345678") * 1000;
		Message msg = handler.obtainMessage(1, delay, 0, ad);
		handler.sendMessage(msg);
	}

	void showNotificationDelayed(AdInfo ad, int delay) {
		handler.postDelayed(new ServicePushTask(this, ad), delay);
	}

	void requestFallbackPush(Context context, String key) {
		ApiRequest request = new ApiRequest();
		request.setParams(context, ApiUrls.getPushUrl(), key,
				MangoUtils.buildAppInfoJson(context, key, "3.0A").toString());
		request.setCallback(new ServiceResponseCallback(this, context));
		RequestManager.getInstance().send(request);
	}

	/**
	 * Asks for the fallback push again after that many seconds.
	 */
	void scheduleDelayed(int seconds) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				requestFallbackPush(MangoService.this, appKey);
			}
		}, seconds * 1000L);
	}

	void saveConfig(Context context, JSONObject res) {
		PushManager.getInstance().saveConfig(context, res);
	}
}
