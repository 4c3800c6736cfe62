/*
 * Stand-in for the Umeng feedback SDK and its server, which can't be had here: a dialog with a
 * text field and a send button; sending logs the text under the tag "umeng".
 */
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

public class a_2 {

	public static void a(Context context) {
		final EditText text = new EditText(context);
		new AlertDialog.Builder(context)
				.setTitle("意见反馈")
				.setView(text)
				.setPositiveButton("发送", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("umeng", "feedback " + text.getText());
					}
				})
				.show();
	}
}
