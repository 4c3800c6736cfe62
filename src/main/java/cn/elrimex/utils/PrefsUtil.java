/*
 * Reads and writes values in the private "wallpaper" SharedPreferences file, and tracks whether
 * the app is within a day of its first recorded run.
 */
package cn.elrimex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.elrimex.adsUtils.channels.UmengAnalytics;

public class PrefsUtil {

	public static int readInt(Context context, String key, int defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
		return prefs.getInt(key, defaultValue);
	}
	
	// 是否是安装24小时内, 首次调用时记录安装时间
	public static boolean isWithinInstallDay(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
		long installDay = prefs.getLong("installDay", 0);
		// A stored 0 means no time has been recorded yet, so the first call saves now and sends
		// the install and type analytics events once.
		if (installDay == 0) {
			Editor editor = prefs.edit();
			installDay = System.currentTimeMillis();
			editor.putLong("installDay", installDay);
			editor.commit();
			
			UmengAnalytics.onEventWithValue(context, "install", UmengAnalytics.getChannelPackage(context));
			UmengAnalytics.onEventWithValue(context, "type", "carton");
		}
		
		long now = System.currentTimeMillis();
		// 24*3600*1000 is one day in milliseconds; the lower bound also accepts a clock set back
		// by up to a day, for example 20 hours before the recorded time.
		return (now - installDay <= 24*3600*1000 && now - installDay >= -24*3600*1000);
	}
	
	public static void writeInt(Context context, String key, int value) {
		SharedPreferences prefs = context.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
}
