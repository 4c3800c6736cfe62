package com.pelmebex.main;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final MangoWebViewActivity activity;

	CancelClickListener(MangoWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		dialog.cancel();

	}

}
