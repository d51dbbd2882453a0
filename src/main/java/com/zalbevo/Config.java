package com.zalbevo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

// 积分墙的设置: 服务器地址, 应用ID和渠道号(取自清单的meta-data), 签名用的串
final class Config
{
	static final String offerListUrl = "http://appserver.example:7500/zalbevo/offers?";
	static final String adNotifyUrl = "http://appserver.example:7500/zalbevo/step?";
	static final String connectUrl = "http://appserver.example:7500/zalbevo/connect?";
	static final String cidKey = "cid";
	static String appSecret = "";
	static int counter = 0;

	static String getAppId(Context context)
	{
		return getMetaData(context, "ZALBEVO_APP_ID");
	}

	static String getCId(Context context)
	{
		return getMetaData(context, "ZALBEVO_CID");
	}

	static String buildSignature()
	{
		return appSecret;
	}

	private static String getMetaData(Context context, String name)
	{
		try
		{
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get(name) != null)
				return info.metaData.get(name).toString();
		} catch (PackageManager.NameNotFoundException e)
		{
		}
		return "";
	}
}
