/*
 * Lazily created singleton over private SharedPreferences files chosen by name. savePreferences
 * stores String values and getAllPreferences reads every entry back as a map. toStringMap narrows
 * such a map to Strings, and clearPreferences empties a file.
 */
package com.evviria.evviria.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PrefsHelper {

	/**
	 * volatile lets the double-checked locking in getInstance hand a fully built instance to other
	 * threads.
	 */
	public volatile static PrefsHelper instance = null;

	private PrefsHelper() {
	}

	public static PrefsHelper getInstance() {
		if (instance == null) {
			synchronized (PrefsHelper.class) {
				if (instance == null)
					instance = new PrefsHelper();
			}
		}
		return instance;
	}

	public SharedPreferences getPreferences(Context context, String prefsName) {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	public Map<String, String> toStringMap(Map<String, ?> anyMap) {
		Map<String, String> stringMap = new HashMap<>();
		// Declared outside the loop, so a non-String entry reuses the last String seen in
		// iteration order, or "" if none has been seen yet.
		String value = "";
		for (String key : anyMap.keySet()) {
			if (anyMap.get(key) instanceof String)
				value = (String) anyMap.get(key);
			stringMap.put(key, value);
		}
		return stringMap;
	}

	public boolean savePreferences(Context context, String prefsName,
								   Map<String, String> attrs) {
		SharedPreferences preferences = getPreferences(context, prefsName);
		SharedPreferences.Editor editor = preferences.edit();
		for (Map.Entry<String, String> entry : attrs.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			// Null values are skipped, so the value already stored for that key stays as it was.
			if (value != null)
				editor.putString(key, (String) value);
		}
		// commit writes synchronously and returns whether it succeeded. clearPreferences uses
		// apply, which returns at once.
		return editor.commit();
	}

	public Map<String, ?> getAllPreferences(Context context, String prefsName) {
		Map<String, ?> map = null;
		// With a null context the result is null, not an empty map.
		if (context != null) {
			SharedPreferences preferences = getPreferences(context, prefsName);
			map = preferences.getAll();
		}
		return map;
	}

	public void clearPreferences(Context context, String prefsName) {
		SharedPreferences preferences = getPreferences(context, prefsName);
		preferences.edit().clear().apply();
	}
}
