package com.pelmebex.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pelmebex.constants.Ids;
import com.pelmebex.model.AdInfo;
import com.pelmebex.util.MangoUtils;
import com.pelmebex.util.api.ApiUrls;
import com.pelmebex.debug.DebugLog;
import com.pelmebex.util.net.ApiRequest;
import com.pelmebex.util.net.RequestManager;
import com.pelmebex.util.net.ResponseCallback;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
	private Handler handler = new PushHandler(this);

	Context appContext;

	private static PushManager instance;

	public static PushManager getInstance() {

		if (instance == null) {
			instance = new PushManager();
		}

		return instance;
	}

	/**
	 * 在接受push消息之前，重置保存的数据
	 * 检测当前日期与保存的日期是否一致，如果不一致，重置保存的时间为
	 * 当前日期，推送次数设为0
	 */
	private void resetDailyState(Context context) {

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 7);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		long today = calendar.getTimeInMillis() / 1000;
		long savedDay = MangoUtils.getLongPref(context,
				"mangoc", "currentdata", 0L,
				"12345678");

		DebugLog.log();

		if (today != savedDay) {

			MangoUtils.putLongPref(context, "mangoc",
					"currentdata", today, "12345678");
			MangoUtils.putIntPref(context, "mangoc",
					"already_tui_num", 0, "12345678");
			MangoUtils.putBooleanPref(context, "mangoc",
					"openweb", true, "12345678");
		}

		calendar.clear();
	}

	/**
	 * 发送添加定时推送的消息
	 */
	private synchronized void sendAdMessage(Context context, AdInfo ad) {
		int pushtime = MangoUtils.getIntPref(context,
				"mangoc", "fristtime", 60,
				"12345678") * 1000;

		DebugLog.log();

		int what = 1;
		Message msg = handler.obtainMessage(what, pushtime, 0, ad);
		handler.sendMessage(msg);
	}

	final synchronized void scheduleAd(Context context, AdInfo ad,
			long pushtime) {

		Runnable task = new DelayedPushTask(this, context, ad);

		handler.postDelayed(task, pushtime);
	}

	// 供同包回调调用私有的sendAdMessage
	static void dispatchAd(PushManager manager, Context context, AdInfo ad) {
		manager.sendAdMessage(context, ad);
	}

	/**
	 * 保存并记录消息的推送时间
	 */
	private void recordPushTime(Context context) {
		MangoUtils.putLongPref(context, "mangoc",
				"tuitime", System.currentTimeMillis() / 1000
						* 1000, "12345678");
	}


	public void fetchAppInfo(Context context, String key) {

		DebugLog.log();

		String body = null;

		try {
			RequestManager requestManager = RequestManager.getInstance();

			ApiRequest request = new ApiRequest();

			String url = ApiUrls.getAppInfoUrl();

			JSONObject object = MangoUtils.buildDeviceJson(context);
			body = object.toString();

			request.setParams(context, url, key, body);
			ResponseCallback callback = new AdsCallback(this, context);
			request.setCallback(callback);
			requestManager.send(request);

		} catch (JSONException e) {

		}

	}

	/**
	 * 1. 接受到push消息后，重置数据
	 * 2. 检测当日日期与保存的日期是否一致，如不一致，重置推送次数
	 * 初始化appKey, Application version, Channel id
	 * 3. 获取配置信息与广告数据
	 * 4. 广告展示
	 */
	public void receivePushMessage(Context context, String key, String version,
			String channelId, boolean isRunningForeground, boolean tui) {

		resetDailyState(context);

		DebugLog.log();

		appContext = context;
		Ids.screenSize = MangoUtils.getScreenSize(context).getValue();

		// 保存appKey, appverson, channelid信息
		MangoUtils.putStringPref(context, "mangoc",
				"appkey", key, "12345678");
		MangoUtils.putStringPref(context, "mangoc",
				"mangocchannelid", channelId, "12345678");
		MangoUtils.putStringPref(context, "mangoc",
				"mangocversion", version, "12345678");


		long lastTime = MangoUtils.getLongPref(context,
				"mangoc", "tuitime", 0L,
				"12345678");

		int firstTime = MangoUtils.getIntPref(context,
				"mangoc", "fristtime", 60,
				"12345678");

		// 当前时间超过上次推送时间加等待时间，并且允许打开网页时，获取广告
		if (isRunningForeground
				&& System.currentTimeMillis() > lastTime + firstTime * 1000
				&& MangoUtils.getBooleanPref(context,
						"mangoc", "openweb", true,
						"12345678")) {

			int alreadyPush = MangoUtils.getIntPref(context,
					"mangoc", "already_tui_num", 0,
					"12345678");

			int pushNum = MangoUtils.getIntPref(context,
					"mangoc", "tuinum", 2,
					"12345678");

			DebugLog.log();

			if (MangoUtils.getNetworkType(appContext) > 0
					&& alreadyPush < pushNum) {

				recordPushTime(appContext);
				fetchAppInfo(context, key);
			}
		}


		if (tui) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(context.getPackageName());
			sendIntent.putExtra("appkey", key);
			context.sendBroadcast(sendIntent);
			MangoUtils.putIntPref(context, "mangoc",
					"sdkistui", 0, "12345678");
		} else {
			MangoUtils.putIntPref(context, "mangoc",
					"sdkistui", 1, "12345678");
		}

		boolean isFirstUser = MangoUtils.getBooleanPref(context,
				"mangoc",
				"firstuser", true, "12345678");
		if (isFirstUser) {
			RequestManager requestManager = RequestManager.getInstance();
			JSONObject object = MangoUtils.buildAppInfoJson(context, key, "3.0A");
			String body = object.toString();
			ApiRequest request = new ApiRequest();

			request.setParams(appContext, ApiUrls.getFirstUserUrl(), key, body);
			ResponseCallback callback = new FirstUserCallback(this, context);
			request.setCallback(callback);
			requestManager.send(request);
		}

	}

	public synchronized void saveConfig(Context context, JSONObject res) {

		try {

			MangoUtils.putStringPref(context, "mangoc",
					"starthour", res.optJSONArray("pushsectiondate")
							.get(0).toString(), "12345678");
			MangoUtils.putStringPref(context, "mangoc",
					"endhour", res.optJSONArray("pushsectiondate")
							.get(1).toString(), "12345678");
			MangoUtils.putIntPref(context, "mangoc",
					"tuinum", res.optInt("pushnum", 2), "12345678");

			MangoUtils.putIntPref(context, "mangoc",
					"fristtime", res.optInt("firsttime", 60),
					"12345678");
			MangoUtils.putIntPref(context, "mangoc",
					"interal",
					res.optInt("pushinterval", 60), "12345678");

			MangoUtils.putIntPref(context, "mangoc",
					"istui",
					res.optInt("pushbackground", 0),
					"12345678");
			MangoUtils.putIntPref(context, "mangoc",
					"isfristopen", res.optInt("pushfront", 0),
					"12345678");

		} catch (Exception e) {

		}

	}

}
