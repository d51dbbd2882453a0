/*
 * Maps a platform value to endpoint URLs for ad requests, impressions, clicks, POI impressions,
 * POI clicks and image upload. Each getter starts from the tw host and switches to the cn host for
 * CN. TW keeps the default, and any other value logs a warning and keeps tw, except clicks. Most
 * getters take the platform as an argument, but getImageUploadUrl reads the static field, so
 * setPlatform must run before it.
 */
package com.evrerio.adon.android.utils;

import android.util.Log;

import com.evrerio.adon.android.j;

public final class AdUrlUtil {
	/**
	 * Shared static state; among the URL getters, only getImageUploadUrl reads it.
	 */
	static j platform;
	static String overrideUrl;
	
	public static j getPlatform(){
		return platform;
	}
	
	public static void setPlatform(j _platform){
		AdUrlUtil.platform = _platform;
	}
	
	public static String getAdReqUrl(j platform)
	{
		String url = "http://tw.api.ads.example/api/webviewAdReq";
		// Switching on a null platform throws NullPointerException before any case runs.
		switch(platform){
		case CN:
			url = "http://cn.api.ads.example/api/webviewAdReq";
			break;
		case TW:
			break;
		default:
			Log.v("SDK", "AdOnUrlUtil Config: unknown platform!!");
			Log.v("SDK", "Please check with engineer.");
			break;
		}		
		return url;
	}
	
	public static void setOverrideUrl(String _url){
		AdUrlUtil.overrideUrl = _url;
	}
	
	public static String getOverrideUrl(){
		return AdUrlUtil.overrideUrl;
	}
	
	public static String getAdImpUrl(j platform)
	{
		String url = "http://tw.api.ads.example/api/webviewAdImp";
		switch(platform){
		case CN:
			url = "http://cn.api.ads.example/api/webviewAdImp";
			break;
		case TW:
			break;
		default:
			Log.v("SDK", "AdOnUrlUtil Config: unknown platform!!");
			Log.v("SDK", "Please check with engineer.");
			break;
		}
		return url;
	}
	
	public static String getImageUploadUrl()
	{
		String url = "http://tw.pub.ads.example/portal/upload/save_picture.action";
		// If setPlatform was never called, platform is null and this switch throws
		// NullPointerException.
		switch(AdUrlUtil.platform){
		case CN:
			url = "http://cn.pub.ads.example/portal/upload/save_picture.action";
			break;
		case TW:
			break;
		default:
			Log.v("SDK", "AdOnUrlUtil Config: unknown platform!!");
			Log.v("SDK", "Please check with engineer.");
			break;
		}
		return url;
	}
	
	public static String getAdClickUrl(j platform){
		String url = "http://tw.api.ads.example/api/webviewAdClick";
		switch(platform){
		case CN:
			url = "http://cn.api.ads.example/api/webviewAdClick";
			break;
		case TW:
			break;
		// Unlike the other getters, an unknown platform here falls back to the cn click URL.
		default:
			Log.v("SDK", "AdOnUrlUtil Config: unknown platform!!");
			Log.v("SDK", "Please check with engineer.");
			url = "http://cn.api.ads.example/api/webviewAdClick";
			break;
		}		
		return url;
	}
	
	public static String getPoiAdImpUrl(j platform) {
		String url = "http://tw.api.ads.example/poi_ad/webviewAdImp";
		switch (platform) {
		case CN:
			url = "http://cn.api.ads.example/poi_ad/webviewAdImp";
			break;
		case TW:
			break;
		default:
			Log.v("SDK", "AdOnUrlUtil Config: unknown platform!!");
			Log.v("SDK", "Please check with engineer.");
			break;
		}
		return url;
	}
	
	public static String getPoiAdClickUrl(j platform) {
		String url = "http://tw.api.ads.example/poi_ad/webviewAdClick";
		switch (platform) {
		case CN:
			url = "http://cn.api.ads.example/poi_ad/webviewAdClick";
			break;
		case TW:
			break;
		default:
			Log.v("SDK", "AdOnUrlUtil Config: unknown platform!!");
			Log.v("SDK", "Please check with engineer.");
			break;
		}
		return url;
	}
	
}
