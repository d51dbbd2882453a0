package com.brasanix.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The device's identity as the server's registration and login read it; "" where the phone
 * withholds a value.
 */
public final class DeviceInfo {

	public static String getUserAgent() {
		String agent = System.getProperty("http.agent");
		return agent == null ? "" : agent;
	}

	public static String getImsi(Context context) {
		try {
			String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (RuntimeException e) {
			return "";
		}
	}

	public static String getImei(Context context) {
		try {
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return imei == null ? "" : imei;
		} catch (RuntimeException e) {
			return "";
		}
	}
}
