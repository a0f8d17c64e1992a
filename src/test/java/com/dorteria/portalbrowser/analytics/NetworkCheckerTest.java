/*
 * Drives NetworkChecker with no active network, both through BrowserActivity's start and directly
 * on a bare Activity. The tests check the failure dialog's text and buttons, and that Retry checks
 * again and loads the home page once the network is back. They also check that only one dialog
 * shows at a time, that Cancel and back each report false, and that without a callback a toast
 * appears when dialogs are on and nothing appears when they are off.
 */
package com.dorteria.portalbrowser.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.dorteria.portalbrowser.R;
import com.dorteria.portalbrowser.config.AppConfig;
import com.dorteria.portalbrowser.ui.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {
    private ConnectivityManager connectivity;
    private NetworkInfo network;

    @Before
    public void networkOff() {
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network is saved before it is cleared, so a test can restore it to make a
        // retry succeed.
        network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs whatever the click queued there before the test checks its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startWithoutNetworkOffersRetryThatLoadsHomePage() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);

        assertEquals(activity.getString(R.string.network_fail_dialog_title),
                shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.network_fail_dialog_message),
                shadowOf(dialog).getMessage().toString());
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The check at start failed, so nothing has been loaded yet.
        assertNull(shadowOf(webView).getLastLoadedUrl());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network restored, Retry reports true to BrowserActivity.onResult, whose new
        // check now passes and loads the page.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(AppConfig.getHomePageUrl(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void oneDialogAtATimeAndCancelOrBackReportFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();

        assertFalse(NetworkChecker.checkNetwork(activity, true, results::add, false));
        // A second check while the first dialog is still up adds no dialog.
        NetworkChecker.checkNetwork(activity, true, results::add, false);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        NetworkChecker.checkNetwork(activity, true, results::add, false);
        // Once Cancel has closed the first dialog, a new check may show another.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // cancel() stands in for the back key here, and it must report false just as Cancel did.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, false), results);
    }

    @Test
    public void withoutCallbackToastOrNothingWhenDialogOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With the dialog flag off and no callback, the check fails silently.
        assertFalse(NetworkChecker.checkNetwork(activity, false, null, true));
        assertEquals(0, ShadowToast.shownToastCount());

        // With dialogs on but no callback, a toast carrying the dialog's message takes the
        // dialog's place.
        assertFalse(NetworkChecker.checkNetwork(activity, true, null, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.network_fail_dialog_message),
                ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
