package com.dorteria.portalbrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.Button;

import com.dorteria.portalbrowser.ui.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command: Robolectric, the host here, creates the application and then the
 * launcher activity, as Android does, and this prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        System.out.println("Title bar: [" + ((Button) activity.findViewById(R.id.portal)).getText() + "]");
        System.out.println("Page: " + shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
    }
}
