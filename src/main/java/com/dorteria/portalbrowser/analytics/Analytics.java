package com.dorteria.portalbrowser.analytics;

import com.dorteria.portalbrowser.config.AppConfig;
import com.dorteria.portalbrowser.ui.BaseApplication;

/**
 * Helper class for sending analytics tracking events when certain things happen
 * in the UI.
 */
public class Analytics {
    /**
     * Counts market views in this process: the first call sends 1, the next 2.
     */
    private static int pageCount = 0;

	/**
	 * Track a market event for the given page name.
	 */
	public static void trackMarketView(String pageName) {
		// The channel goes in as the label and the running count as the value.
		AnalyticsTracker.getInstance(BaseApplication.getAppContext())
				.trackEvent(pageName, "Market", AppConfig.getChannel(), ++pageCount);
	}

	/*
	 * Track an event for the given label
	 */
	public static void trackClick(String category, String label, int value) {
		AnalyticsTracker.getInstance(BaseApplication.getAppContext())
				.trackEvent(category, "Click", label, value);
	}
}
