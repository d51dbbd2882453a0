package com.zalbevo;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;

import java.net.URLEncoder;

// 取最近一次的网络定位, 供积分上报
final class LocationThread extends Thread
{
	private static String location = "";
	private final Activity activity;

	LocationThread(Activity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		try
		{
			LocationManager manager = (LocationManager) activity.getSystemService("location");
			Location last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (last != null)
				location = last.getLatitude() + "," + last.getLongitude();
		} catch (Exception e)
		{
		}
	}

	static String getLocationString()
	{
		return URLEncoder.encode(location);
	}
}
