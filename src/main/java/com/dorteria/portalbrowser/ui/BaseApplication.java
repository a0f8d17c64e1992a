package com.dorteria.portalbrowser.ui;

import android.app.Application;
import android.content.Context;

import com.dorteria.portalbrowser.pushinstall.PreferenceStore;

/**
 * Keeps the application context for code that has none, and sets up the preference store before
 * any activity runs.
 */
public class BaseApplication extends Application {
	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		PreferenceStore.getInstance().init(this);
	}
}
