/*
 * Builds the JSON bodies for ad requests, impressions and click reports. Every body starts from
 * buildBaseJson, which gathers device, screen, network and cell data with the caller's coordinates
 * and license key and tags it "webviewAdReq". The public builders then add keys or overwrite
 * existing ones, method included. When a point-of-interest id is non-empty, removeLocationFields
 * strips lat, lon and locationAccuracy from that object. Click reports nest one object per record
 * under adClickItemList.
 */
package com.evrerio.adon.android.utils;

import android.content.Context;
import android.util.Log;

import com.evrerio.adon.android.model.ClickRecord;
import com.evrerio.adon.android.model.ScreenSize;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestJsonBuilder {
	public static double cachedLatitude = 0.0 ;
	public static double cachedLongitude = 0.0 ;
	
	/**
	 * Body for fetching an ad: the base fields plus accuracy, requested slot size and user agent.
	 * The method key stays "webviewAdReq" from the base.
	 */
	public static JSONObject buildWebviewAdReq(Context context, double lat, double lon, float locationAccuracy, String lcns_key, int reqWidth, int reqHeight, String useragent) throws JSONException
	{
		JSONObject json = AdRequestJsonBuilder.buildBaseJson(context, lat, lon, lcns_key);
		json.put("locationAccuracy", locationAccuracy);
		json.put("reqAdWidth", reqWidth);
		json.put("reqAdHeight", reqHeight);
		json.put("userAgent", useragent);
		return json;
	}
	
	public static JSONObject buildWebviewAdImp(Context context, double lat, double lon, float locationAccuracy, String lcns_key, String adId, String poiId) throws JSONException
	{
		JSONObject json = AdRequestJsonBuilder.buildBaseJson(context, lat, lon, lcns_key);
		// put replaces the base's "webviewAdReq" with the impression method name.
		json.put("method", "webviewAdReqImp");
		json.put("locationAccuracy", locationAccuracy);
		json.put("adId", adId);
		json.put("poiId", poiId);
		// Any poiId other than "" strips the coordinates and accuracy, including null, since
		// "".equals(null) is false. For example, "p1" yields no lat key, while "" keeps lat.
		if (!"".equals(poiId)) {
			return removeLocationFields(json);
		} else {
			return json;
		}
	}
	
   /**
    * Shared start of every body. Each call queries DeviceInfo, NetworkStatus and CaptchaLoader
    * again, so values reflect the device at call time. put throws JSONException on a NaN or
    * infinite density.
    */
   private static JSONObject buildBaseJson(Context context, double lat, double lon, String lcns_key) throws JSONException
   {
    	String imeiOrUuid = DeviceInfo.getDeviceId(context);
        String deviceName = DeviceInfo.getModel();
        String sdkVersion = DeviceInfo.getSdkVersion();
        ScreenSize ss = DeviceInfo.getScreenSize(context);
        
        String md5Mac = DeviceInfo.getMacAddressMd5(context);
        
        final String androidID = DeviceInfo.getAndroidId(context);
        String constUUID = DeviceInfo.getUniqueId(context);
        
        String cellId = CaptchaLoader.getInstance(context).getCellId();
		String lac = CaptchaLoader.getInstance(context).getLac(); // Local Area Code
		String mnc = CaptchaLoader.getInstance(context).getMnc(); // Mobile Network Code
		String mcc = CaptchaLoader.getInstance(context).getMcc(); // Mobile Country Code
		String netWorkType = NetworkStatus.getNetworkType(context); // Network Type
		String operatorName = CaptchaLoader.getInstance(context).getOperatorName();
		
		float density = DeviceInfo.getScreenDensity(context);
		
		String macAddress = DeviceInfo.getMacAddress(context);
        
        JSONObject json = new JSONObject();
        json.put("method",  "webviewAdReq");
        
        json.put("imei", imeiOrUuid);
        json.put("licensekey", lcns_key);
        // Screen dimensions go out as decimal strings, while density and ts stay numeric.
        json.put("screenHeight", String.valueOf(ss.getHeight()));
        json.put("screenWidth", String.valueOf(ss.getWidth()));
        json.put("sdkName", "Android");
        json.put("sdkVersion", "3.2.5");
        json.put("deviceName", deviceName);
        json.put("deviceOsName", "Android");
        json.put("deviceOsVersion", sdkVersion);
        json.put("deviceFullName", deviceName);
        
        json.put("macId", md5Mac);
        json.put("backupId", constUUID);
        json.put("androidId", androidID);
        
    	json.put("networkInfo", netWorkType);
    	json.put("networkOperatorName", operatorName);
    	json.put("density", density);
    	json.put("macAddress", macAddress);
       
		Log.v("SDK", "Using real location gps address");
		// Coordinates are sent as strings, so 25.0 becomes "25.0" and a NaN becomes "NaN" instead
		// of making put throw.
		json.put("lat", String.valueOf(lat));
		json.put("lon", String.valueOf(lon));
		Log.v("SDK", String.valueOf(lat));
		Log.v("SDK", String.valueOf(lon));
		json.put("cellId", cellId);
		json.put("lac",lac);
		json.put("mcc",mcc);
		json.put("mnc",mnc);
    	// ts is always 0 here, and none of the builders overwrites it.
    	json.put("ts", 0);
    	
       	Log.i("phone special id", "your phone special id is " + imeiOrUuid);
    	
    	return json;
   }
   
   /**
    * Each list element is cast to ClickRecord, so any other type throws ClassCastException and a
    * null list throws NullPointerException. An empty list gives an empty adClickItemList. Whatever
    * is thrown is caught and rethrown unchanged through sneakyThrow, so JSONException escapes
    * without a throws clause.
    */
   public static JSONObject buildAdClickJson(Context c, double lat, double lon, String lc, List list){
   	try {
   		JSONObject json = buildBaseJson(c, lat, lon, lc);
	       	json.put("method", "adClick");
	       	JSONArray ja = new JSONArray();
	       	for (int i = 0; i < list.size(); i++) {
	       		JSONObject cli = new JSONObject();
	   			cli.put("adId", ((ClickRecord) list.get(i)).getAdId());
	   			cli.put("licensekey", ((ClickRecord) list.get(i)).getLicenseKey());
	   			cli.put("clickAt", ((ClickRecord) list.get(i)).getClickAt());
	   			cli.put("lat", String.valueOf(((ClickRecord) list.get(i)).getLatitude()));
	   			cli.put("lon", String.valueOf(((ClickRecord) list.get(i)).getLongitude()));
	   			cli.put("cellId", ((ClickRecord) list.get(i)).getCellId());
	   			cli.put("lac", ((ClickRecord) list.get(i)).getLac());
	   			cli.put("mcc", ((ClickRecord) list.get(i)).getMcc());
	   			cli.put("mnc", ((ClickRecord) list.get(i)).getMnc());
	   			cli.put("locationAccuracy", ((ClickRecord) list.get(i)).getLocationAccuracy());
	   			cli.put("poiId", ((ClickRecord) list.get(i)).getPoiId());
	   			// Stripping applies only to this item's object; the top-level lat and lon from
	   			// buildBaseJson remain.
	   			if (!"".equals(((ClickRecord) list.get(i)).getPoiId())) {
	   				cli = removeLocationFields(cli);
	   			}
	   			ja.put(cli);
	    	} 	
	    	json.put("adClickItemList", ja);
	    	return json;
   		} catch (Throwable t) {
   			throw sneakyThrow(t);
   		}
   }
   
   /**
    * Mutates and returns the same object it is given; absent keys are skipped.
    */
   private static JSONObject removeLocationFields(JSONObject json) {
   		if (json.has("lat")) {
   			json.remove("lat");
   		}
   		if (json.has("lon")) {
   			json.remove("lon");
   		}
   		if (json.has("locationAccuracy")) {
   			json.remove("locationAccuracy");
   		}
   		return json;
   }
   
   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
   		throw (T) thrown;
   }
}
