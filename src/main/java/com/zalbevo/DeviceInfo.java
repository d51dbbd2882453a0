package com.zalbevo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

final class DeviceInfo
{
  private Context context = null;
  private PendingPackages encoder = null;
  private String deviceId = "";
  private String deviceModel = "";
  private String osType = "";
  private String osVersion = "";
  private String countryCode = "";
  private String language = "";
  private String appVersion = "";
  private String libraryVersion = "";
  private String screenDensity = "";
  private String screenLayout = "";
  private String screenWidth = "";
  private String screenHeight = "";
  private String baseParams = "";
  private static DeviceInfo instance = null;

  static DeviceInfo getInstance(Context context)
  {
    if (instance == null)
      instance = new DeviceInfo(context);
    return instance;
  }

  private DeviceInfo(Context context)
  {
    this.encoder = new PendingPackages();
    this.context = context;
    try
    {
     
      this.appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
      this.osType = "android";
      this.deviceModel = Build.MODEL;
      this.deviceModel = URLEncoder.encode(this.deviceModel);
      this.osVersion = URLEncoder.encode(Build.VERSION.RELEASE);
      this.countryCode = Locale.getDefault().getCountry();
      this.language = Locale.getDefault().getLanguage();
      this.libraryVersion = "2.8"; 
      try
      {
        TelephonyManager telephonyManager = (TelephonyManager)this.context.getSystemService("phone");
        if (telephonyManager != null)
          this.deviceId = telephonyManager.getDeviceId();
        int i = 0;
        if (this.deviceId == null)
          i = 1;
        else if ((this.deviceId.length() == 0) || (this.deviceId.equals("000000000000000")) || (this.deviceId.equals("0")))
          i = 1;
        else
          this.deviceId = this.deviceId.toLowerCase();
        if (i != 0)
          this.deviceId = "Alex_Lee_Test_ID";
      }
      catch (Exception e)
      {
        this.deviceId = null;
      }
      try
      {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
        Configuration configuration = this.context.getResources().getConfiguration();
        this.screenDensity = ("" + metrics.densityDpi);
        this.screenLayout = ("" + (configuration.screenLayout & 0xF));
        this.screenWidth = ("" + metrics.widthPixels);
        this.screenHeight = ("" + metrics.heightPixels);
      }
      catch (Exception e)
      {
      }
    }
    catch (PackageManager.NameNotFoundException e)
    {
    }
    this.baseParams = (this.baseParams + "device_id=" + this.deviceId + "&");
    this.baseParams = (this.baseParams + "device_name=" + this.deviceModel + "&");
    this.baseParams = (this.baseParams + "os_type=" + this.osType + "&");
    this.baseParams = (this.baseParams + "os_version=" + this.osVersion + "&");
    this.baseParams = (this.baseParams + "country_code=" + this.countryCode + "&");
    this.baseParams = (this.baseParams + "language=" + this.language + "&");
    this.baseParams = (this.baseParams + "app_id=" + Config.getAppId(this.context) + "&");
    this.baseParams = (this.baseParams + Config.cidKey + "=" + Config.getCId(this.context) + "&");
    this.baseParams = (this.baseParams + "app_package_name=" + this.context.getPackageName() + "&");
    this.baseParams = (this.baseParams + "app_version=" + this.appVersion + "&");
    this.baseParams = (this.baseParams + "library_version=" + this.libraryVersion);
    if ((this.screenDensity.length() > 0) && (this.screenLayout.length() > 0))
    {
      this.baseParams = (this.baseParams + "&");
      this.baseParams = (this.baseParams + "screen_density=" + this.screenDensity + "&");
      this.baseParams = (this.baseParams + "screen_layout_size=" + this.screenLayout);
    }
    this.baseParams = (this.baseParams + "&");
    this.baseParams = (this.baseParams + "screen_width=" + this.screenWidth);
    this.baseParams = (this.baseParams + "&");
    this.baseParams = (this.baseParams + "screen_height=" + this.screenHeight);
  }

  private String getParamsWithNet()
  {
    String params = this.baseParams;
    return params + "&net=" + NetworkUtil.getNetworkInfo(this.context);
  }

  private static boolean parseStatus(String response)
  {
    try
    {
      if ((response == null) || (response == "") || (response.trim() == ""))
        return false;
      if ((response.indexOf("{") == -1) || (response.indexOf("}") == -1))
        return false;
      response = response.substring(response.indexOf("{"), 1 + response.lastIndexOf("}"));
      return Integer.parseInt(new JSONObject(response).getString("status")) == 1;
    }
    catch (Exception e)
    {
    }
    return false;
  }

  final boolean requestStep(DownloadTask task)
  {
    OfferActions.checkConnection(this.context, getParamsWithNet());
    String url = getParamsWithNet();
    String query = url + "&package_name=" + task.packageName;
    query = query + "&step_id=1";
    query = query + "&snuid=" + Snuid.getEncoded();
    query = query + "&location=" + LocationThread.getLocationString();
    query = query + "&ad_id=" + task.adId;
    url = Config.adNotifyUrl + query;
    long l = System.currentTimeMillis() * new Random().nextInt(10000);
    url = url + "&t=" + l;
    String signedQuery = query + "&t=" + l + "&auth=" + OfferActions.md5Hex(url + Config.buildSignature());
    boolean result = false;
    try
    {
      String response = PendingPackages.sendRequest(Config.adNotifyUrl, signedQuery);
      if (response == null)
        result = false;
      else
        result = parseStatus(response);
    }
    catch (Exception e)
    {
    }
    return result;
  }
}
