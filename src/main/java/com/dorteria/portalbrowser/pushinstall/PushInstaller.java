/*
 * Offers to install a bundled push apk when its package is missing, then opens its activity after
 * the install. showInstallDialog picks its message from the unknown-sources setting. Its confirm
 * button extracts the asset to a local file and launchPushInstaller hands that file to the system
 * installer, setting installPending. A later call to launchPushActivity consumes that flag and, if
 * the package is now present, starts its activity. The static installPending flag is the only
 * state linking these steps.
 */
package com.dorteria.portalbrowser.pushinstall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.provider.Settings;

import com.dorteria.portalbrowser.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PushInstaller {

	/**
	 * This is set only after the installer activity was started. launchPushActivity clears it on
	 * first use, so repeated calls launch at most once per install.
	 */
	public static boolean installPending = false;

	public static void showInstallDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(R.string.push_install_dialog_title);
		// A value of 1 means installs from outside the market are allowed. Any other value,
		// including the default 0 when the setting is absent, selects the alternative message.
		if (Settings.System.getInt(activity.getContentResolver(),
				Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1) {
			builder.setMessage(R.string.push_install_dialog_message);
		} else {
			builder.setMessage(R.string.push_install_dialog_message_add_unknow_source);
		}

		builder.setPositiveButton(activity.getString(R.string.confirm),
				new InstallClickListener(activity));
		builder.setNegativeButton(activity.getString(R.string.cancel),
				new CancelClickListener());
		builder.setOnCancelListener(new InstallCancelListener());

		try {
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isPushInstalled(Context ctx) {
		return isPackageInstalled(ctx, "com.dorteria.cnjpush");
	}

	public static boolean isPackageInstalled(Context ctx, String pkgName) {
		// found stays true unless getPackageInfo throws NameNotFoundException. Other exceptions
		// propagate to the caller.
		boolean found = true;
		PackageManager pm = ctx.getPackageManager();
		try {
			pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			found = false;
		}
		return found;
	}

	public static void launchPushInstaller(Activity ctx) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		File file = new File(LifecycleHelper.getFilePath(ctx, "CNJPush.apk"));
		// If extraction left no file, nothing is launched and the pending flag is cleared.
		if (file.exists()) {
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			ctx.startActivity(intent);
			installPending = true;
		} else {
			installPending = false;
		}
	}

	/*
	 * Copies the bundled push apk from the assets to a local file.
	 */
	public static boolean extractPushApk(Context ctx) {
		AssetManager assetManager = ctx.getAssets();
		File file = new File(LifecycleHelper.getFilePath(ctx, "CNJPush.apk"));
		InputStream inputStream = null;
		FileOutputStream fos = null;
		try {
			inputStream = assetManager.open("push/CNJPush.apk");
			BufferedInputStream bis = new BufferedInputStream(inputStream);

			// An existing copy is deleted and recreated so that the write starts from an empty
			// file.
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}

			fos = new FileOutputStream(file);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			int len;
			byte[] b = new byte[1024];

			// Copies in chunks of up to 1024 bytes until read returns -1 at the end of the asset.
			// For example, a 2500-byte asset takes three writes: 1024, 1024 and 452 bytes.
			while ((len = bis.read(b, 0, 1024)) != -1) {
				bos.write(b, 0, len);
			}
			bos.flush();
			fos.close();
			bos.close();
			inputStream.close();
			bis.close();

			// Success is judged only by the file existing after the copy. An IOException at any
			// step skips this and falls through to return false.
			return file.exists();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes what an IOException left open; a second close does nothing.
			try {
				if (inputStream != null) inputStream.close();
				if (fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return false;
	}

	public static boolean ensurePushInstalled(Activity activity) {
		if (!isPushInstalled(activity)) {
			showInstallDialog(activity);
			// True means the package was missing and the dialog was shown; false means it is
			// already installed and nothing was done.
			return true;
		}
		return false;
	}

	public static void launchPushActivity(Activity activity) {
		if (installPending) {
			installPending = false;
			if (isPushInstalled(activity)) {
				Intent i = new Intent(Intent.ACTION_VIEW, null);
				i.setComponent(new ComponentName("com.dorteria.cnjpush",
						"com.dorteria.cnjpush.PushActivity"));
				// NEW_TASK starts the push activity in its own task, and RESET_TASK_IF_NEEDED
				// brings that task to its root state if it already exists.
				i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(i);
			}
		}
	}

}
