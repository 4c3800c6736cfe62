package com.pelmebex.main;

import android.content.Context;

import com.pelmebex.util.MangoUtils;
import com.pelmebex.util.net.ResponseCallback;

final class FirstUserCallback implements ResponseCallback {

	private final Context context;

	FirstUserCallback(PushManager manager, Context context) {
		this.context = context;
	}

	@Override
	public final void onResponse(boolean success, String result) {

		if (result != null && success) {

			MangoUtils.putBooleanPref(context, "mangoc",
					"firstuser", false, "12345678");

		} else {

			MangoUtils.putBooleanPref(context, "mangoc",
					"firstuser", true, "12345678");

		}

	}

}
