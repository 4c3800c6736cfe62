package cn.elrimex.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import bighead.wallpaper.beauty.R;

/**
 * Opens the market's list of the developer's other apps and finishes.
 */
public class OtherActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		openMarket(this, "market://search?q=pub:" + getString(R.string.developer_name));
		finish();
	}

	/**
	 * Opens the market at uri, or says that no market was found.
	 */
	static void openMarket(Context context, String uri) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, R.string.no_market, Toast.LENGTH_LONG).show();
		}
	}
}
