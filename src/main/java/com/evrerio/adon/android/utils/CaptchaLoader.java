package com.evrerio.adon.android.utils;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

/**
 * The phone's serving cell and operator, as the ad requests report them ("" when unknown).
 */
public final class CaptchaLoader {
	private static CaptchaLoader instance;
	private final TelephonyManager telephonyManager;

	private CaptchaLoader(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static synchronized CaptchaLoader getInstance(Context context) {
		if (instance == null) {
			instance = new CaptchaLoader(context);
		}
		return instance;
	}

	private GsmCellLocation getGsmLocation() {
		try {
			CellLocation location = telephonyManager.getCellLocation();
			return location instanceof GsmCellLocation ? (GsmCellLocation) location : null;
		} catch (SecurityException e) {
			return null;
		}
	}

	public String getCellId() {
		GsmCellLocation location = getGsmLocation();
		return location == null ? "" : String.valueOf(location.getCid());
	}

	public String getLac() {
		GsmCellLocation location = getGsmLocation();
		return location == null ? "" : String.valueOf(location.getLac());
	}

	// the network operator is MCC (3 digits) then MNC
	public String getMcc() {
		String operator = telephonyManager.getNetworkOperator();
		return operator == null || operator.length() < 3 ? "" : operator.substring(0, 3);
	}

	public String getMnc() {
		String operator = telephonyManager.getNetworkOperator();
		return operator == null || operator.length() < 4 ? "" : operator.substring(3);
	}

	public String getOperatorName() {
		String name = telephonyManager.getNetworkOperatorName();
		return name == null ? "" : name;
	}
}
