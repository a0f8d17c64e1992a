package com.dorteria.portalbrowser.pushinstall;

import android.app.Activity;
import android.content.Context;

import java.io.File;

/**
 * The push apk is copied to the push folder of the app's external files, which the system
 * installer can read.
 */
public class LifecycleHelper {

	public static String getFilePath(Context ctx, String fileName) {
		return ctx.getExternalFilesDir(null) + "/push/" + fileName;
	}

	/**
	 * Makes the push folder, without which the copy fails.
	 */
	public static void prepareInstall(Activity activity) {
		new File(getFilePath(activity, "")).mkdirs();
	}
}
