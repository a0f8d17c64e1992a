/*
 * Checks that calls made through Analytics and through the tracker reach the sender in call order.
 * It does this by reading the log lines the sender writes under the AnalyticsUtils tag.
 */
package com.dorteria.portalbrowser.analytics;

import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;

import com.dorteria.portalbrowser.config.AppConfig;
import com.dorteria.portalbrowser.ui.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eventsAndPageViewsReachTheSender() throws Exception {
        Analytics.trackMarketView("Home");
        // The test expects the second market view of the same name to log value 2 and the first to
        // log value 1, with the build's channel as the label.
        Analytics.trackMarketView("Home");
        Analytics.trackClick("Menu", "About", 3);
        AnalyticsTracker.getInstance(BaseApplication.getAppContext()).trackPageView("Start");

        // The tasks run in order off the UI thread: once this one has run, all have.
        FutureTask<Void> sent = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(sent);
        // The ten-second limit makes a stuck sender fail the test with a timeout instead of
        // hanging it.
        sent.get(10, TimeUnit.SECONDS);
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsUtils")) {
            logged.add(item.msg);
        }
        String channel = AppConfig.getChannel();
        assertEquals(List.of("iosched Analytics trackEvent: Home / Market / " + channel + " / 1",
                "iosched Analytics trackEvent: Home / Market / " + channel + " / 2",
                "iosched Analytics trackEvent: Menu / Click / About / 3",
                "iosched Analytics trackPageView: Start"), logged);
    }
}
