package com.pelmebex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.pelmebex.constants.Ids;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the push-ad client. The preference helpers keep values plainly in the named
 * preferences file; their last argument is not used.
 */
public class MangoUtils {
	private static MangoUtils instance;
	private static final Random random = new Random();

	public static synchronized MangoUtils getInstance() {
		if (instance == null) {
			instance = new MangoUtils();
		}
		return instance;
	}

	/**
	 * The screen's size in pixels; getValue gives it as width x height.
	 */
	public static class ScreenSize {
		final int width;
		final int height;

		ScreenSize(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public String getValue() {
			return width + "x" + height;
		}
	}

	private static SharedPreferences prefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	public static int getIntPref(Context context, String file, String key, int value, String secret) {
		return prefs(context, file).getInt(key, value);
	}

	public static void putIntPref(Context context, String file, String key, int value, String secret) {
		prefs(context, file).edit().putInt(key, value).commit();
	}

	public static long getLongPref(Context context, String file, String key, long value, String secret) {
		return prefs(context, file).getLong(key, value);
	}

	public static void putLongPref(Context context, String file, String key, long value, String secret) {
		prefs(context, file).edit().putLong(key, value).commit();
	}

	public static boolean getBooleanPref(Context context, String file, String key, boolean value, String secret) {
		return prefs(context, file).getBoolean(key, value);
	}

	public static void putBooleanPref(Context context, String file, String key, boolean value, String secret) {
		prefs(context, file).edit().putBoolean(key, value).commit();
	}

	public static String getStringPref(Context context, String file, String key, String value, String secret) {
		return prefs(context, file).getString(key, value);
	}

	public static void putStringPref(Context context, String file, String key, String value, String secret) {
		prefs(context, file).edit().putString(key, value).commit();
	}

	/** 0 to n - 1. */
	public static int randomInt(int n) {
		return random.nextInt(n);
	}

	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	/**
	 * Serializes the object into the app's files folder under that name.
	 */
	public static void saveObject(Context context, String name, Object object) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)));
			out.writeObject(object);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static ScreenSize getScreenSize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * 0 when offline, 1 on wifi, 2 on any other network.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	/**
	 * The device as the ad server asks for it, with the saved app key, version and channel.
	 */
	public static JSONObject buildDeviceJson(Context context) throws JSONException {
		JSONObject object = new JSONObject();
		object.put("appkey", getStringPref(context, "mangoc", "appkey", "", "12345678"));
		object.put("version", getStringPref(context, "mangoc", "mangocversion", "", "12345678"));
		object.put("channel", getStringPref(context, "mangoc", "mangocchannelid", "", "12345678"));
		object.put("package", context.getPackageName());
		object.put("model", Build.MODEL);
		object.put("os", Build.VERSION.RELEASE);
		object.put("screen", Ids.screenSize);
		object.put("network", getNetworkType(context));
		return object;
	}

	public static JSONObject buildAppInfoJson(Context context, String key, String sdkVersion) {
		JSONObject object = new JSONObject();
		try {
			object.put("appkey", key);
			object.put("sdk", sdkVersion);
			object.put("package", context.getPackageName());
			object.put("model", Build.MODEL);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * The app's external files folder (its files folder when there is none) followed by sub,
	 * created when missing.
	 */
	public String getStorageDir(Context context, String sub) {
		File base = context.getExternalFilesDir(null);
		if (base == null) {
			base = context.getFilesDir();
		}
		File dir = new File(base, sub);
		dir.mkdirs();
		return dir.getPath() + "/";
	}

	/**
	 * Replaces the characters that can't stand in a file name.
	 */
	public static String sanitizePath(String name) {
		return name.replaceAll("[\\\\/:*?\"<>|]", "_");
	}
}
