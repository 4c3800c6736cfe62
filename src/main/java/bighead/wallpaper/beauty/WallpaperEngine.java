/*
 * Runs one live-wallpaper engine. It picks a picture, decodes it scaled to cover the screen, and
 * paints it shifted horizontally by the launcher scroll offset, with petal sprites on top when
 * enabled. The bitmap, matrix and sprite set live in static fields of Wallpaper, so every engine
 * shares them. Visibility, surface and offset callbacks call updateImage and then drawFrame.
 * drawFrame reposts itself through FrameRunnable on the wallpaper handler every 40 ms while
 * visible, and preference changes are fed back into Wallpaper's settings.
 */
package bighead.wallpaper.beauty;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;

import bighead.wallpaper.picture.PictureSelector;
import cn.elrimex.adsUtils.registry.AdsManager;
import cn.elrimex.sprite.SpriteManager;
import cn.elrimex.utils.LogUtil;

class WallpaperEngine extends WallpaperService.Engine implements
		SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Width of the picture as drawn, in screen pixels; drawImage uses it to compute how far the
	 * picture can scroll.
	 */
	private float imageWidth;

	/**
	 * One runnable is reused for every repost, so removeCallbacks can cancel whichever frame is
	 * pending.
	 */
	private final Runnable drawer;

	/**
	 * The engine's own visibility.
	 */
	private boolean visible;

	/**
	 * Time of the last picture pick, compared against Wallpaper.refreshInterval.
	 */
	private long lastPickTime;

	final Wallpaper wallpaper;
	/**
	 * Launcher scroll fraction from 0 at the leftmost page to 1 at the rightmost.
	 */
	private float offsetX;
	private int screenWidth;
	private int screenHeight;

	WallpaperEngine(Wallpaper wallpaper) {
		// A qualified super call is required because Engine is an inner class of WallpaperService.
		wallpaper.super();
		drawer = new FrameRunnable(this);
		this.wallpaper = wallpaper;
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2.0F);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStyle(Paint.Style.STROKE);

		// The sprite manager is created once and then shared by every later engine.
		if (Wallpaper.spriteManager == null) {
			Wallpaper.spriteManager = new SpriteManager();
			Wallpaper.spriteManager.initSprites();
		}
		LogUtil.logVerbose("wallpaper", "init engine");
	}

	/**
	 * Returns the smallest uniform scale that makes the bitmap cover the screen. It first fits the
	 * height, and switches to fitting the width if the result is still too narrow. Example: an
	 * 800x1200 bitmap on a 1080x1920 screen gives 1920/1200 = 1.6, which is 1280 wide and at least
	 * 1080, so 1.6 is returned.
	 */
	private float fitScale(Bitmap bitmap) {
		float targetWidth = this.screenWidth;
		float targetHeight = this.screenHeight;
		float bitmapWidth = bitmap.getWidth();
		float bitmapHeight = bitmap.getHeight();
		float scale = targetHeight / bitmapHeight;
		if (scale * bitmapWidth < targetWidth) {
			scale = targetWidth / bitmapWidth;
		}
		return scale;
	}

	/**
	 * Decodes the resource in two passes: a bounds-only pass reads its size, then a full decode
	 * lets BitmapFactory resize it through a density ratio so it covers width x height. Resets the
	 * shared matrix, which stays identity unless the fallback path sets it.
	 */
	private Bitmap loadScaledBitmap(Context context, int resource,
			int width, int height) {
		Bitmap bitmap = null;
		Wallpaper.matrix = new Matrix();
		BitmapFactory.Options options = new BitmapFactory.Options();
		Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
				+ context.getPackageName() + "/" + resource);

		// In this mode the decode returns no pixels, only outWidth and outHeight.
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		Log.v("wallpaper", "target width " + width + " height "
				+ height);
		Log.v("wallpaper", "bitmap width " + options.outWidth
				+ " height " + options.outHeight);
		float scaleX = width / (float) options.outWidth;
		float scaleY = height / (float) options.outHeight;
		// The larger ratio is kept so both dimensions are covered and the other one is cropped.
		// Example: a 720x1280 target and a 1000x1000 image give 0.72 and 1.28, so the scale is
		// 1.28.
		float scale = scaleX > scaleY ? scaleX : scaleY;
		Log.v("wallpaper", "scale is " + scale);

		options.inJustDecodeBounds = false;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
			options.inPreferQualityOverSpeed = true;
		}
		options.inScaled = true;
		// Decoding from density 240 to scale*240 makes BitmapFactory resize by scale, and the +0.5
		// rounds the result. With scale 1.28 the target density is 307, which gives an actual
		// factor of about 1.279.
		options.inDensity = 240;
		options.inTargetDensity = (int) ((scale * 240) + 0.5f);

		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in, null, options);
			// The matrix is still identity here, so the decoded width is the drawn width.
			this.imageWidth = bitmap.getWidth();
		} catch (IOException e2) {
			e2.printStackTrace();
		} catch (Exception | OutOfMemoryError ex) {
			// If the scaled decode throws or runs out of memory, the image is decoded again at its
			// source size and scaled with the shared matrix, so imageWidth becomes the width after
			// that matrix scale.
			ex.printStackTrace();
			Log.v("wallpaper", "bitmap create scale fail, ori bitmap will create");
			// Turning off density scaling keeps the bitmap at its source pixel size.
			options.inScaled = false;
			try (InputStream in = context.getContentResolver().openInputStream(uri)) {
				bitmap = BitmapFactory.decodeStream(in, null, options);

				float fallbackScale = fitScale(bitmap);
				Wallpaper.matrix.setScale(fallbackScale, fallbackScale);
				this.imageWidth = fallbackScale * bitmap.getWidth();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}

		return bitmap;
	}

	/**
	 * Chooses which picture to show and loads it into the shared bitmap slot when that slot is
	 * empty.
	 */
	private void updateImage() {
		synchronized (Wallpaper.lock){
			Wallpaper.isAnimationOff();
		}

		// A new index is picked when no bitmap exists yet, when wallpaper.selectionChanged forces a
		// pick, or when refreshInterval ms have passed since the last pick.
		if ((Wallpaper.currentBitmap == null) || (wallpaper.selectionChanged || (SystemClock.elapsedRealtime() - this.lastPickTime > Wallpaper.refreshInterval))) {
			wallpaper.selectionChanged = false;
			this.lastPickTime = SystemClock.elapsedRealtime();

			int new_idx = PictureSelector.pickRandomSelected(imageIndex);
			// If the selector returns the same index, the current bitmap is kept and nothing is
			// reloaded.
			if (new_idx != this.imageIndex) {
				this.imageIndex = new_idx;
				if (Wallpaper.currentBitmap != null) {
					// The old bitmap is recycled before being dropped, so its pixel memory is
					// freed before the next decode.
					Wallpaper.currentBitmap.recycle();
					System.gc();
				}
				Wallpaper.currentBitmap = null;
			}
			LogUtil.logVerbose("wallpaper", "current idx"
					+ this.imageIndex);
		}
		// Because this only runs while the slot is empty, each picture is decoded once until it is
		// replaced.
		if (Wallpaper.currentBitmap == null) {
			int girl_res = PictureSelector.getResId(this.imageIndex);

			Wallpaper.currentBitmap = loadScaledBitmap(this.wallpaper,
					girl_res, this.screenWidth, this.screenHeight);

			Log.v("wallpaper", "mBitmap.getWidth() "
					+ Wallpaper.currentBitmap.getWidth());
			Log.v("wallpaper", "mImageWidth " + this.imageWidth);
		}
	}

	private void drawPetals(Canvas canvas) {
		if (Wallpaper.flowersEnabled) {
			Wallpaper.spriteManager.updateSprites();
			Wallpaper.spriteManager.drawSprites(canvas, this.paint);
		}
	}

	private void drawImage(Canvas canvas) {
		canvas.save();

		// Scrolls left by offsetX of the overflow. Example: imageWidth 1280, screenWidth 720 and
		// offset 0.5 give a shift of -280.
		float shift = -(this.offsetX * (this.imageWidth - this.screenWidth));

		canvas.translate(shift, 0.0F);
		canvas
				.drawBitmap(Wallpaper.currentBitmap, Wallpaper.matrix,
						this.paint);
		canvas.restore();

	}

	/**
	 * Paints one frame and schedules the next. The unlock is in finally, so the surface is posted
	 * even if drawing throws.
	 */
	void drawFrame() {
		SurfaceHolder surfaceHolder = getSurfaceHolder();
		Canvas canvas = null;
		try {
			canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				drawImage(canvas);
				if(!Wallpaper.isAnimationOff()){
					drawPetals(canvas);
					drawUnderlay(canvas);
					drawOverlay(canvas);
				}
			}
		} finally {
			if (canvas != null) {
				surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
		if(!Wallpaper.isAnimationOff()){
			// Removing before posting keeps at most one pending frame however many callers trigger
			// drawFrame; while not visible nothing is posted, and the loop ends.
			this.wallpaper.handler.removeCallbacks(this.drawer);
			if(this.visible){
				this.wallpaper.handler.postDelayed(this.drawer, 40L);
			}
		}
	}

	/**
	 * Empty here; drawFrame calls it after the petals and the underlay.
	 */
	void drawOverlay(Canvas canvas) {
	}

	void drawUnderlay(Canvas canvas) {
	}

	/**
	 * Registers for preference changes, enables touch events, reads the display size once and
	 * loads the first picture before any frame is drawn.
	 */
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);
		if(!isPreview()){
			com.umeng.a.a.b(this.wallpaper);
		}
		this.wallpaper
				.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
				.registerOnSharedPreferenceChangeListener(this);
		setTouchEventsEnabled(true);
		WindowManager wm = (WindowManager)this.wallpaper.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		this.screenWidth = display.getWidth();
		this.screenHeight = display.getHeight();
		LogUtil.logVerbose("wallpaper", "on create engine " + screenWidth
				+ " " + screenHeight);
		updateImage();
	}

	/**
	 * Stops the frame loop and unregisters the listener registered in onCreate.
	 */
	public void onDestroy() {
		super.onDestroy();
		//友盟
		if(!isPreview()){
			com.umeng.a.a.a(this.wallpaper);
		}
		this.wallpaper.handler.removeCallbacks(this.drawer);
		this.wallpaper
				.getSharedPreferences("wallpaper", Context.MODE_PRIVATE)
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Only the horizontal offset is kept; a picture that is due is picked, and the frame is redrawn
	 * at once so scrolling tracks the gesture.
	 */
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
			float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		this.offsetX = xOffset;
		updateImage();
		drawFrame();
	}

	/**
	 * Reloads only the setting whose key changed and ignores other keys. For the picture list it
	 * rebuilds the selector and sets wallpaper.selectionChanged, so the next updateImage picks anew
	 * without waiting for the interval.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		if (key.equals("setting_time_gap")) {
			LogUtil.logVerbose("wallpaper", "update time gap");
			Wallpaper.refreshInterval = wallpaper.loadTimeGap();
		} else if (key.equals("girls")) {
			LogUtil.logVerbose("wallpaper", "update girls array");
			PictureSelector.init(wallpaper);
			this.wallpaper.selectionChanged = true;
		} else if (key.equals("setting_enable_flowers")) {
			this.wallpaper.loadFlowersSetting();
		} else if (key.equals("setting_enable_sprite")) {
			this.wallpaper.loadSpriteSetting();
		} else if (key.equals("setting_battery_protect")) {
			this.wallpaper.loadBatteryProtect();
		}
	}

	/**
	 * Reloads the picture if one is due and redraws after the surface size or format changes.
	 */
	public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
		super.onSurfaceChanged(surfaceHolder, format, width, height);
		updateImage();
		drawFrame();
	}

	public void onSurfaceCreated(SurfaceHolder holder) {
		super.onSurfaceCreated(holder);
	}

	public void onSurfaceDestroyed(SurfaceHolder holder) {
		super.onSurfaceDestroyed(holder);
		// Clearing visibility stops a frame that is already running from reposting itself.
		this.visible = false;
		this.wallpaper.handler.removeCallbacks(this.drawer);
	}

	private int imageIndex = -1;
	/**
	 * Last pointer position for the tracked action, reset to -1 by any other action.
	 */
	private float touchX = -1.0F;
	private float touchY = -1.0F;
	private final Paint paint = new Paint();

	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			touchX = event.getX();
			touchY = event.getY();
		} else {
			touchX = -1.0F;
			touchY = -1.0F;
		}
		super.onTouchEvent(event);
	}

	/**
	 * Showing the wallpaper refreshes the picture if one is due and draws, which restarts the loop
	 * through drawFrame's repost; hiding cancels the pending frame. Ads are hidden while the
	 * wallpaper is visible and shown while it is hidden.
	 */
	public void onVisibilityChanged(boolean visible) {
		this.visible = visible;
		if (visible) {
			updateImage();
			drawFrame();

			AdsManager.getInstance().hideAds(wallpaper);
		} else {
			this.wallpaper.handler.removeCallbacks(this.drawer);

			AdsManager.getInstance().displayAds(wallpaper);
		}
	}

}
