/*
 * Caches the default display's width and height in static fields, filling both from the app-wide
 * context the first time either one reads as zero.
 */
package cn.elrimex.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import cn.elrimex.activities.App;

public class ScreenUtil {
	private static int screenWidth;
	private static int screenHeight;
	
	public static int getScreenHeight() {
		if (screenHeight == 0)
			updateScreenSize();
		return screenHeight;
	}
	
	public static int getScreenWidth() {
		if (screenWidth == 0)
			updateScreenSize();
		return screenWidth;
	}
	
	/**
	 * Call this again to refresh after the display size changes, since the getters only re-read
	 * when a cached value is zero.
	 */
	public static void updateScreenSize() {
		Display display = ((WindowManager)App.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();
	}
}
