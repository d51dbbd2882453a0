/*
 * Builds, once per process, the query string of device and app facts that offer-list and report
 * requests carry. The constructor reads the package version, model, OS release, locale, device ID
 * and screen metrics, then joins them into params. Later calls only add the current network
 * description as net. getInstance hands out the shared object, reportInstall sends the query
 * through OfferActions, and loadUrlInWebView puts the offer-list URL in front and loads it on a
 * background thread. The callback and timing fields are read by the IdleTask runnables created
 * here, each bound to this same instance.
 */
package com.zalbevo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class RequestParams
{

	/**
	 * Defaults are set first, so any step that fails below leaves its empty default in the query
	 * instead of stopping construction.
	 */
	private RequestParams(Context appContext)
	{
		context = null;
		helper = null;
		deviceId = "";
		deviceName = "";
		osType = "";
		osVersion = "";
		country = "";
		language = "";
		versionName = "";
		versionCode = 1;
		libraryVersion = "";
		screenDensity = "";
		screenLayout = "";
		screenWidth = "";
		screenHeight = "";
		params = "";
		extras = new HashMap();
		handler = new Handler();
		lastShownTime = -1L;
		lastTime = 0L;
		pendingUrl = "";
		pendingTag = "";
		taskOne = new IdleTaskError(this);
		taskTwo = new IdleTaskErrorLong(this);
		taskThree = new IdleTaskComplete(this);
		taskFour = new IdleTaskCompleteLong(this);
		taskFive = new IdleTaskProgress(this);
		taskSix = new IdleTaskProgressLong(this);
		taskSeven = new IdleTaskResult(this);
		taskEight = new IdleTaskResultLong(this);
		helper = new PendingPackages();
		context = appContext;
		PackageInfo packageinfo;
		Configuration configuration;
		DisplayMetrics displaymetrics;
		try
		{
			// If the host package can't be found, this whole block is skipped and every device
			// field keeps its default, but params is still built below.
			packageinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageinfo.versionName;
			versionCode = packageinfo.versionCode;
			osType = "android";
			deviceName = URLEncoder.encode(Build.MODEL);
			osVersion = URLEncoder
					.encode(Build.VERSION.RELEASE);
			country = Locale.getDefault().getCountry();
			language = Locale.getDefault().getLanguage();
			Config.appSecret = (new StringBuilder(String.valueOf(Config.appSecret))).append(
					"language").toString();
			libraryVersion = "2.8";
			try
			{
				TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");
				if (telephonymanager != null)
				{
					// If this read throws, deviceId becomes null and the query carries
					// "device_id=null".
					deviceId = telephonymanager.getDeviceId();
				}
				// An absent, empty, all-zero or "0" ID is replaced by one fixed string; any other
				// ID is lowercased, so "A1B2" becomes "a1b2".
				if (deviceId == null)
				{
					deviceId = "Jordan_Wu_Test_ID";
				} else if (deviceId.length() == 0
						|| deviceId.equals("000000000000000")
						|| deviceId.equals("0"))
				{
					deviceId = "Jordan_Wu_Test_ID";
				} else
				{
					deviceId = deviceId.toLowerCase();
				} 
			} catch (Exception exception)
			{
				deviceId = null;
			}
			try
			{
				displaymetrics = new DisplayMetrics();
				((WindowManager)context.getSystemService("window")).getDefaultDisplay().getMetrics(displaymetrics);
				configuration = context.getResources().getConfiguration();
				screenDensity = (new StringBuilder()).append(
						displaymetrics.densityDpi).toString();
				// The low four bits of screenLayout are the size class, from 1 (small) to 4 (extra
				// large); for example, 0x12 gives "2".
				screenLayout = (new StringBuilder())
						.append((configuration.screenLayout & 0xf)).toString();
				screenWidth = (new StringBuilder())
						.append(displaymetrics.widthPixels).toString();
				screenHeight = (new StringBuilder())
						.append(displaymetrics.heightPixels).toString();
			} catch (Exception exception2)
			{
			}
		} catch (PackageManager.NameNotFoundException namenotfoundexception)
		{
		}
		// The steps below fix the parameter order, for example
		// "device_id=...&device_name=...&...&library_version=2.8"; every piece ends with "&"
		// except library_version.
		params = (new StringBuilder(String.valueOf(params)))
				.append("device_id=").append(deviceId).append("&").toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("device_name=").append(deviceName).append("&")
				.toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("os_type=").append(osType).append("&").toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("os_version=").append(osVersion).append("&")
				.toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("country_code=").append(country).append("&")
				.toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("language=").append(language).append("&").toString();
		params = (new StringBuilder(String.valueOf(params))).append("app_id=")
						.append(Config.getAppId(appContext)).append("&").toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append(Config.cidKey).append("=")
				.append(Config.getCId(appContext)).append("&").toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("app_version=").append(versionName).append("&")
				.toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("library_version=").append(libraryVersion).toString();
		// Density and layout are added only when both were read, for example
		// "&screen_density=480&screen_layout_size=2". Width and height follow in every case, so a
		// failed metrics read still yields "&screen_width=&screen_height=".
		if (screenDensity.length() > 0 && screenLayout.length() > 0)
		{
			params = (new StringBuilder(String.valueOf(params))).append("&")
					.toString();
			params = (new StringBuilder(String.valueOf(params)))
					.append("screen_density=").append(screenDensity)
					.append("&").toString();
			params = (new StringBuilder(String.valueOf(params)))
					.append("screen_layout_size=").append(screenLayout)
					.toString();
		}
		params = (new StringBuilder(String.valueOf(params))).append("&")
				.toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("screen_width=").append(screenWidth).toString();
		params = (new StringBuilder(String.valueOf(params))).append("&")
				.toString();
		params = (new StringBuilder(String.valueOf(params)))
				.append("screen_height=").append(screenHeight).toString();
	}

	/**
	 * Creates the single instance on first use; the context passed on the first call is kept and
	 * later arguments are ignored.
	 */
	static RequestParams getInstance(Context appContext)
	{
		if (instance == null)
		{
			instance = new RequestParams(appContext);
		}
		return instance;
	}

	/**
	 * Reads the network description fresh on each call because it can change after construction;
	 * for example, params + "&net=WIFI".
	 */
	private String buildRequestUrl()
	{
		StringBuilder stringbuilder = new StringBuilder(String.valueOf(params));
		String s = NetworkUtil.getNetworkInfo(context);
		return stringbuilder.append("&net=").append(s).toString();
	}

	final void reportInstall()
	{
		OfferActions.sendRequest(context, buildRequestUrl());
	}

	/**
	 * The final URL is Config.offerListUrl + params + "&net=..." +
	 * "&publisher_user_id=<deviceId>", with spaces turned into "%20"; WebViewLoader adds a
	 * PendingPackages suffix before loading.
	 */
	final void loadUrlInWebView(WebView webview, Context loaderContext)
	{
		String s = deviceId;
		String s1 = buildRequestUrl();
		String s2 = (new StringBuilder(String.valueOf(s1))).append("&publisher_user_id=").append(s).toString();
		String s3 = (new StringBuilder(String.valueOf(Config.offerListUrl))).append(s2).toString();
		String s4 = s3.replaceAll(" ", "%20");
		(new Thread(new WebViewLoader(this, webview, s4, loaderContext))).start();
	}

	/**
	 * Shared instance returned by getInstance; null until the first call.
	 */
	private static RequestParams instance = null;
	private Context context;
	PendingPackages helper;
	String deviceId;
	private String deviceName;
	private String osType;
	private String osVersion;
	private String country;
	private String language;
	private String versionName;
	private int versionCode;
	private String libraryVersion;
	private String screenDensity;
	private String screenLayout;
	private String screenWidth;
	private String screenHeight;
	String params;
	Map extras;
	private final Handler handler;
	long lastShownTime;
	long lastTime;
	String pendingUrl;
	String pendingTag;
	private final Runnable taskOne;
	private final Runnable taskTwo;
	private final Runnable taskThree;
	private final Runnable taskFour;
	private final Runnable taskFive;
	private final Runnable taskSix;
	private final Runnable taskSeven;
	private final Runnable taskEight;
	CompleteCallback completeCallback;
	ProgressCallback progressCallback;
	ResultCallback resultCallback;
	ErrorCallback errorCallback;
}
