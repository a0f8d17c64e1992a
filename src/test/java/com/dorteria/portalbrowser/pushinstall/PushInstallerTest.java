/*
 * Follows the push app offer that BrowserActivity makes at start. Accepting copies the bundled apk
 * asset to the push folder and starts the system installer on it, and the next resume opens the
 * push activity once the package is present, and only once. The tests also check that the dialog's
 * message follows the unknown-sources setting and that Cancel starts nothing. Finally, an
 * installed push package means no offer is made, and an absent one means no launch.
 */
package com.dorteria.portalbrowser.pushinstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.dorteria.portalbrowser.R;
import com.dorteria.portalbrowser.ui.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PushInstallerTest {

    private static void installPush(Context context) {
        PackageInfo info = new PackageInfo();
        // Registering this package name with the shadow package manager is how the tests make the
        // push app count as installed.
        info.packageName = "com.dorteria.cnjpush";
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installCopiesApkAndOpensPushActivityOnReturn() throws Exception {
        ActivityController<BrowserActivity> controller =
                Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        assertEquals(activity.getString(R.string.push_install_dialog_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        click(AlertDialog.BUTTON_POSITIVE);
        File apk = new File(LifecycleHelper.getFilePath(activity, "CNJPush.apk"));
        // The copy must match the asset byte for byte.
        assertArrayEquals(activity.getAssets().open("push/CNJPush.apk").readAllBytes(),
                Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        // ACTION_VIEW with a file URI and the package-archive MIME type is the form that hands an
        // apk to the system installer.
        assertEquals("application/vnd.android.package-archive", install.getType());

        installPush(activity);
        // Pausing and then resuming runs onResume, which calls launchPushActivity.
        controller.pause().resume();
        assertEquals(new ComponentName("com.dorteria.cnjpush", "com.dorteria.cnjpush.PushActivity"),
                shadowOf(activity).getNextStartedActivity().getComponent());
        controller.pause().resume();
        // A second resume starts nothing, because the launch after an install happens once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void messageFollowsUnknownSourcesSetting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PushInstaller.showInstallDialog(activity);
        // Unknown sources are off by default, so the message asks the user to allow them first.
        assertEquals(activity.getString(R.string.push_install_dialog_message_add_unknow_source),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Android hands this moved setting on from System to Secure; Robolectric keeps it where asked.
        Settings.System.putInt(activity.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 1);
        PushInstaller.showInstallDialog(activity);
        assertEquals(activity.getString(R.string.push_install_dialog_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void cancelStartsNothing() {
        ActivityController<BrowserActivity> controller =
                Robolectric.buildActivity(BrowserActivity.class).setup();

        click(AlertDialog.BUTTON_NEGATIVE);
        // After Cancel, even a resume starts no activity.
        controller.pause().resume();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void packageAbsentOpensNoPushActivityAndPresentSkipsTheOffer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Setting the pending flag by hand shows that the launch also needs the package to be
        // installed.
        PushInstaller.installPending = true;
        PushInstaller.launchPushActivity(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());

        installPush(activity);
        Robolectric.buildActivity(BrowserActivity.class).setup();
        // With the package already present, BrowserActivity's start shows no dialog, so no install
        // offer is made.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
