/*
 * Mutable holder for one ad: its id, type, POI id, coordinates and slot size, the AdRequestInfo it
 * was requested with, and flags tracking whether it is ready, clicked and reported.
 */
package com.evrerio.adon.android.model;

public final class AdRecord extends BaseModel {
	private String adId;
	private int adType;
	private String poiId;
	private double latitude;
	private double longitude;
	
	/**
	 * Width and height stay 0 until setWidth or setHeight runs, so 0 means no size has been
	 * assigned.
	 */
	private int width = 0;
	private int height = 0;
	private int slotIndex = -1;
	/**
	 * clicked and reported only ever move from false to true, through markClicked and
	 * markReported; nothing in this class resets them.
	 */
	private boolean clicked = false;
	/**
	 * Unlike clicked and reported, ready can be switched either way through setReady.
	 */
	private boolean ready = false;
	private boolean reported = false;
	private String tag = "";
	private AdRequestInfo requestInfo;
	
	public final String getAdId()
	{
		return adId;
	}
	
	public final void setLatitude(double _latitude)
	{
		this.latitude = _latitude;
	}
	
	public final void setWidth(int _width)
	{
		this.width = _width;
	}
	
	public final void setRequestInfo(AdRequestInfo _requestInfo)
	{
		this.requestInfo = _requestInfo;
	}
	
	public final void setAdId(String _AdId)
	{
		this.adId = _AdId;
	}
	
	public final void setReady(boolean _ready)
	{
		this.ready = _ready;
	}
	
	public final int getWidth()
	{
		return this.width;
	}
	
	public final void setLongitude(double _longitude)
	{
		this.longitude = _longitude;
	}
	
	public final void setHeight(int _height)
	{
		this.height = _height;
	}
	
	public final void setPoiId(String _poiId){
		this.poiId = _poiId;
	}
	
	public final int getHeight()
	{
		return this.height;
	}
	
	public final void setAdType(int _type){
		this.adType = _type;
	}
	
	public final double getLatitude()
	{
		return this.latitude;
	}
	
	public final double getLongitude()
	{
		return this.longitude;
	}
	
	public final String getPoiId(){
		return this.poiId ;
	}
	
	public final int getAdType(){
		return this.adType ;
	}
	
	public final AdRequestInfo getRequestInfo()
	{
		return this.requestInfo;
	}
	
	public final void markClicked()
	{
		clicked = true;
	}
	
	public final boolean isClicked()
	{
		return clicked;
	}
	
	public final boolean isReady()
	{
		return ready;
	}
	
	public final void markReported()
	{
		reported = true;
	}
	
	public final boolean isReported()
	{
		return reported;
	}
	
	public final String getTag()
	{
		return tag;
	}
}
