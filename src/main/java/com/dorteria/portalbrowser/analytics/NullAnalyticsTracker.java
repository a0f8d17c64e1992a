package com.dorteria.portalbrowser.analytics;

import android.content.Context;

/**
 * Sample implementation of a {@link AnalyticsTracker} which does nothing.
 */
class NullAnalyticsTracker extends AnalyticsTracker {

    /* package */ NullAnalyticsTracker(Context context) {
        super(context);
    }

	/**
	 * Both calls are no-ops, so nothing is recorded or sent.
	 */
	@Override
	public void trackPageView(String name) {

	}

	@Override
	public void trackEvent(String category, String action, String label, int value) {

	}
}
