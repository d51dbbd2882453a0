package com.lanroren.ad.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceUtil
{
	/** 设备IMEI，取不到时为空串 */
	public static String getImei(Context context)
	{
		String imei = null;
		try
		{
			imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		catch (SecurityException e)
		{
			AppLog.warn("获取IMEI失败");
		}
		return imei == null ? "" : imei;
	}
}
