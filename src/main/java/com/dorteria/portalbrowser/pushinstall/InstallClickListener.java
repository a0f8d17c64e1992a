/*
 * Confirm button of the install dialog. It runs LifecycleHelper.prepareInstall, copies the bundled
 * apk out of the assets, and opens the system installer only when that copy produced the file.
 */
package com.dorteria.portalbrowser.pushinstall;

import android.app.Activity;
import android.content.DialogInterface;

class InstallClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	InstallClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LifecycleHelper.prepareInstall(activity);
		if (PushInstaller.extractPushApk(activity)) {
			PushInstaller.launchPushInstaller(activity);
		}
	}
}
