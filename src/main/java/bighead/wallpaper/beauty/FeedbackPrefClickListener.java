/*
 * Preference click handler that hands the settings activity to a_2.a and returns true, marking the
 * click as handled.
 */
package bighead.wallpaper.beauty;

import android.preference.Preference;

import com.umeng.fb.a_2;

final class FeedbackPrefClickListener  implements Preference.OnPreferenceClickListener {

	final WallpaperSettings settings;
	
	FeedbackPrefClickListener(WallpaperSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public boolean onPreferenceClick(Preference prefObj) {
		a_2.a(settings);

		return true;
	}

}
