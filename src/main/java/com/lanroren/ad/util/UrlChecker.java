package com.lanroren.ad.util;

import java.net.MalformedURLException;
import java.net.URL;

public final class UrlChecker
{
	/** 返回可请求的地址（缺协议时补http://），地址无效时为null */
	public static String checkUrl(String url)
	{
		if (url == null || url.trim().length() == 0)
		{
			return null;
		}
		String realPath = url.trim();
		if (!realPath.startsWith("http://") && !realPath.startsWith("https://"))
		{
			realPath = "http://" + realPath;
		}
		try
		{
			new URL(realPath);
			return realPath;
		}
		catch (MalformedURLException e)
		{
			AppLog.error("无效的地址:" + url);
			return null;
		}
	}
}
