/*
 * Maps the active connection to a code string: "0" for Wi-Fi, "1" for mobile, and the platform's
 * numeric type as decimal text for anything else.
 */
package com.evrerio.adon.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

public final class NetworkStatus {
	public static String getNetworkType(Context context) {
		String networkType = "1";
		// With no active network, getActiveNetworkInfo returns null and the resulting exception
		// lands in the catch, as a missing permission does. Both cases keep the default "1" and
		// log the same permission message.
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			int type = connectivityManager.getActiveNetworkInfo().getType();
			switch (type) {
			case ConnectivityManager.TYPE_WIFI:
				networkType = "0";
				break;
			case ConnectivityManager.TYPE_MOBILE:
				networkType = "1";
				break;
			default:
				networkType = String.valueOf(type);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("can NOT access network status", "Please add Permission name: android.permission.ACCESS_NETWORK_STATE");
		}
		return networkType;
	}
}
