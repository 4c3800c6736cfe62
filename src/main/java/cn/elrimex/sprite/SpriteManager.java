/*
 * Builds and runs two groups of ten petal sprites, each group animated with frames cut from its
 * own sprite-sheet resource. initSprites must run first, because it creates the lists that
 * updateSprites and drawSprites iterate. The engine calls updateSprites and then drawSprites once
 * per frame.
 */
package cn.elrimex.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import bighead.wallpaper.beauty.R;
import cn.elrimex.activities.App;

import java.util.ArrayList;

public class SpriteManager {
	private ArrayList firstSprites;
	private int firstCount;
	private ArrayList secondSprites;
	private int secondCount;
	
	/**
	 * Cuts the sheet into row-major cells of rectWidth x rectHeight and skips cells at or beyond
	 * totalRects. A 7x7 grid with 45 frames fills indices 0 to 44 and ignores the last four cells.
	 */
	private Bitmap[] splitBitmap(Bitmap src, int totalRects, int columns, int rows,
			float rectWidth, float rectHeight) {
		Bitmap[] result = new Bitmap[totalRects];
		for (int i = 0; i < rows; ++i) {
			int offset = columns * i;
			for (int j = 0; j < columns; ++j) {
				int idx = offset + j;
				if (idx < totalRects) {
					result[idx] = Bitmap.createBitmap(src, (int) (j * rectWidth),
							(int) (i * rectHeight), (int) rectWidth,
							(int) rectHeight);
				}
			}
		}
		return result;
	}

	public void initSprites() {
		//花瓣1
		firstCount = 10;
		firstSprites = new ArrayList(firstCount);
		Resources res = App.getInstance().getResources();
		Bitmap spritesheet_content = BitmapFactory.decodeResource(res,
				R.drawable.sakura1_2);
		float rect_width = 35f;
		float rect_height = 35f;
		// All sprites in a group share this one frames array, so the frame bitmaps are not
		// duplicated per sprite.
		Bitmap[] frames = splitBitmap(spritesheet_content, 45, 7, 7,
				rect_width, rect_height);

		for (int i = 0; i < firstCount; i++) {
			firstSprites.add(new PetalSprite(frames, rect_width, rect_height));
		}
		
		//花瓣2
		secondCount = 10;
		secondSprites = new ArrayList(secondCount);
		spritesheet_content = BitmapFactory.decodeResource(res,
				R.drawable.sakura1_3);
		frames = splitBitmap(spritesheet_content, 45, 7, 7,
				rect_width, rect_height);

		for (int i = 0; i < secondCount; i++) {
			secondSprites.add(new PetalSprite(frames, rect_width, rect_height));
		}
	}

	public void drawSprites(Canvas canvas, Paint paint) {
		// Petals are drawn at alpha 170 of 255, and alpha is set back to opaque afterwards because
		// the engine reuses this paint for the picture.
		paint.setAlpha(170);
		for (Object obj : firstSprites) {
			((PetalSprite)obj).draw(canvas, paint);
		}
		for (Object obj : secondSprites) {
			((PetalSprite)obj).draw(canvas, paint);
		}
		paint.setAlpha(255);
	}

	public void updateSprites() {
		for (Object obj : firstSprites) {
			((PetalSprite)obj).update();
		}
		for (Object obj : secondSprites) {
			((PetalSprite)obj).update();
		}
	}
}
