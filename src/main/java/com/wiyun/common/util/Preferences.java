package com.wiyun.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wiyun.common.Analytics;

/**
 * One saved string, under its key in the SDK's preferences file.
 */
public final class Preferences {

	private final String key;

	public Preferences(String key) {
		this.key = key;
	}

	private static SharedPreferences prefs() {
		return Analytics.getContext().getSharedPreferences("wiyun", Context.MODE_PRIVATE);
	}

	public String getString() {
		return prefs().getString(key, null);
	}

	/** The saved string as a number, 0 when none is saved. */
	public long getLong() {
		try {
			return Long.parseLong(getString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public void putString(String value) {
		prefs().edit().putString(key, value).commit();
	}

	public void save(String value) {
		putString(value);
	}
}
