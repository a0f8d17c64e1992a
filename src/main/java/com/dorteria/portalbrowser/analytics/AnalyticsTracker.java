package com.dorteria.portalbrowser.analytics;

import android.content.Context;

/**
 * One tracker for the process. It hands each call, off the UI thread, to its delegate, the
 * sender. The analytics service is not part of this build: NullAnalyticsTracker stands in for
 * it, and the tasks' log lines show each call.
 */
public class AnalyticsTracker {
	private static AnalyticsTracker instance = null;

	AnalyticsTracker delegate;

	AnalyticsTracker(Context context) {
	}

	public static synchronized AnalyticsTracker getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsTracker(context);
			instance.delegate = new NullAnalyticsTracker(context);
		}
		return instance;
	}

	public void trackPageView(String name) {
		new TrackPageViewTask(this, name).execute();
	}

	public void trackEvent(String category, String action, String label, int value) {
		new TrackEventTask(this, category, action, label, value).execute();
	}
}
