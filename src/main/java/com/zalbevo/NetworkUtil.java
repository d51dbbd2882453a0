/*
 * Describes the active network as text for the net query parameter. Wi-Fi or an unknown network
 * yields just the type name; other networks also add extra info, subtype name and subtype number,
 * URL-encoded.
 */
package com.zalbevo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URLEncoder;

final class NetworkUtil
{

	public static String getNetworkInfo(Context context)
	{
		String s;
		ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService("connectivity");
		// Without ACCESS_NETWORK_STATE (a check result of 0 means granted), no NetworkInfo is read
		// and getNetworkType returns "".
		NetworkInfo networkinfo = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 0
				? null : connectivitymanager.getActiveNetworkInfo();
		if (networkinfo == null)
		{
			s = getNetworkType(context);
		} else
		{
			int i = networkinfo.getType();
			// Type 1 is Wi-Fi. For a mobile link the text looks like "MOBILE,internet,LTE,13" and
			// is encoded as "MOBILE%2Cinternet%2CLTE%2C13".
			if (i == 1)
			{
				s = getNetworkType(context);
			} else
			{
				s = URLEncoder.encode((new StringBuilder(String.valueOf(getNetworkType(context))))
						.append(",").append(networkinfo.getExtraInfo())
						.append(",").append(networkinfo.getSubtypeName())
						.append(",").append(networkinfo.getSubtype())
						.toString());
			}
		}
		return s;
	}

	private static String getNetworkType(Context context)
	{
		String s;
		if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != 
			0)
		{
			s = "";
		} else
		{
			ConnectivityManager connectivitymanager = (ConnectivityManager) context.getSystemService("connectivity");
			if (connectivitymanager == null)
			{
				s = "";
			} else
			{
				NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
				if (networkinfo == null)
				{
					s = "";
				} else
				{
					s = networkinfo.getTypeName();
				}
			}
		}
		return s;
	}
}
