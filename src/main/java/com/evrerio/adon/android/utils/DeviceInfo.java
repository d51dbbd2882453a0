/*
 * Gathers device facts and returns them as plain values: the model, the SDK level, the Android id,
 * the Wi-Fi MAC address and its MD5 hex, a stored unique id, and the screen size and density.
 * Every method catches its own exceptions and returns a default instead of throwing, whether that
 * is "", a ScreenSize that was never filled in, or 0.
 */
package com.evrerio.adon.android.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.evrerio.adon.android.model.ScreenSize;

import java.security.MessageDigest;

public final class DeviceInfo {

	public static String getModel() {
		String model = "";
		try {
			if (FeedbackOkListener.isEmpty(model))
				model = android.os.Build.MODEL;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return model;
	}

	/**
	 * Tries the MAC hash first. An empty hash (no Wi-Fi info, the fixed address below, or a
	 * failure) falls back to getUniqueId, so the result is "" only when both sources give nothing.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = "";
		if (FeedbackOkListener.isEmpty(deviceId))
			deviceId = getMacAddressMd5(context);
		if (FeedbackOkListener.isEmpty(deviceId))
			deviceId = getUniqueId(context);
		return deviceId;
	}

	public static String getSdkVersion() {
		String androidVersion = "";
		try {
			androidVersion = android.os.Build.VERSION.SDK;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidVersion;
	}

	public static String getAndroidId(Context context) {
		String android_id = "";
		try {
			android_id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return android_id;
	}

	/**
	 * An exception from the service lookup or the connection info is logged and leaves "" as the
	 * result. Otherwise the value is whatever WifiInfo reports.
	 */
	public static String getMacAddress(Context context) {
		String result = "";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			result = wifiInfo.getMacAddress();
		} catch (Exception e) {
			Log.i("macAddress", "not use wifi for internet");
		}
		return result;

	}
	
	public static String getMacAddressMd5(Context context){
		String md5 ="";
		try{
			String macAddress = DeviceInfo.getMacAddress(context);
			// If the address equals this fixed string, no hash is made and "" is returned, so
			// getDeviceId moves on to its fallback.
			if ("02:00:00:00:00:00".equals(macAddress))
				return md5;
			MessageDigest mdEnc = MessageDigest.getInstance("MD5");
			mdEnc.update(macAddress.getBytes());
			byte[] digest = mdEnc.digest();
			StringBuffer sb = new StringBuffer();
			// Each digest byte is masked with 0xFF to drop sign extension before hex conversion.
			// For example, byte -1 becomes 255 and appends "ff".
			for (int i=0; i<digest.length; i++)
              sb.append(Integer.toHexString(0xFF & digest[i]));
			md5 = sb.toString();
			
		}catch(Exception e){
			Log.i("macAddress", "not use wifi for internet");
		}
		return md5;
	}

	public static String getUniqueId(Context context) {

		String uniqueID = "";
		try {
			// The store is initialized from the context before every read. getId is called only
			// when hasId reports a stored value; otherwise "" is returned.
			UniqueIdStore.init(context);
			if (UniqueIdStore.hasId()) 
				uniqueID = UniqueIdStore.getId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uniqueID;
	}

	public static ScreenSize getScreenSize(
			Context context) {
		// This object is returned even when reading the display fails, and in that case its width
		// and height were never set.
		ScreenSize screenSize = new ScreenSize();
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			display.getMetrics(metrics);
			screenSize.setWidth(metrics.widthPixels);
			screenSize.setHeight(metrics.heightPixels);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return screenSize;
	}

	public static float getScreenDensity(Context context) {
		float density = 0;
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			display.getMetrics(metrics);
			density = metrics.density;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return density;
	}
}
