package com.dorteria.portalbrowser.config;

/**
 * Fixed settings of this build.
 */
public class AppConfig {
	/**
	 * The distribution channel, sent as the label of market views.
	 */
	public static String getChannel() {
		return "official";
	}

	public static String getHomePageUrl() {
		return "http://m.dorteria.com";
	}
}
