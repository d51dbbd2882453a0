package com.brasanix.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the active network, read from ConnectivityManager.
 */
public final class NetworkStateChecker {

	static NetworkInfo getActive(Context context) {
		return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActive(context);
		return info != null && info.isAvailable();
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = getActive(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = getActive(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isMobileConnected(Context context) {
		NetworkInfo info = getActive(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/** A mobile connection through a WAP access point (cmwap, uniwap, 3gwap...). */
	public static boolean isWapNetwork(Context context) {
		NetworkInfo info = getActive(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
				&& info.getExtraInfo() != null && info.getExtraInfo().toLowerCase().endsWith("wap");
	}

	/** A mobile connection whose system proxy is set. */
	public static boolean isProxyNetwork(Context context) {
		NetworkInfo info = getActive(context);
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE
				&& android.net.Proxy.getDefaultHost() != null;
	}
}
