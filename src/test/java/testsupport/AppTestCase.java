package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

/**
 * Robolectric keeps the app's static state from one test to the next: this clears the singletons
 * and caches after each test, so the next App.onCreate starts the registry afresh.
 */
public abstract class AppTestCase {
	protected final Application app = RuntimeEnvironment.getApplication();

	@After
	public void resetStatics() throws Exception {
		if (ShadowView.useRealGraphics()) {
			ShadowView.setUseRealDrawTraversals(false);
		}
		clear("cn.elrimex.adsUtils.registry.AdsManager", "instance");
		clear("com.pelmebex.main.PushManager", "instance");
		clear("com.pelmebex.notification.NotificationHelper", "instance");
		clear("com.pelmebex.telephony.PackageHelper", "installed");
		clear("bighead.wallpaper.beauty.Wallpaper", "spriteManager");
		clear("bighead.wallpaper.beauty.Wallpaper", "currentBitmap");
		clear("cn.elrimex.utils.ScreenUtil", "screenWidth");
		clear("cn.elrimex.utils.ScreenUtil", "screenHeight");
	}

	private static void clear(String className, String name) throws Exception {
		Field field = Class.forName(className).getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, field.getType() == int.class ? (Object) 0 : null);
	}

	/** Moves the install time two days back, past the install day. */
	protected void pastInstallDay() {
		app.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).edit()
				.putLong("installDay", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit();
	}

	/** Runs the main looper until the condition holds, for real time as well (the network). */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("condition not met in time");
	}

	/** Lets requests under way end, for a check that nothing more happens. */
	protected static void settle() throws InterruptedException {
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The analytics stand-in's log lines. */
	protected static List<String> umeng() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("umeng")) {
			lines.add(item.msg);
		}
		return lines;
	}

	protected Notification notification(int id) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(manager).getNotification(id);
	}
}
