/*
 * Sends one event to the tracker's delegate from the AsyncTask background thread, so the caller
 * does not wait for delivery. Success is logged at debug level with category, action, label and
 * value. Any exception is caught and logged as a warning with the same four values, so it never
 * reaches the caller.
 */
package com.dorteria.portalbrowser.analytics;

import android.os.AsyncTask;
import android.util.Log;

class TrackEventTask extends AsyncTask<Void, Void, Void> {
    final AnalyticsTracker tracker;
    private final String category;
    private final String action;
    private final String label;
    private final int value;

    TrackEventTask(AnalyticsTracker tracker,
                   String category, String action, String label,
                   int value) {
        this.tracker = tracker;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            tracker.delegate.trackEvent(category, action, label, value);
            Log.d("AnalyticsUtils",
                    "iosched Analytics trackEvent: " + category + " / " + action + " / "
                            + label + " / " + value);
        } catch (Exception e) {
            Log.w("AnalyticsUtils",
                    "iosched Analytics trackEvent error: " + category + " / " + action + " / "
                            + label + " / " + value, e);
        }
        // Nothing is passed on to onPostExecute.
        return null;
    }
}
