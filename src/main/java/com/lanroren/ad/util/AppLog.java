package com.lanroren.ad.util;

import android.util.Log;

/** 日志输出 */
public final class AppLog
{
	private static final String TAG = "lanroren";

	public static void info(String msg)
	{
		Log.i(TAG, String.valueOf(msg));
	}

	public static void warn(String msg)
	{
		Log.w(TAG, String.valueOf(msg));
	}

	public static void error(String msg)
	{
		Log.e(TAG, String.valueOf(msg));
	}
}
