package bighead.wallpaper.beauty;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Lets only digits into the time-gap field, since the service reads it as whole minutes.
 */
final class TimeGapKeyListener extends NumberKeyListener {

	private static final char[] DIGITS = "0123456789".toCharArray();

	final WallpaperSettings settings;

	TimeGapKeyListener(WallpaperSettings settings) {
		this.settings = settings;
	}

	@Override
	protected char[] getAcceptedChars() {
		return DIGITS;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_NUMBER;
	}
}
