/*
 * Stand-in for the Umeng analytics SDK, which can't be had here. It sends nothing: it logs the
 * sessions and events it is given under the tag "umeng".
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class a {
	public static final String TAG = "umeng";

	/** Starts analytics for the app under its channel. */
	public static void init(Context context, String channel) {
		Log.i(TAG, "init " + context.getPackageName() + " channel=" + channel);
	}

	/** Session end. */
	public static void a(Context context) {
		Log.i(TAG, "session end");
	}

	/** Session start. */
	public static void b(Context context) {
		Log.i(TAG, "session start");
	}

	public static void onEvent(Context context, String id, String value) {
		Log.i(TAG, "event " + id + "=" + value);
	}
}
