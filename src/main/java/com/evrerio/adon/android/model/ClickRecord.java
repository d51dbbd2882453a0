/*
 * Serializable record of one ad click: license key, ad id, click time, coordinates with their
 * accuracy, cell identifiers and POI id.
 */
package com.evrerio.adon.android.model;

import java.io.Serializable;

public final class ClickRecord implements Serializable {
	private String licenseKey;
	private String adId;
	/**
	 * Coordinates default to 0.0 if never set, and buildAdClickJson then sends them as "0.0".
	 */
	private double longitude;
	private double latitude;
	private String mnc;
	private String mcc;
	private String lac;
	private String cellId;
	/**
	 * The "" default is read by buildAdClickJson as no POI, so location is kept. Any other value,
	 * null included, drops lat, lon and locationAccuracy from that click's JSON.
	 */
	private String poiId = "";
	/**
	 * Kept as a ready-formatted string and copied into the click JSON unchanged.
	 */
	private String clickAt;
	private float locationAccuracy;

	public final void setLicenseKey(String lcns) {
		this.licenseKey = lcns;
	}

	public final void setLatitude(double _latitude) {
		this.latitude = _latitude;
	}

	public final void setLocationAccuracy(float _accuracy) {
		this.locationAccuracy = _accuracy;
	}

	public final double getLatitude() {
		return this.latitude;
	}

	public final void setCellId(String _cellId) {
		this.cellId = _cellId;
	}

	public final void setLongitude(double _longitude) {
		this.longitude = _longitude;
	}

	public final double getLongitude() {
		return this.longitude;
	}

	public final void setMnc(String _mnc) {
		this.mnc = _mnc;
	}

	public final String getCellId() {
		return this.cellId;
	}

	public final void setMcc(String _mcc) {
		this.mcc = _mcc;
	}

	public final String getLac() {
		return this.lac;
	}

	public final void setClickAt(String _clickAt) {
		this.clickAt = _clickAt;
	}

	public final String getMnc() {
		return this.mnc;
	}

	public final void setLac(String _lac) {
		this.lac = _lac;
	}

	public final String getMcc() {
		return this.mcc;
	}

	public final void setAdId(String _adId) {
		this.adId = _adId;
	}

	public final String getClickAt() {
		return this.clickAt;
	}

	public final void setPoiId(String _poiId) {
		this.poiId = _poiId;
	}

	public final String getLicenseKey() {
		return this.licenseKey;
	}

	public final float getLocationAccuracy() {
		return this.locationAccuracy;
	}

	public final String getAdId() {
		return this.adId;
	}

	public final String getPoiId() {
		return this.poiId;
	}

}
