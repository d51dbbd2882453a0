/*
 * Reads values about installed packages from PackageManager: a channel number from this app's
 * manifest meta-data, and the version name and code of any named package. Each lookup falls back
 * to a default on failure.
 */
package com.lanroren.ad.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtil
{
	public static Long getChannel(Context context)
	{
		// 123456 is the fallback when the meta-data key is absent; any exception, such as missing
		// meta-data or a non-numeric value, gives the same value.
		Long cid = 123456L;
		try 
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA);
			Object value = info.metaData.get("com.lanroren.ad");
			if(value != null)
			{
				cid = Long.parseLong(value.toString());
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			cid = 123456L;
		}
		AppLog.error("getChannel:" + cid);
		return cid;
	}
	
	public static String getVersionName(Context context, String packageName)
	{
		// Stays an empty string when the package is not installed.
		String versionName = "";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName,
					16384);
			versionName = packageInfo.versionName;
			AppLog.error("getVersionName:" + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			AppLog.warn("获取包" + packageName + "的VersionName失败");
			e.printStackTrace();
		}
		return versionName;
	}
	
	public static int getVersionCode(Context context, String packageName)
	{
		// Stays 0 when the package is not installed.
		int versionCode = 0;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 
					16384);
			versionCode = packageInfo.versionCode;
			AppLog.error("getVersionCode:" + versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			AppLog.warn("获取包" + packageName + "的VersionCode失败");
			e.printStackTrace();
		}
		return versionCode;
	}

}
