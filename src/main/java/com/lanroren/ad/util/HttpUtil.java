/*
 * Sends form-encoded POST requests and builds the parameters shared by every request. post()
 * resolves the address through UrlChecker, encodes params as UTF-8 form fields and returns the
 * body of a 200 response as UTF-8 text. getCommonParams() supplies the IMEI, package name and
 * version fields that callers can add to params.
 */
package com.lanroren.ad.util;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class HttpUtil
{	/**公共参数*/
	/**
	 * Built on the first call and cached for the life of the process; later calls ignore the
	 * context they are given.
	 */
	private static List commonParams;

	public static String post(String url, List params)
	{
		String realPath1 = UrlChecker.checkUrl(url);
		if(realPath1 !=null){
			AppLog.info(realPath1);
		}
		// A null from UrlChecker skips the request entirely, and the method falls through to the
		// empty-string result.
		if(realPath1 != null)
		{
			HttpPost newHPost = new HttpPost(realPath1);			
			synchronized(newHPost)
			{
				try
				{
					newHPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
					HttpResponse response = (new DefaultHttpClient()).execute(newHPost);
					if(response.getStatusLine().getStatusCode() == 200)
					{
						return EntityUtils.toString(response.getEntity(), "UTF-8");
					}
					AppLog.error("connect server fail statuscode="
							+ response.getStatusLine().getStatusCode());
				}
				catch(UnsupportedEncodingException e)
				{
					AppLog.error("HttpUtil 不支持的编码异常");
					e.printStackTrace();
				}
				catch(ClientProtocolException e)
				{
					AppLog.error("HttpUtil 客户端协议异常");
					e.printStackTrace();
				}
				catch(IOException e)
				{
					AppLog.error("HttpUtil 输入输出异常");
					e.printStackTrace();
				}
			}
		}
		// Every failure, whether no URL, a non-200 status or an exception, gives an empty string
		// and never null, so callers must treat "" as failure.
		return "";
	}
	
	public static List getCommonParams(Context context)
	{
		if (commonParams == null)
		{
			commonParams = new ArrayList();
			commonParams.add(new BasicNameValuePair("imei", DeviceUtil.getImei(context)));
			commonParams.add(new BasicNameValuePair("packagename", context.getPackageName()));
			commonParams.add(new BasicNameValuePair("versionname", PackageUtil
					.getVersionName(context, context.getPackageName())));
			commonParams.add(new BasicNameValuePair("versioncode", String.valueOf(PackageUtil
	                .getVersionCode(context, context.getPackageName()))));
		}
		return commonParams;
	}
	
}
