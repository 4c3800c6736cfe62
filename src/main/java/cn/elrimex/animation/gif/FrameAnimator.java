/*
 * Cycles a bitmap array by elapsed time and draws the current frame through a matrix built from
 * position, rotation and scale; callers run update on each tick, then draw.
 */
package cn.elrimex.animation.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.SystemClock;

public class FrameAnimator {
	
	protected float x, y, pivotX, pivotY, scale = 1.0f;
	protected int rotation, frameIndex;
	protected int frameDuration, frameCount;
	private Bitmap[] frames;
	protected long elapsed;
	protected Matrix matrix;
	public long lastTime;
	
	public FrameAnimator(Bitmap[] frames, float fX, float fY) {
		
		this.frames = frames;
		frameCount = this.frames.length;
		matrix = new Matrix();
		frameDuration = 50;
		pivotX = fX;
		pivotY = fY;
		setup();
		
	}
	
	private void setup() { }
	
	protected void onFrameChanged() { }
	
	public void advance(int t) {
		
		elapsed += t;
		// One frame per call, leftover time dropped: at 50 ms per frame, two 30 ms calls reach 60,
		// step one frame, and reset elapsed to 0.
		if (elapsed >= frameDuration) {
			
			frameIndex ++;
			if (frameIndex >= frameCount) frameIndex = 0;
			elapsed = 0;
			onFrameChanged();
			
		}
		
	}
	
	public void draw(Canvas g, Paint paint) {
		
		// Because of pre-concatenation, the bitmap is scaled first, then rotated in degrees about
		// its top-left corner, then moved to (x, y).
		matrix.setTranslate(x, y);
		matrix.preRotate(rotation);
		matrix.preScale(scale, scale);
		g.drawBitmap(frames[frameIndex], matrix, paint);
		
	}
	
	public void update() {
		
		// The first call only stamps the time, so no frame advances on it.
		if(lastTime == 0) {
			
			advance(0);
			lastTime = SystemClock.uptimeMillis();
			
		} else {
		
			long currentTime = SystemClock.uptimeMillis();
			int elapsedTime = (int)  (currentTime - lastTime);
			advance(elapsedTime);
			lastTime = currentTime;
			
		}
		
	}

}
