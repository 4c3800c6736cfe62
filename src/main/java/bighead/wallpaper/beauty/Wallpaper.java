package bighead.wallpaper.beauty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;

import cn.elrimex.adsUtils.MyService;
import cn.elrimex.adsUtils.channels.UmengAnalytics;
import cn.elrimex.adsUtils.registry.AdsManager;
import cn.elrimex.sprite.SpriteManager;
import cn.elrimex.utils.LogUtil;
import cn.elrimex.utils.PrefsUtil;
import cn.elrimex.utils.battery.BatteryListener;
import cn.elrimex.utils.battery.BatteryReceiver;

public class Wallpaper extends WallpaperService implements BatteryListener {

  public static long refreshInterval;
  /**
   * Created in the static initializer, so it exists before any instance.
   */
  static Object lock;
  static boolean flowersEnabled;
  static Bitmap currentBitmap;
  static SpriteManager spriteManager;
  static Matrix matrix;
  private static boolean batteryProtect;
  private static boolean batteryLow;
  private static boolean spriteEnabled;

  static {
    lock = new Object();
  }

  // true when battery protection is active on low battery, or when both flowers and sprite are off
  public static boolean isAnimationOff() {
    return (batteryProtect && batteryLow) || (!spriteEnabled && !flowersEnabled);
  }

  final Handler handler;
  boolean selectionChanged;

  public Wallpaper() {
    handler = new Handler();
  }

  final void loadBatteryProtect() {
    SharedPreferences prefs = this.getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    batteryProtect = prefs.getBoolean("setting_battery_protect", false);
    LogUtil.logInfo("wallpaper", "mBatteryProtect is " + batteryProtect);
  }

  final long loadTimeGap() {
    SharedPreferences prefs = getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    // Stored as a string because the edit-text setting saves text; an unparsable value keeps 1.
    String string = prefs.getString("setting_time_gap", "1");
    int minutes = 1;
    try {
      minutes = Integer.parseInt(string);
    } catch (Exception e) {}
    LogUtil.logVerbose("wallpaper", "time gap:" + minutes + "sec to change pic.");
    // The setting is in minutes, so 2 gives 120000 ms.
    return minutes * 60 * 1000;
  }

  final void loadFlowersSetting() {
    flowersEnabled = this.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).getBoolean("setting_enable_flowers", true);
    LogUtil.logInfo("wallpaper", "flower is " + flowersEnabled);
  }

  final void loadSpriteSetting() {
    spriteEnabled = this.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).getBoolean("setting_enable_sprite", true);
    LogUtil.logInfo("wallpaper", "sprite is " + spriteEnabled);
  }

  @Override
  public void onBatteryLow() {
    Log.i("wallpaper", "battery low");
    batteryLow = true;
  }

  @Override
  public void onBatteryOk() {
    Log.i("wallpaper", "battery ok");
    batteryLow = false;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Settings load before the receiver is registered, so callbacks find them set.
    refreshInterval = loadTimeGap();
    MyService.start(this, true);
    loadFlowersSetting();
    loadSpriteSetting();
    loadBatteryProtect();
    // The listener is set before register, so the first broadcast reaches this service.
    BatteryReceiver.setListener(this);
    BatteryReceiver.register(this);
    LogUtil.logInfo("wallpaper", "on create wallpaper service");
  }

  @Override
  public Engine onCreateEngine() {
    Log.v("wallpaper", "create engine");
    // On a package mismatch or unmet ad conditions, the full engine is still given until the
    // install-day window ends.
    if (!LicenseChecker.isOriginalPackage(this) || !AdsManager.getInstance().allConditionsMet(this)) {
      UmengAnalytics.onEvent(this, "decode");
      if (!PrefsUtil.isWithinInstallDay(this)) {
        LicenseChecker.redirectToOriginal(this);
        return new FallbackEngine(this);
      }
    }
    return new WallpaperEngine(this);
  }

  @Override
  public void onDestroy() {
    // Unregisters before super, pairing the register in onCreate.
    BatteryReceiver.unregister(this);
    super.onDestroy();
  }

}
