package com.norvivia;

import android.location.Location;

/**
 * Receives the location that a LocationHelper holds.
 */
interface AdCallback {
	void onLocation(Location location);
}
