/*
 * The host's part of the live wallpaper, for the start and the tests under Robolectric: binds
 * Wallpaper and attaches an engine the way Android's wallpaper host does (onBind, then
 * IWallpaperService.attach with a small IWallpaperConnection), drives its visibility, runs the
 * main looper, and captures the frames it draws.
 */
package bighead.wallpaper.beauty;

import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.IBinder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.hardware.display.DisplayManagerGlobal;
import android.view.Display;
import android.view.DisplayInfo;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.android.internal.view.BaseIWindow;
import com.android.internal.view.BaseSurfaceHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowDisplayManagerGlobal;
import org.robolectric.shadows.ShadowView;

public class WallpaperHost {
	public final ServiceController<Wallpaper> controller;
	public final Wallpaper service;
	public IWallpaperEngine engineBinder;

	/**
	 * Binds the service as Android does: its onCreate runs first.
	 */
	public WallpaperHost() throws ReflectiveOperationException {
		// The engine's surface is valid only with real draw traversals, and it is told of
		// visibility only while the display is on.
		ShadowView.setUseRealDrawTraversals(true);
		displayOn();
		controller = Robolectric.buildService(Wallpaper.class).create();
		service = controller.get();
	}

	private static void displayOn() throws ReflectiveOperationException {
		DisplayManagerGlobal global = DisplayManagerGlobal.getInstance();
		DisplayInfo info = global.getDisplayInfo(Display.DEFAULT_DISPLAY);
		info.state = Display.STATE_ON;
		info.committedState = Display.STATE_ON;
		Method change = ShadowDisplayManagerGlobal.class.getDeclaredMethod("changeDisplay", int.class, DisplayInfo.class);
		change.setAccessible(true);
		change.invoke(Shadow.extract(global), Display.DEFAULT_DISPLAY, info);
	}

	/**
	 * Attaches one engine (onCreateEngine, then the engine's onCreate and surface callbacks).
	 */
	public WallpaperService.Engine attach(boolean preview) throws Exception {
		IBinder binder = service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE));
		Display display = ShadowDisplay.getDefaultDisplay();
		IWallpaperService.Stub.asInterface(binder).attach(new Connection(), new android.os.Binder(),
				WindowManager.LayoutParams.TYPE_WALLPAPER, preview, display.getWidth(), display.getHeight(),
				new Rect(), display.getDisplayId(), WallpaperManager.FLAG_SYSTEM, null);
		idle();
		return engine();
	}

	public WallpaperService.Engine engine() throws Exception {
		Field field = engineBinder.getClass().getDeclaredField("mEngine");
		field.setAccessible(true);
		return (WallpaperService.Engine) field.get(engineBinder);
	}

	public void setVisibility(boolean visible) throws Exception {
		engineBinder.setVisibility(visible);
		idle();
	}

	/** The launcher's scroll, as the window manager hands it to the engine's window. */
	public void setOffset(float x) throws Exception {
		Field field = WallpaperService.Engine.class.getDeclaredField("mWindow");
		field.setAccessible(true);
		((BaseIWindow) field.get(engine())).dispatchWallpaperOffsets(x, 0, 0.5f, 0, 1, false);
		idle();
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper for that many milliseconds of the clock. */
	public void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Runs the looper for millis with the engine's surface drawing into a bitmap, and returns
	 * the last frame drawn there.
	 */
	public Bitmap capture(long millis) throws Exception {
		return drawOn(millis).bitmap;
	}

	/** Runs the looper for millis with the engine's surface drawing into a new BitmapSurface. */
	public BitmapSurface drawOn(long millis) throws Exception {
		Display display = ShadowDisplay.getDefaultDisplay();
		BitmapSurface surface = new BitmapSurface(
				Bitmap.createBitmap(display.getWidth(), display.getHeight(), Bitmap.Config.ARGB_8888));
		SurfaceHolder holder = engine().getSurfaceHolder();
		Field field = BaseSurfaceHolder.class.getDeclaredField("mSurface");
		field.setAccessible(true);
		Surface real = (Surface) field.get(holder);
		field.set(holder, surface);
		try {
			run(millis);
		} finally {
			field.set(holder, real);
		}
		return surface;
	}

	/** A surface whose canvas draws on a bitmap; frames counts the canvases it gave. */
	public static final class BitmapSurface extends Surface {
		final Bitmap bitmap;
		public int frames;

		BitmapSurface(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			frames++;
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}
	}

	/** The host's side of the connection: keeps the engine it is given. */
	final class Connection extends IWallpaperConnection.Stub {
		@Override
		public void attachEngine(IWallpaperEngine engine, int displayId) {
			engineBinder = engine;
		}

		@Override
		public void engineShown(IWallpaperEngine engine) {
		}

		@Override
		public ParcelFileDescriptor setWallpaper(String name) {
			return null;
		}

		@Override
		public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
		}

		@Override
		public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {
		}
	}
}
