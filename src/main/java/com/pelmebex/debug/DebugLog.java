package com.pelmebex.debug;

import android.util.Log;

public class DebugLog {

	/**
	 * Logs the calling method, as a trace of the push client's steps.
	 */
	public static void log() {
		StackTraceElement caller = new Throwable().getStackTrace()[1];
		Log.d("mango", caller.getClassName() + "." + caller.getMethodName());
	}
}
