/*
 * Reads and writes string values in the private preferences file Const.PREF_FILE, reopening it
 * through Const.CONTEXT on every call and clearing the static reference afterwards.
 */
package com.dm.eureka_single_topic_sandd.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {

	private static SharedPreferences sharedPreferences = null;

	public static void openPref() {
		sharedPreferences = Const.CONTEXT.getSharedPreferences(Const.PREF_FILE, Context.MODE_PRIVATE);
	}

	public static String getValue(String key, String defaultValue) {
		openPref();
		String val = sharedPreferences.getString(key, defaultValue);
		sharedPreferences = null;
		return val;
	}

	public static void setValue(String key, String value) {
		openPref();
		SharedPreferences.Editor prefsPrivateEditor = sharedPreferences.edit();
		prefsPrivateEditor.putString(key, value);
		// commit writes synchronously, so the value is stored before setValue returns.
		prefsPrivateEditor.commit();
		sharedPreferences = null;
	}
}
