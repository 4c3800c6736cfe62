package bighead.wallpaper.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.Window;

import cn.elrimex.activities.AboutActivity;
import cn.elrimex.activities.PreferenceScreens;
import cn.elrimex.adsUtils.registry.AdsManager;
import cn.elrimex.utils.PrefsUtil;

public class WallpaperSettings extends PreferenceActivity {

  /**
   * handler is not used here.
   */
  private void buildPreferences(Handler handler) {
    PreferenceScreen root = this.getPreferenceManager().createPreferenceScreen(this);
    root.addPreference(PreferenceScreens.createInfoScreen(this));

    PreferenceCategory wallpaperGroup = new PreferenceCategory(this);
    wallpaperGroup.setTitle(R.string.setting_category_wallpaper);
    root.addPreference(wallpaperGroup);

    PreferenceScreen choose = getPreferenceManager().createPreferenceScreen(this);
    choose.setKey("setting_choose_pics");
    choose.setTitle(R.string.setting_choose_pics_name);
    choose.setSummary(R.string.setting_choose_pics_summary);
    wallpaperGroup.addPreference(choose);
    choose.setIntent(new Intent(this, ChooseGirlActivity.class));

    EditTextPreference editTextPreference = new EditTextPreference(this);
    editTextPreference.setDialogTitle(R.string.setting_time_gap_summary);
    editTextPreference.setKey("setting_time_gap");
    editTextPreference.setTitle(R.string.setting_time_gap_name);
    editTextPreference.setSummary(R.string.setting_time_gap_summary);
    editTextPreference.setDefaultValue("1");
    // Restricts what can be typed as the interval.
    editTextPreference.getEditText().setKeyListener(new TimeGapKeyListener(this));
    wallpaperGroup.addPreference(editTextPreference);

    CheckBoxPreference flowerCheckBox = new CheckBoxPreference(this);
    flowerCheckBox.setKey("setting_enable_flowers");
    flowerCheckBox.setTitle(R.string.setting_enable_flowers_name);
    flowerCheckBox.setSummary(R.string.setting_enable_flowers_enabled);
    flowerCheckBox.setDefaultValue(true);
    wallpaperGroup.addPreference(flowerCheckBox);

    CheckBoxPreference batteryCheckBox = new CheckBoxPreference(this);
    batteryCheckBox.setKey("setting_battery_protect");
    batteryCheckBox.setTitle(R.string.setting_battery_protect_name);
    batteryCheckBox.setSummary(R.string.setting_battery_protect_enabled);
    batteryCheckBox.setDefaultValue(false);
    wallpaperGroup.addPreference(batteryCheckBox);

    PreferenceCategory otherGroup = new PreferenceCategory(this);
    otherGroup.setTitle(R.string.setting_category_other);
    root.addPreference(otherGroup);

    PreferenceScreen aboutScreen = getPreferenceManager().createPreferenceScreen(this);
    aboutScreen.setKey("setting_about");
    aboutScreen.setTitle(R.string.setting_about_name);
    aboutScreen.setSummary(R.string.setting_about_summary);
    otherGroup.addPreference(aboutScreen);
    aboutScreen.setIntent(new Intent(this, AboutActivity.class));

    // The "other apps" entry uses the ads listener when showers exist. Otherwise it appears only
    // after the install-day window.
    if (AdsManager.getInstance().hasShowers(this)) {
      PreferenceScreen otherAppsPref = getPreferenceManager().createPreferenceScreen(this);
      otherAppsPref.setTitle(R.string.setting_ads_otherapps_name);
      otherAppsPref.setSummary(R.string.setting_ads_otherapps_summary);
      otherGroup.addPreference(otherAppsPref);
      otherAppsPref.setOnPreferenceClickListener(new AdsPrefClickListener(this));
    } else if (!PrefsUtil.isWithinInstallDay(this)) {
      PreferenceScreen otherAppsPref = getPreferenceManager().createPreferenceScreen(this);
      otherAppsPref.setTitle(R.string.setting_ads_otherapps_name);
      otherAppsPref.setSummary(R.string.setting_ads_otherapps_summary);
      otherGroup.addPreference(otherAppsPref);
      otherAppsPref.setOnPreferenceClickListener(new OtherPagePrefClickListener(this));
    }

    if (!PrefsUtil.isWithinInstallDay(this)) {
      otherGroup.addPreference(PreferenceScreens.createOptionsScreen(this));
    }

    if (AdsManager.getInstance().hasLoaders()) {
      PreferenceScreen showAds = getPreferenceManager().createPreferenceScreen(this);
      showAds.setTitle(R.string.setting_ads_entry_name);
      showAds.setSummary(R.string.setting_ads_entry_summary);
      otherGroup.addPreference(showAds);
      showAds.setOnPreferenceClickListener(new AdsEntryPrefClickListener(this));
    }

    PreferenceScreen feedbackPref = getPreferenceManager().createPreferenceScreen(this);
    feedbackPref.setKey("setting_feedback");
    feedbackPref.setTitle(R.string.setting_feedback_name);
    feedbackPref.setSummary(R.string.setting_feedback_summary);
    otherGroup.addPreference(feedbackPref);
    feedbackPref.setOnPreferenceClickListener(new FeedbackPrefClickListener(this));

    this.setPreferenceScreen(root);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The window feature must be requested before super.onCreate sets up the content.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);

    Handler handler = new Handler();
    // Set before building, so the keys below read and write the same "wallpaper" file the service
    // uses.
    getPreferenceManager().setSharedPreferencesName("wallpaper");
    buildPreferences(handler);
  }

  @Override
  public void onPause() {
    super.onPause();
    AdsManager.getInstance().displayAds(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    AdsManager.getInstance().hideAds(this);
  }

}
