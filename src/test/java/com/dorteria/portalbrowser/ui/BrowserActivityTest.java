/*
 * Checks BrowserActivity with the default network. The start shows the Portal button and loads the
 * home page, and the preference store keeps the strings and booleans put into it. The portal menu
 * loads the URL of the chosen item and sends a click event to the tracker.
 */
package com.dorteria.portalbrowser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupMenu;

import com.dorteria.portalbrowser.R;
import com.dorteria.portalbrowser.config.AppConfig;
import com.dorteria.portalbrowser.pushinstall.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void startShowsPortalButtonAndLoadsHomePage() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();

        assertEquals("Portal", ((Button) activity.findViewById(R.id.portal)).getText().toString());
        assertEquals(AppConfig.getHomePageUrl(),
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void preferenceStoreSetUpByTheAppKeepsWhatIsPut() {
        // No init call is made here, because the test relies on the application's onCreate having
        // set the store up.
        PreferenceStore store = PreferenceStore.getInstance();

        // Each put is expected to report success by returning true.
        assertTrue(store.putString("home", "http://m.naver.com"));
        assertTrue(store.putBoolean("pushOffered", true));
        assertEquals("http://m.naver.com", store.getString("home", null));
        assertTrue(store.getBoolean("pushOffered", false));
    }

    @Test
    public void portalMenuLoadsChosenStartPage() throws Exception {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);

        activity.findViewById(R.id.portal).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        // The portal menu resource is expected to hold sixteen items.
        assertEquals(16, popup.getMenu().size());

        // Item clicks go through the listener the popup holds, just as a tap on an item would.
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.naver));
        assertEquals("http://m.naver.com", shadowOf(webView).getLastLoadedUrl());

        listener.onMenuItemClick(popup.getMenu().findItem(R.id.dorteria));
        // The item with id dorteria leads back to the configured home page.
        assertEquals(AppConfig.getHomePageUrl(), shadowOf(webView).getLastLoadedUrl());
        // The tracker's tasks run in order: once this one has run, the click has been sent.
        FutureTask<Void> sent = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(sent);
        sent.get(10, TimeUnit.SECONDS);
        // Only the first logged line is compared, and it is expected to be a WebViewUrlTitlebar
        // click event with value 0.
        assertEquals("iosched Analytics trackEvent: WebViewUrlTitlebar / Click / ACMEWORKS / 0",
                ShadowLog.getLogsForTag("AnalyticsUtils").get(0).msg);
    }
}
