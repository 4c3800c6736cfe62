/*
 * Wraps drawFrame so the engine can post and cancel it as one handler callback.
 */
package bighead.wallpaper.beauty;

final class FrameRunnable implements Runnable {
	final WallpaperEngine engine;
	
	FrameRunnable(WallpaperEngine engine) {
		this.engine = engine;
	}

	@Override
	public void run() {
		engine.drawFrame();
	}
}
