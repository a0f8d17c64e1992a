/*
 * A lazily created singleton around one private SharedPreferences file named after Build.DEVICE.
 * init must run before any get or put, because prefs stays null until then and every accessor
 * would throw a NullPointerException.
 */
package com.dorteria.portalbrowser.pushinstall;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

public class PreferenceStore {

	private static PreferenceStore instance = null;

	private PreferenceStore() {
	}

	public static PreferenceStore getInstance() {
		if (instance == null) {
			instance = new PreferenceStore();
		}
		return instance;
	}

	private SharedPreferences prefs;

	public void init(ContextWrapper ctx) {
		prefs = ctx.getSharedPreferences(Build.DEVICE, Context.MODE_PRIVATE);
	}

	public boolean putString(String key, String value) {
		Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes synchronously and returns whether the write reached storage, and both put
		// methods pass that result back.
		return editor.commit();
	}

	public boolean putBoolean(String key, boolean value) {
		Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

}
