package bighead.wallpaper.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.EditTextPreference;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.kuguo.ads.KuguoAds;

import cn.elrimex.activities.AboutActivity;
import cn.elrimex.activities.OtherActivity;
import cn.elrimex.adsUtils.registry.AdsManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppTestCase;

/** The settings screens, from WallpaperSettings as the wallpaper picker opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest extends AppTestCase {

	private SharedPreferences prefs() {
		return app.getSharedPreferences("wallpaper", 0);
	}

	private WallpaperSettings open() {
		return Robolectric.buildActivity(WallpaperSettings.class).setup().get();
	}

	private static void titles(PreferenceGroup group, List<String> out) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference preference = group.getPreference(i);
			out.add(String.valueOf(preference.getTitle()));
			if (preference instanceof PreferenceGroup && !(preference instanceof android.preference.PreferenceScreen)) {
				titles((PreferenceGroup) preference, out);
			}
		}
	}

	private static List<String> titles(WallpaperSettings settings) {
		List<String> out = new ArrayList<String>();
		titles(settings.getPreferenceScreen(), out);
		return out;
	}

	private static Preference find(PreferenceGroup group, String title) {
		for (int i = 0; i < group.getPreferenceCount(); i++) {
			Preference preference = group.getPreference(i);
			if (title.equals(String.valueOf(preference.getTitle()))) {
				return preference;
			}
			if (preference instanceof PreferenceGroup) {
				Preference inner = find((PreferenceGroup) preference, title);
				if (inner != null) {
					return inner;
				}
			}
		}
		return null;
	}

	private void click(WallpaperSettings settings, String title) {
		find(settings.getPreferenceScreen(), title).performClick(settings.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listShowsItsEntriesAndKeepsThemInTheServicePreferences() {
		WallpaperSettings settings = open();
		assertEquals("[樱花美女动态壁纸, 壁纸设置, 选择图片, 切换间隔, 飘落花瓣, 电量保护, 其他, 关于, 更多应用, 精品推荐, 意见反馈]",
				titles(settings).toString());
		assertEquals("版本 1.0", settings.getPreferenceScreen().getPreference(0).getSummary().toString());
		click(settings, "飘落花瓣");
		assertFalse(prefs().getBoolean("setting_enable_flowers", true));

		pastInstallDay();
		assertEquals("[樱花美女动态壁纸, 壁纸设置, 选择图片, 切换间隔, 飘落花瓣, 电量保护, 其他, 关于, 更多应用, 选项, 精品推荐, 意见反馈]",
				titles(open()).toString());
	}

	@Test
	public void choosePicturesTogglesAndSavesTheSelection() {
		WallpaperSettings settings = open();
		click(settings, "选择图片");
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(ChooseGirlActivity.class.getName(), intent.getComponent().getClassName());
		ChooseGirlActivity choose = Robolectric.buildActivity(ChooseGirlActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) choose.findViewById(R.id.gridView1);
		assertEquals(21, grid.getAdapter().getCount());
		View first = grid.getChildAt(0);
		assertEquals(View.VISIBLE, first.findViewById(R.id.girl_choosed).getVisibility());
		grid.performItemClick(first, 0, 0);
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		assertEquals(View.INVISIBLE, first.findViewById(R.id.girl_choosed).getVisibility());
		choose.onBackPressed();
		assertEquals("1|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|", prefs().getString("girls", ""));

		// Nothing chosen: the hint shows and the saved choice stays.
		ChooseGirlActivity none = Robolectric.buildActivity(ChooseGirlActivity.class, intent).setup().get();
		assertFalse(none.girls.get(0).selected);
		for (int i = 0; i < none.girls.size(); i++) {
			none.girls.get(i).selected = false;
		}
		none.onBackPressed();
		assertEquals(app.getString(R.string.girl_choose), ShadowToast.getTextOfLatestToast());
		assertEquals("1|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|", prefs().getString("girls", ""));
	}

	@Test
	public void timeGapTakesOnlyDigitsAndTheServiceReadsIt() {
		WallpaperSettings settings = open();
		EditTextPreference gap = (EditTextPreference) settings.findPreference("setting_time_gap");
		EditText edit = gap.getEditText();
		edit.setText("");
		for (int code : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_5}) {
			edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		}
		assertEquals("15", edit.getText().toString());
		gap.setText(edit.getText().toString());
		assertEquals(15 * 60 * 1000, Robolectric.buildService(Wallpaper.class).get().loadTimeGap());
	}

	@Test
	public void flowerAndBatteryBoxesSwitchTheRunningEngine() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.attach(false);
		WallpaperSettings settings = open();
		click(settings, "飘落花瓣");
		assertFalse(Wallpaper.flowersEnabled);
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Wallpaper.isAnimationOff());
		click(settings, "电量保护");
		assertTrue(Wallpaper.isAnimationOff());
	}

	@Test
	public void aboutShowsTheAboutText() {
		WallpaperSettings settings = open();
		click(settings, "关于");
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		TextView text = (TextView) ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(app.getString(R.string.about_content), text.getText().toString());
	}

	@Test
	public void otherAppsAndAdsEntryRunTheShowerAndTheLoader() {
		WallpaperSettings settings = open();
		click(settings, "更多应用");
		assertNotNull(notification(KuguoAds.APP_LIST));
		click(settings, "精品推荐");
		assertNotNull(notification(KuguoAds.LOADED));
	}

	@Test
	public void otherAppsWithoutAShowerOpensTheMarketListAfterTheInstallDay() throws Exception {
		Field instance = AdsManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		assertEquals("[樱花美女动态壁纸, 壁纸设置, 选择图片, 切换间隔, 飘落花瓣, 电量保护, 其他, 关于, 意见反馈]",
				titles(open()).toString());
		pastInstallDay();
		WallpaperSettings settings = open();
		click(settings, "更多应用");
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(OtherActivity.class.getName(), intent.getComponent().getClassName());
		OtherActivity other = Robolectric.buildActivity(OtherActivity.class, intent).create().get();
		assertEquals("market://search?q=pub:elrimex", shadowOf(other).getNextStartedActivity().getDataString());
		assertTrue(other.isFinishing());

		shadowOf(app).checkActivities(true);
		Robolectric.buildActivity(OtherActivity.class, intent).create();
		assertEquals(app.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsRateAndShareStartTheirIntentsAndRateWithoutAMarketSaysSo() {
		pastInstallDay();
		WallpaperSettings settings = open();
		click(settings, "给我们评分");
		assertEquals("market://details?id=cn.elrimex.livewallpaper.ali156",
				shadowOf(settings).getNextStartedActivity().getDataString());
		click(settings, "分享给朋友");
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("樱花美女动态壁纸", send.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(app).checkActivities(true);
		click(settings, "给我们评分");
		assertEquals(app.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void feedbackOpensTheFeedbackDialog() {
		WallpaperSettings settings = open();
		click(settings, "意见反馈");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		EditText text = (EditText) shadowOf(dialog).getView();
		text.setText("很好看");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(umeng().contains("feedback 很好看"));
	}

	@Test
	public void pausingShowsTheFloatingAdAndResumingHidesItAfterTheInstallDay() {
		org.robolectric.android.controller.ActivityController<WallpaperSettings> controller =
				Robolectric.buildActivity(WallpaperSettings.class).setup();
		controller.pause();
		assertNull(notification(KuguoAds.FLOAT));
		controller.resume();
		pastInstallDay();
		controller.pause();
		assertNotNull(notification(KuguoAds.FLOAT));
		controller.resume();
		assertNull(notification(KuguoAds.FLOAT));
	}
}
