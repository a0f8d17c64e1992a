/*
 * Reports one page name to the tracker's delegate from the AsyncTask background thread. A debug
 * log records success. An exception is caught and logged as a warning with the page name instead
 * of propagating, so a failed report cannot crash the caller.
 */
package com.dorteria.portalbrowser.analytics;

import android.os.AsyncTask;
import android.util.Log;

/**
 * A task to track page view asynchronously.
 */
class TrackPageViewTask extends AsyncTask<Void, Void, Void> {
    final AnalyticsTracker tracker;
    private final String pageName;

    TrackPageViewTask(AnalyticsTracker tracker,
                      String pageName) {
        this.tracker = tracker;
        this.pageName = pageName;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            tracker.delegate.trackPageView(pageName);
            Log.d("AnalyticsUtils", "iosched Analytics trackPageView: " + pageName);
        } catch (Exception e) {
            Log.w("AnalyticsUtils", "iosched Analytics trackPageView error: " + pageName, e);
        }
        return null;
    }
}
