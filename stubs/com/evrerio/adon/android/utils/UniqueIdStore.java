// Stand-in for OpenUDID's manager (an open device id kept in the app's preferences; no served
// package): init/hasId/getId as DeviceInfo calls them. It asks no other app for its id.
package com.evrerio.adon.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UniqueIdStore {
	private static String id;

	/** Reads the stored id, or makes and stores a new one. */
	public static synchronized void init(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("openudid_prefs", 0);
		id = prefs.getString("openudid", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("openudid", id).commit();
		}
	}

	public static boolean hasId() {
		return id != null;
	}

	public static String getId() {
		return id;
	}
}
