/*
 * Preference click handler that passes the settings activity to AdsManager.runShower and returns
 * true, so the preference framework treats the click as handled.
 */
package bighead.wallpaper.beauty;

import android.preference.Preference;

import cn.elrimex.adsUtils.registry.AdsManager;

final class AdsPrefClickListener implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;
	
	AdsPrefClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public boolean onPreferenceClick(Preference prefObj) {
		
		AdsManager adsManager = AdsManager.getInstance();
		adsManager.runShower(settings);

		return true;
	}

}
