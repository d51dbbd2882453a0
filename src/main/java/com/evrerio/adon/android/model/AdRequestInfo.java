/*
 * Carries the device id, license key, ad id, coordinates and cell identifiers for one ad request;
 * toString renders them as a compact JSON string. Latitude and longitude are boxed Doubles and may
 * be null when never set.
 */
package com.evrerio.adon.android.model;

import android.location.Location;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequestInfo implements Serializable
{
	/**
	 * The Location object is held alongside the plain coordinates but is not part of the toString
	 * output.
	 */
	private Location location;
	private String imei;
	private String licenseKey;
	private String adId;

	private Double latitude;
	private Double longitude;
	private String cellId;
	private String lac;
	private String mcc;
	private String mnc;
	
	public final String getAdId()
	{
		return adId;
	}
	
	public final void setLocation(Location _location) {
		this.location = _location;
	}
	
	public final void setLatitude(Double _latitude){
		this.latitude = _latitude ;
	}
	
	public final void setAdId(String aid)
	{
		this.adId = aid;
	}
	
	public final String getLicenseKey()
	{
		return this.licenseKey;
	}	
	
	public final void setLongitude(Double _longitude){
		this.longitude = _longitude ;
	}
	
	public final void setLicenseKey(String lcns)
	{
		this.licenseKey = lcns;
	}
	
	public final String getImei()
	{
		return this.imei;
	}
	
	public final void setImei(String _Imei){
		this.imei = _Imei ;
	}
	
	public final Double getLatitude(){
		return this.latitude ;
	}
	
	public final void setMcc(String _mcc){
		this.mcc = _mcc ;
	}
	
	public final Double getLongitude(){
		return this.longitude ;
	}
	
	public final void setMnc(String _mnc){
		this.mnc = _mnc ;
	}
	
	public final String getMcc(){
		return this.mcc ;
	}
	
	public final void setLac(String _lac){
		this.lac = _lac ;
	}
	
	public final String getMnc(){
		return this.mnc ;
	}
	
	public final void setCellId(String _cellId){
		this.cellId = _cellId ;
	}
	
	public final String getLac(){
		return this.lac ;
	}
	
	public final String getCellId(){
		return this.cellId ;
	}
	
	public final Location getLocation()
	{
		return this.location ;
	}
	
	/**
	 * Uses the same key names as AdRequestJsonBuilder ("licensekey", "lat", "lon"). A null field
	 * is passed to put as a null Object, which removes the mapping, so unset fields are simply
	 * left out of the string.
	 */
	@Override
	public final String toString()
	{
		JSONObject json = new JSONObject();
		try {			
			json.put("imei", imei);
			json.put("licensekey", licenseKey);
			json.put("adId", adId);
			json.put("lat", latitude);
			json.put("lon", longitude);
			json.put("cellId", cellId);
			json.put("lac", lac);
			json.put("mcc", mcc);
			json.put("mnc", mnc);			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
