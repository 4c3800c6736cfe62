package com.pelmebex.util.api;

/**
 * The ad server's request urls. The server's address is the system property "mango.server".
 */
public class ApiUrls {

	private static String server() {
		return System.getProperty("mango.server", "http://localhost:8350");
	}

	/** The app's ads and push settings. */
	public static String getAppInfoUrl() {
		return server() + "/appinfo";
	}

	/** Registers this install once. */
	public static String getFirstUserUrl() {
		return server() + "/firstuser";
	}

	/** The push asked for when the app's ads gave none to show. */
	public static String getPushUrl() {
		return server() + "/push";
	}

	/** The report of the installed packages. */
	public static String getInstallListUrl() {
		return server() + "/installlist";
	}

	/** The report that an ad's page was opened. */
	public static String getClickUrl() {
		return server() + "/click";
	}
}
