package com.brasanix.android.util;

import android.content.Context;
import android.net.NetworkInfo;

/**
 * The network checks under the names HttpUtil2 uses; the work is NetworkStateChecker's.
 */
public final class NetworkUtil {

	public static NetworkInfo getNetworkInfo(Context context) {
		return NetworkStateChecker.getActive(context);
	}

	public static boolean isWapNetwork(Context context) {
		return NetworkStateChecker.isWapNetwork(context);
	}

	public static boolean isWapApn(Context context) {
		return NetworkStateChecker.isProxyNetwork(context);
	}
}
