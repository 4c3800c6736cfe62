package cn.elrimex.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import bighead.wallpaper.beauty.R;

/**
 * Builds the settings entries that are not tied to one preference key.
 */
public class PreferenceScreens {

	/**
	 * The app's name with its version.
	 */
	public static PreferenceScreen createInfoScreen(PreferenceActivity activity) {
		PreferenceScreen screen = activity.getPreferenceManager().createPreferenceScreen(activity);
		screen.setTitle(R.string.app_name);
		String version = "";
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		screen.setSummary(activity.getString(R.string.setting_version, version));
		return screen;
	}

	/**
	 * Rate opens the app's page in the market, or says no market was found; share opens the send chooser with the app's name.
	 */
	public static PreferenceScreen createOptionsScreen(final PreferenceActivity activity) {
		PreferenceManager manager = activity.getPreferenceManager();
		PreferenceScreen screen = manager.createPreferenceScreen(activity);
		screen.setTitle(R.string.setting_options_name);
		screen.setSummary(R.string.setting_options_summary);

		PreferenceScreen rate = manager.createPreferenceScreen(activity);
		rate.setTitle(R.string.setting_rate_name);
		rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + activity.getPackageName())));
				} catch (ActivityNotFoundException e) {
					Toast.makeText(activity, R.string.no_market, Toast.LENGTH_LONG).show();
				}
				return true;
			}
		});
		screen.addPreference(rate);

		PreferenceScreen share = manager.createPreferenceScreen(activity);
		share.setTitle(R.string.setting_share_name);
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
		share.setIntent(Intent.createChooser(send, activity.getString(R.string.setting_share_name)));
		screen.addPreference(share);
		return screen;
	}
}
