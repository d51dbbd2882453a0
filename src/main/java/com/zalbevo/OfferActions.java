package com.zalbevo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;

import java.security.MessageDigest;

// 积分墙的公共操作: 设备报到, 签名, 打开网络设置, 清除页面缓存
final class OfferActions
{
	private static boolean connected;

	// 尚未报到成功时先报到
	static void checkConnection(Context context, String params)
	{
		if (!connected)
			sendRequest(context, params);
	}

	// 向服务器报到设备参数
	static void sendRequest(Context context, String params)
	{
		connected = PendingPackages.sendRequest(Config.connectUrl, params) != null;
	}

	static String md5Hex(String text)
	{
		try
		{
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8")))
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (Exception e)
		{
			return "";
		}
	}

	static void openOffer(Activity activity)
	{
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	static void clearWebViewCache(WebView webView)
	{
		webView.clearCache(true);
	}
}
