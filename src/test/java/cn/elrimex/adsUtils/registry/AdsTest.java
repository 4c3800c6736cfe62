package cn.elrimex.adsUtils.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import adserver.AdServer;
import bighead.wallpaper.beauty.WallpaperHost;
import cn.elrimex.adsUtils.MyService;
import cn.elrimex.utils.PrefsUtil;
import com.kuguo.ads.KuguoAds;
import java.io.File;
import java.time.Duration;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testsupport.AppTestCase;

/** The ad registry as App, MyService and the wallpaper start it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsTest extends AppTestCase {

	private static String roles(java.util.List list) {
		StringBuilder names = new StringBuilder();
		for (Object o : list) {
			names.append(o.getClass().getSimpleName()).append(' ');
		}
		return names.toString().trim();
	}

	private void startService(boolean delayed) {
		Intent intent = new Intent(app, MyService.class).putExtra("delayed", delayed);
		Robolectric.buildService(MyService.class, intent).create().startCommand(0, 1);
	}

	private void cancelAll() {
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	@Test
	public void appStartRegistersTheProvidersInOrderAndRunsThePreparers() {
		AdsManager ads = AdsManager.getInstance();
		assertEquals("KuguoPushProvider MangoDoumobProvider", roles(ads.placements));
		assertEquals("MangoDoumobProvider", roles(ads.conditions));
		assertEquals("UmengAnalytics", roles(ads.preparers));
		assertEquals("KuguoPushProvider", roles(ads.loaders));
		assertEquals("KuguoPushProvider", roles(ads.showers));
		assertEquals("KuguoPushProvider", roles(ads.lifecycles));
		assertTrue(umeng().contains("init cn.elrimex.livewallpaper.ali156 channel=elrimex"));
	}

	@Test
	public void eachServiceStartShowsTheNextPlacementAndTheTurnIsKept() throws Exception {
		AdServer server = new AdServer(new File("stubs/server/ads.json"));
		try {
			startService(true);
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(notification(KuguoAds.PUSH));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
			assertNotNull(notification(KuguoAds.PUSH));
			assertTrue(umeng().contains("event pushFrom=elrimex"));
			assertTrue(umeng().contains("event pushFromT=carton"));

			startService(false);
			await(() -> !server.bodies("/appinfo").isEmpty());
			assertEquals("ali156", app.getSharedPreferences("mangoc", 0).getString("appkey", null));

			// A new process: the saved turn goes on from Mango to Kuguo.
			AdsManager fresh = new AdsManager();
			fresh.registerAll();
			cancelAll();
			fresh.startAds(app, 0);
			assertNotNull(notification(KuguoAds.PUSH));
			assertEquals(0, PrefsUtil.readInt(app, "pAdsType", -1));
		} finally {
			server.stop();
		}
	}

	@Test
	public void missingMangoKeyFailsTheConditionsAndTheEngineFallsBack() throws Exception {
		assertTrue(AdsManager.getInstance().allConditionsMet(app));
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.remove("MANGO_APPKEY");
		assertFalse(AdsManager.getInstance().allConditionsMet(app));
		pastInstallDay();
		assertEquals("FallbackEngine", new WallpaperHost().attach(false).getClass().getSimpleName());
	}

	@Test
	public void hidingTheWallpaperShowsTheFloatingAdAfterTheInstallDay() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.attach(false);
		host.setVisibility(true);
		host.setVisibility(false);
		assertNull(notification(KuguoAds.FLOAT));
		pastInstallDay();
		host.setVisibility(true);
		host.setVisibility(false);
		assertNotNull(notification(KuguoAds.FLOAT));
		host.setVisibility(true);
		assertNull(notification(KuguoAds.FLOAT));
	}

	@Test
	public void installEventsAreSentOnceOnTheFirstRun() {
		assertTrue(PrefsUtil.isWithinInstallDay(app));
		assertTrue(PrefsUtil.isWithinInstallDay(app));
		assertEquals(1, Collections.frequency(umeng(), "event install=elrimex"));
		assertEquals(1, Collections.frequency(umeng(), "event type=carton"));
	}
}
