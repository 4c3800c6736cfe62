/*
 * Preference click handler that starts OtherActivity from the settings activity; returning true
 * tells the preference framework the click was consumed and needs no default handling.
 */
package bighead.wallpaper.beauty;

import android.content.Intent;
import android.preference.Preference;

import cn.elrimex.activities.OtherActivity;

final class OtherPagePrefClickListener implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;

	OtherPagePrefClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference prefObj) {
		
		
		Intent intent = new Intent(settings, OtherActivity.class);
		settings.startActivity(intent);

		return true;
	}

}
