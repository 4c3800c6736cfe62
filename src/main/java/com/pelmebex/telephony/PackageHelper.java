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
			installed = new HashSet<String>();
			for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
				installed.add(info.packageName);
			}
		}
		return installed.contains(packageName);
	}
}
