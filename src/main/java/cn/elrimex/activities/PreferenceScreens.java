package cn.elrimex.activities;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import bighead.wallpaper.beauty.R;
import cn.elrimex.adsUtils.registry.AdsManager;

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
		screen.setSummary(activity.getString(R.string.setting_version, AdsManager.getVersionName(activity)));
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
				OtherActivity.openMarket(activity, "market://details?id=" + activity.getPackageName());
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
