package com.pelmebex.constants;

public class Ids {
	/** The screen size, as MangoUtils.getScreenSize gives it. */
	public static String screenSize;
}
