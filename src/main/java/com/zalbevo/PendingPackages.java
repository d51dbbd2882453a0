package com.zalbevo;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashSet;
import java.util.Set;

// 尚未完成积分的应用包名, 以及向积分墙服务器发出的请求
final class PendingPackages
{
	private static final Set packages = new LinkedHashSet();

	static synchronized Set getPackages()
	{
		return new LinkedHashSet(packages);
	}

	static synchronized void addPackage(String packageName)
	{
		packages.add(packageName);
	}

	static synchronized void removePackage(String packageName)
	{
		packages.remove(packageName);
	}

	// 积分墙页面的附加参数: 尚未完成的包名
	static synchronized String getUrlSuffix(Context context)
	{
		return "&pending=" + URLEncoder.encode(TextUtils.join(",", packages));
	}

	// GET url + query, 返回应答文本, 失败时为null
	static String sendRequest(String url, String query)
	{
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) new URL(url + query).openConnection();
			if (connection.getResponseCode() >= 400)
				return null;
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			in.close();
			return out.toString("utf-8");
		} catch (Exception e)
		{
			return null;
		} finally
		{
			if (connection != null)
				connection.disconnect();
		}
	}
}
