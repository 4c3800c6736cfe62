package cn.elrimex.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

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
	 * Rate opens the app's page in the market; share opens the send chooser with the app's name.
	 */
	public static PreferenceScreen createOptionsScreen(PreferenceActivity activity) {
		PreferenceManager manager = activity.getPreferenceManager();
		PreferenceScreen screen = manager.createPreferenceScreen(activity);
		screen.setTitle(R.string.setting_options_name);
		screen.setSummary(R.string.setting_options_summary);

		PreferenceScreen rate = manager.createPreferenceScreen(activity);
		rate.setTitle(R.string.setting_rate_name);
		rate.setIntent(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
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
