/*
 * Wraps Android verbose and info logging behind a static switch that is on by default.
 */
package cn.elrimex.utils;

import android.util.Log;

public class LogUtil {
	private static boolean enabled = true;	// whether log switch is on
	
	public static void logVerbose(String tag, String msg) {
		if (enabled)
			Log.v(tag, msg);
	}
	
	public static void logInfo(String tag, String msg) {
		if (enabled)
			Log.i(tag, msg);
	}
}
