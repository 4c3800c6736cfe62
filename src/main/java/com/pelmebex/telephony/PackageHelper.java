package com.pelmebex.telephony;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashSet;
import java.util.Set;

public class PackageHelper {
	private static Set<String> installed;

	/**
	 * Forgets the cached package list, so the next check reads it anew.
	 */
	public static void init() {
		installed = null;
	}

	public static boolean isInstalled(Context context, String packageName) {
		if (installed == null) {
			installed = installedPackages(context);
		}
		return installed.contains(packageName);
	}

	/**
	 * The names of the installed packages, read anew.
	 */
	public static HashSet<String> installedPackages(Context context) {
		HashSet<String> names = new HashSet<String>();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			names.add(info.packageName);
		}
		return names;
	}
}
