package cn.elrimex.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import bighead.wallpaper.beauty.R;

/**
 * Shows the about text.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setPadding(24, 24, 24, 24);
		text.setText(R.string.about_content);
		setContentView(text);
	}
}
