package cn.elrimex.adsUtils.channels;

import android.content.Context;

import com.umeng.a.a;

import cn.elrimex.adsUtils.registry.AdsInitListener;
import cn.elrimex.adsUtils.registry.AdsManager;

/**
 * The analytics channel: starts the analytics SDK for the app and reports its events.
 */
public class UmengAnalytics implements AdsInitListener {

	@Override
	public void onPrepare(Context context) {
		a.init(context, getChannelPackage(context));
	}

	public static void onEvent(Context context, String id) {
		a.onEvent(context, id, null);
	}

	public static void onEventWithValue(Context context, String id, String value) {
		a.onEvent(context, id, value);
	}

	public static void log(Context context, String id, String value) {
		a.onEvent(context, id, value);
	}

	/**
	 * Reports a copy whose package is not the original one, with the two values given.
	 */
	public static void reportDecode(Context context, String label, String value) {
		a.onEvent(context, "decode", label + "," + value);
	}

	/**
	 * The channel name from the app's meta-data, or null when the app or the name is missing.
	 */
	public static String getChannelPackage(Context context) {
		return AdsManager.getWallpaperMetaData(context, "UMENG_CHANNEL");
	}
}
