package com.norvivia;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the device's last known location; its callbacks run on handler's thread.
 */
final class LocationHelper {

	final Handler handler = new Handler(Looper.getMainLooper());
	private final LocationManager manager;
	Location location;

	LocationHelper(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	final void refresh() {
		try {
			location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			location = null;
		}
	}
}
