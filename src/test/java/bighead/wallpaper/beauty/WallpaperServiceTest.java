package bighead.wallpaper.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import bighead.wallpaper.picture.PictureSelector;
import cn.elrimex.adsUtils.MyService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNativeBitmapFactory;
import org.robolectric.shadows.ShadowToast;
import testsupport.AppTestCase;

/** The wallpaper service and its engine, as Android's wallpaper host drives them (300 x 640 px). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w300dp-h640dp")
public class WallpaperServiceTest extends AppTestCase {

	private SharedPreferences prefs() {
		return app.getSharedPreferences("wallpaper", 0);
	}

	private int pictureColour(int index) {
		return BitmapFactory.decodeResource(app.getResources(), PictureSelector.getResId(index)).getPixel(0, 0);
	}

	private WallpaperHost shown() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.attach(false);
		host.setVisibility(true);
		return host;
	}

	/** The colour of most pixels: the picture's. */
	private static int picture(Bitmap frame) {
		java.util.Map<Integer, Integer> counts = new java.util.HashMap<Integer, Integer>();
		for (int y = 0; y < frame.getHeight(); y += 4) {
			for (int x = 0; x < frame.getWidth(); x += 4) {
				counts.merge(frame.getPixel(x, y), 1, Integer::sum);
			}
		}
		return java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
	}

	/**
	 * Pixels from row fromY down that differ from the picture: petals, or a picture that does not
	 * cover.
	 */
	private static int others(Bitmap frame, int fromY) {
		int picture = picture(frame);
		int count = 0;
		for (int y = fromY; y < frame.getHeight(); y += 2) {
			for (int x = 0; x < frame.getWidth(); x += 2) {
				count += frame.getPixel(x, y) != picture ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void serviceReadsItsSettingsStartsAdsAndWatchesTheBattery() throws Exception {
		prefs().edit().putString("setting_time_gap", "3").putBoolean("setting_enable_flowers", false).commit();
		WallpaperHost host = new WallpaperHost();
		assertEquals(180000, Wallpaper.refreshInterval);
		assertFalse(Wallpaper.flowersEnabled);
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_LOW)).size());
		host.controller.destroy();
		assertEquals(0, shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_LOW)).size());
	}

	@Test
	public void licenceGivesTheEngineOnlyWithinTheInstallDay() throws Exception {
		WallpaperHost host = new WallpaperHost();
		assertTrue(host.attach(false) instanceof WallpaperEngine);
		assertTrue(umeng().contains("event decode=null"));
		assertTrue(umeng().contains("event decode=null,null"));

		pastInstallDay();
		assertTrue(host.attach(false) instanceof FallbackEngine);
		// Started last, the market page is on top.
		assertEquals("market://details?id=com.example.livewallpaper.ali156",
				shadowOf(app).getNextStartedActivity().getDataString());
		assertEquals(Intent.ACTION_DELETE, shadowOf(app).getNextStartedActivity().getAction());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("检测到"));
	}

	@Test
	public void engineDrawsTheCoveringPictureWithPetalsEvery40msWhileVisible() throws Exception {
		WallpaperHost host = shown();
		WallpaperHost.BitmapSurface surface = host.drawOn(400);
		assertTrue("frames: " + surface.frames, surface.frames >= 9 && surface.frames <= 11);
		Bitmap frame = surface.bitmap;
		int covered = picture(frame);
		assertEquals(0xFF, Color.alpha(frame.getPixel(0, 0)));
		assertEquals(0xFF, Color.alpha(frame.getPixel(299, 639)));
		int petals = others(frame, 0);
		assertTrue("petal pixels: " + petals, petals > 50 && petals < 300 * 640 / 8);
		boolean isPicture = false;
		for (int i = 0; i < 21; i++) {
			isPicture |= pictureColour(i) == covered;
		}
		assertTrue(isPicture);
		// The petals spread over the whole portrait screen, its lower part too.
		assertTrue(others(frame, 420) > 0);

		host.setVisibility(false);
		assertEquals(0, host.drawOn(400).frames);
		host.setVisibility(true);
		host.engineBinder.destroy();
		host.idle();
		assertEquals(0, host.drawOn(400).frames);
	}

	/** A decode that resizes through densities runs out of memory, as a large picture's can. */
	@Implements(value = BitmapFactory.class, callNativeMethodsByDefault = true)
	public static class ScaledDecodeOutOfMemory extends ShadowNativeBitmapFactory {
		@Implementation
		protected static Bitmap decodeStream(java.io.InputStream is, android.graphics.Rect padding, BitmapFactory.Options opts) {
			if (opts != null && !opts.inJustDecodeBounds && opts.inScaled && opts.inDensity != 0
					&& opts.inDensity != opts.inTargetDensity) {
				throw new OutOfMemoryError();
			}
			return ShadowNativeBitmapFactory.decodeStream(is, padding, opts);
		}
	}

	@Test
	@Config(shadows = ScaledDecodeOutOfMemory.class)
	public void aPictureTooLargeToDecodeScaledIsScaledWhenDrawn() throws Exception {
		prefs().edit().putBoolean("setting_enable_flowers", false).commit();
		WallpaperHost host = shown();
		// The 180 x 320 px picture, decoded at its source size, is drawn twice as large: 360 x 640.
		assertEquals(180, Wallpaper.currentBitmap.getWidth());
		host.setOffset(1);
		Bitmap frame = host.capture(40);
		assertEquals(0, others(frame, 0));
		assertEquals(0xFF, Color.alpha(frame.getPixel(299, 639)));
	}

	@Test
	public void pictureScrollsWithTheLauncherOffset() throws Exception {
		prefs().edit().putBoolean("setting_enable_flowers", false).commit();
		WallpaperHost host = shown();
		// The picture is drawn 360 px wide on a 300 px screen: 60 px scroll.
		Bitmap stripes = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		stripes.eraseColor(Color.BLUE);
		for (int x = 0; x < 60; x++) {
			for (int y = 0; y < 640; y++) {
				stripes.setPixel(x, y, Color.RED);
			}
		}
		Wallpaper.currentBitmap = stripes;
		host.setOffset(0);
		assertEquals(Color.RED, host.capture(40).getPixel(0, 300));
		host.setOffset(1);
		assertEquals(Color.BLUE, host.capture(40).getPixel(0, 300));
		host.setOffset(0.5f);
		Bitmap half = host.capture(40);
		assertEquals(Color.RED, half.getPixel(29, 300));
		assertEquals(Color.BLUE, half.getPixel(30, 300));
	}

	@Test
	public void picturesRotateAmongTheSelectionAfterTheTimeGap() throws Exception {
		prefs().edit().putBoolean("setting_enable_flowers", false).commit();
		WallpaperHost host = shown();
		prefs().edit().putString("girls", "2|5|").commit();
		int last = 0;
		for (int i = 0; i < 8; i++) {
			host.setVisibility(false);
			host.run(61000);
			host.setVisibility(true);
			int colour = host.capture(40).getPixel(150, 320);
			assertTrue(colour == pictureColour(2) || colour == pictureColour(5));
			assertNotEquals(last, colour);
			last = colour;
		}
		// Within the gap the picture stays; a new selection is taken at the next update.
		host.setVisibility(false);
		host.setVisibility(true);
		assertEquals(last, host.capture(40).getPixel(150, 320));
		prefs().edit().putString("girls", "4|").commit();
		host.setVisibility(false);
		host.setVisibility(true);
		assertEquals(pictureColour(4), host.capture(40).getPixel(150, 320));
	}

	@Test
	public void aScrollAfterTheTimeGapShowsTheNextPictureWhileStillVisible() throws Exception {
		prefs().edit().putBoolean("setting_enable_flowers", false).putString("setting_time_gap", "1").commit();
		WallpaperHost host = shown();
		prefs().edit().putString("girls", "2|5|").commit();
		host.setOffset(0);
		int first = host.capture(40).getPixel(150, 320);
		host.run(30000);
		host.setOffset(0.5f);
		assertEquals(first, host.capture(40).getPixel(150, 320));
		host.run(31000);
		host.setOffset(1);
		int next = host.capture(40).getPixel(150, 320);
		assertTrue(next == pictureColour(2) || next == pictureColour(5));
		assertNotEquals(first, next);
	}

	@Test
	public void batteryProtectionStopsThePetalsWhileTheBatteryIsLow() throws Exception {
		prefs().edit().putBoolean("setting_battery_protect", true).commit();
		WallpaperHost host = shown();
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
		host.idle();
		WallpaperHost.BitmapSurface still = host.drawOn(400);
		assertTrue(still.frames <= 1);
		host.setOffset(0);
		assertEquals(0, others(host.capture(0), 0));

		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
		host.idle();
		host.setOffset(0);
		WallpaperHost.BitmapSurface running = host.drawOn(200);
		assertTrue(running.frames >= 4);
		assertTrue(others(running.bitmap, 0) > 50);
	}

	@Test
	public void preferenceChangesReachTheRunningEngine() throws Exception {
		shown();
		prefs().edit().putString("setting_time_gap", "7").commit();
		assertEquals(420000, Wallpaper.refreshInterval);
		prefs().edit().putBoolean("setting_enable_flowers", false).commit();
		assertFalse(Wallpaper.flowersEnabled);
		assertFalse(Wallpaper.isAnimationOff());
		prefs().edit().putBoolean("setting_enable_sprite", false).commit();
		assertTrue(Wallpaper.isAnimationOff());
		prefs().edit().putBoolean("setting_enable_sprite", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(Wallpaper.isAnimationOff());
		prefs().edit().putBoolean("setting_battery_protect", true).commit();
		assertTrue(Wallpaper.isAnimationOff());
	}
}
