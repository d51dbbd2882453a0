/*
 * Registers one process-wide LocationListener with the system LocationManager and passes every
 * callback on to the listeners added to it. Callers get the instance, add listeners, then call
 * startUpdates. stopUpdates unregisters from the system and also drops every listener, so
 * listeners must be added again before the next start.
 */
package com.evrerio.adon.android.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class LocationTracker implements LocationListener {
	private static LocationTracker instance;
	private LocationManager locationManager = null;
	private List listeners;

	private LocationTracker(Context context) {
		super();
		listeners = new LinkedList();
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * Not synchronized. The Context from the first call is used to fetch the LocationManager, and
	 * later contexts are ignored.
	 */
	public final static LocationTracker getInstance(Context context) {
		if (instance == null) {
			instance = new LocationTracker(context);
		}
		return instance;
	}

	public final void startUpdates() {
		// When neither the GPS nor the network provider is enabled, nothing is requested and no
		// callback will arrive.
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
		}
		else {
		    try {
				Criteria c = new Criteria();

				//get best loc provider
			    String bestProvider = locationManager.getBestProvider(c, true);
			    // Updates arrive at most every 2000 ms or after 10 m of movement. Any failure,
			    // such as a missing location permission, is printed and swallowed.
			    locationManager.requestLocationUpdates(bestProvider, 2 * 1000 /*time*/, 10 /*distance change in meters*/, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Duplicates are kept, so a listener added twice is notified twice, and removeListener drops
	 * only one occurrence.
	 */
	public final void addListener(LocationListener locationListener) {
		this.listeners.add(locationListener);
	}

	public final void stopUpdates() {
	    locationManager.removeUpdates(this);
	    this.listeners.clear();
	}

	public final void removeListener(LocationListener locationListener) {
		this.listeners.remove(locationListener);
	}

	public final void onLocationChanged(Location location) {
		// Listeners must not add or remove listeners from inside a callback, because changing the
		// list during this iteration throws ConcurrentModificationException.
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			((LocationListener)iterator.next()).onLocationChanged(location);
		}
    }
	public final void onProviderDisabled(String provider) {
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			((LocationListener)iterator.next()).onProviderDisabled(provider);
		}
	}

	public final void onProviderEnabled(String provider){
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			((LocationListener)iterator.next()).onProviderEnabled(provider);
		}
	}

	public final void onStatusChanged(String provider, int status, Bundle extras){
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			((LocationListener)iterator.next()).onStatusChanged(provider, status, extras);
		}
	}
}
