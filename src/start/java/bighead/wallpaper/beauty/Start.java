/*
 * The start: does the host's part under Robolectric. Android creates App, binds Wallpaper and
 * attaches an engine, shows it and lets it draw; the wallpaper picker opens WallpaperSettings,
 * and its choose entry ChooseGirlActivity. Each is written as a PNG under target/start/. The
 * push-ad client talks to the stand-in ad server, started here on a free local port.
 * Run: mvn test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
package bighead.wallpaper.beauty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.view.View;

import adserver.AdServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
	static final File OUT = new File("target/start");

	@Test
	public void start() throws Exception {
		OUT.mkdirs();
		// The push-ad client's requests go to the stand-in ad server on this machine.
		AdServer server = new AdServer(new File("stubs/server/ads.json"));
		WallpaperHost host = new WallpaperHost();
		try {
			host.attach(false);
			host.setVisibility(true);
			host.run(200);
			save(host.capture(200), "wallpaper.png");
		} finally {
			ShadowView.setUseRealDrawTraversals(false);
		}

		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		save(draw(settings), "settings.png");

		Preference choose = settings.findPreference("setting_choose_pics");
		Intent intent = choose.getIntent();
		settings.startActivity(intent);
		Intent started = shadowOf(settings).getNextStartedActivity();
		ChooseGirlActivity grid = Robolectric.buildActivity(ChooseGirlActivity.class, started).setup().get();
		save(draw(grid), "choose.png");
		server.stop();
	}

	static Bitmap draw(Activity activity) {
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void save(Bitmap bitmap, String name) throws Exception {
		File file = new File(OUT, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file.getPath());
	}
}
