/*
 * Preference click handler that passes the settings activity to AdsManager.loadAll and returns
 * true, so the preference framework treats the click as handled.
 */
package bighead.wallpaper.beauty;

import android.preference.Preference;

import cn.elrimex.adsUtils.registry.AdsManager;

final class AdsEntryPrefClickListener implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;

	AdsEntryPrefClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference prefObj) {
		AdsManager adsManager = AdsManager.getInstance();
		adsManager.loadAll(settings);
		return true;
	}

}
