package com.pelmebex.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import adserver.AdServer;
import cn.elrimex.adsUtils.MyService;
import cn.elrimex.utils.PrefsUtil;
import com.pelmebex.util.MangoUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import testsupport.AppTestCase;

/** The push-ad client against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class PushClientTest extends AppTestCase {
	private static final File ADS = new File("stubs/server/ads.json");
	private AdServer server;

	@Before
	public void startServer() throws Exception {
		server = new AdServer(ADS);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private SharedPreferences mango() {
		return app.getSharedPreferences("mangoc", 0);
	}

	private void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private ConnectivityManager connectivity() {
		return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** Takes the network away; returns it. */
	private NetworkInfo offline() {
		NetworkInfo network = connectivity().getActiveNetworkInfo();
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		return network;
	}

	private void receive() {
		PushManager.getInstance().receivePushMessage(app, "ali156", "1.0", "elrimex", true, false);
	}

	private Notification adNotification() {
		Notification first = notification(101);
		return first != null ? first : notification(102);
	}

	private MangoService startedService() {
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(MangoService.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildService(MangoService.class, intent).create().startCommand(0, 1).get();
	}

	@Test
	public void placementFetchesAdsSavesConfigAndPostsOneAfterTheFirstDelay() throws Exception {
		PrefsUtil.writeInt(app, "pAdsType", 0);
		Robolectric.buildService(MyService.class).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("elrimex", mango().getString("mangocchannelid", null));
		assertEquals("1.0", mango().getString("mangocversion", null));
		Calendar today = Calendar.getInstance();
		today.set(Calendar.HOUR_OF_DAY, 7);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		assertEquals(today.getTimeInMillis() / 1000, mango().getLong("currentdata", 0));

		await(() -> mango().getInt("fristtime", 0) == 30 && !mango().getBoolean("firstuser", true));
		assertTrue(server.bodies("/appinfo").get(0).contains("\"appkey\":\"ali156\""));
		assertEquals("8", mango().getString("starthour", null));
		assertEquals(2, mango().getInt("tuinum", 0));
		run(29000);
		assertNull(adNotification());
		run(1000);
		assertNotNull(adNotification());
		assertEquals(1, mango().getInt("already_tui_num", 0));
		assertFalse(mango().getBoolean("openweb", true));
		// The broadcast went to MangoReceiver, which starts the service.
		assertEquals("ali156", shadowOf(app).getNextStartedService().getStringExtra("appkey"));
	}

	@Test
	public void nothingIsFetchedOfflinePastTheCountOrForInstalledAds() throws Exception {
		NetworkInfo network = offline();
		receive();
		await(() -> server.bodies("/firstuser").size() == 1);
		mango().edit().putInt("already_tui_num", 2).commit();
		shadowOf(connectivity()).setActiveNetworkInfo(network);
		receive();
		settle();
		assertTrue(server.bodies("/appinfo").isEmpty());

		// A new day resets the count; ads whose app is installed are not pushed.
		mango().edit().putLong("currentdata", 1).commit();
		for (String name : new String[] {"com.example.runner", "com.example.fruit"}) {
			PackageInfo info = new PackageInfo();
			info.packageName = name;
			shadowOf(app.getPackageManager()).installPackage(info);
		}
		receive();
		await(() -> mango().getInt("fristtime", 0) == 30);
		run(31000);
		assertNull(adNotification());
		assertEquals(0, mango().getInt("already_tui_num", -1));
	}

	@Test
	public void firstUserIsSentUntilItSucceeds() throws Exception {
		server.stop();
		receive();
		settle();
		assertTrue(mango().getBoolean("firstuser", false));
		server = new AdServer(ADS);
		mango().edit().putLong("tuitime", System.currentTimeMillis()).commit();
		receive();
		await(() -> !mango().getBoolean("firstuser", true));
		receive();
		settle();
		assertEquals(1, server.bodies("/firstuser").size());
	}

	@Test
	public void receiverStartsTheServiceWhichPostsAnAdOrAsksForTheFallback() throws Exception {
		app.sendBroadcast(new Intent(app.getPackageName()).putExtra("appkey", "ali156"));
		shadowOf(Looper.getMainLooper()).idle();
		MangoService service = startedService();
		assertEquals("ali156", service.appKey);
		await(() -> service.firstOpen);
		run(60000);
		assertNotNull(adNotification());
		assertEquals(0, mango().getInt("already_tui_num", 0));

		// With background pushes on, the app's ads are not shown: the fallback push is.
		mango().edit().putInt("istui", 1).commit();
		MangoService fallback = Robolectric.buildService(MangoService.class,
				new Intent(app, MangoService.class).putExtra("appkey", "ali156")).create().startCommand(0, 2).get();
		await(() -> server.bodies("/push").size() == 1 && !fallback.firstOpen && mango().getInt("istui", 1) == 0);
		run(30000);
		assertEquals(1, mango().getInt("already_tui_num", 0));
	}

	@Test
	public void failedFallbackIsRetriedAfter600sOnlyWhileOnline() throws Exception {
		MangoService service = Robolectric.buildService(MangoService.class).create().get();
		server.stop();
		service.requestFallbackPush(app, "ali156");
		settle();
		server = new AdServer(ADS);
		run(599000);
		assertTrue(server.bodies("/push").isEmpty());
		run(1000);
		await(() -> server.bodies("/push").size() == 1);

		offline();
		server.stop();
		service.requestFallbackPush(app, "ali156");
		settle();
		server = new AdServer(ADS);
		run(601000);
		settle();
		assertTrue(server.bodies("/push").isEmpty());
	}

	@SuppressWarnings("unchecked")
	private Set<String> savedInstallList() throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(app.getFilesDir(), "installlist")))) {
			return (Set<String>) in.readObject();
		}
	}

	@Test
	public void installListIsReportedAndKeptWhenTheReportFails() throws Exception {
		server.stop();
		app.sendBroadcast(new Intent(app.getPackageName()).putExtra("appkey", "ali156"));
		Thread.sleep(300);
		await(() -> new File(app.getFilesDir(), "installlist").exists());
		assertTrue(savedInstallList().contains(app.getPackageName()));

		server = new AdServer(ADS);
		app.sendBroadcast(new Intent(app.getPackageName()).putExtra("appkey", "ali156"));
		await(() -> server.bodies("/installlist").size() == 1);
		assertTrue(server.bodies("/installlist").get(0).contains(app.getPackageName()));
		await(() -> {
			try {
				return savedInstallList().isEmpty();
			} catch (Exception e) {
				return false;
			}
		});
	}

	private MangoWebViewActivity tapAd() throws Exception {
		mango().edit().putInt("fristtime", 1).commit();
		app.sendBroadcast(new Intent(app.getPackageName()).putExtra("appkey", "ali156"));
		shadowOf(Looper.getMainLooper()).idle();
		MangoService service = startedService();
		await(() -> service.firstOpen);
		run(1000);
		Intent intent = shadowOf(adNotification().contentIntent).getSavedIntent();
		return Robolectric.buildActivity(MangoWebViewActivity.class, intent).setup().get();
	}

	@Test
	public void tappingTheNotificationOpensTheAdPage() throws Exception {
		MangoWebViewActivity page = tapAd();
		String url = shadowOf(page.webView).getLastLoadedUrl();
		assertTrue(url, url.matches(server.url() + "/page/10[12]"));
		await(() -> server.bodies("/click").size() == 1);
		assertTrue(server.bodies("/click").get(0).contains("\"adid\":10"));

		offline();
		MangoWebViewActivity offlinePage = Robolectric.buildActivity(MangoWebViewActivity.class, page.getIntent()).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(offlinePage).getNextStartedActivity().getAction());
	}

	@Test
	public void downloadFromThePagePostsProgressSavesTheFileAndStartsTheInstaller() throws Exception {
		MangoWebViewActivity page = tapAd();
		String url = server.url() + "/files/ad101.apk";
		shadowOf(page.webView).getDownloadListener().onDownloadStart(url, "test", null,
				"application/vnd.android.package-archive", AdServer.FILE_SIZE);
		await(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent install = shadowOf(page).getNextStartedActivity();
		assertEquals(new ComponentName("com.android.packageinstaller",
				"com.android.packageinstaller.PackageInstallerActivity"), install.getComponent());
		File saved = new File(MangoUtils.getInstance().getStorageDir(app, "/mangoc/apk/") + "ad101.apk");
		assertEquals(saved.getPath(), install.getDataString());
		assertEquals(AdServer.FILE_SIZE, saved.length());
		Notification progress = notification(url.hashCode());
		assertEquals("正在下载，已下载 100%", progress.extras.getString(Notification.EXTRA_TEXT));
	}
}
