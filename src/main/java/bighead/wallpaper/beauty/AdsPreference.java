package bighead.wallpaper.beauty;

import android.preference.Preference;

public class AdsPreference extends Preference {

  /**
   * Passes a null context to Preference.
   */
  protected AdsPreference() {
    super(null);
  }

}
