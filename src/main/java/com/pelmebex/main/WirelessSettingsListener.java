package com.pelmebex.main;

import android.content.DialogInterface;
import android.content.Intent;

class WirelessSettingsListener implements DialogInterface.OnClickListener {
	final MangoWebViewActivity activity;

	WirelessSettingsListener(MangoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);

		activity.startActivity(intent);

		dialog.cancel();

	}

}
