package com.evrerio.adon.android;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.evrerio.adon.android.exception.AdException;
import com.evrerio.adon.android.model.AdRecord;
import com.evrerio.adon.android.model.ClickBatch;
import com.evrerio.adon.android.model.ClickRecord;
import com.evrerio.adon.android.utils.AdRequestJsonBuilder;
import com.evrerio.adon.android.utils.AdUrlUtil;
import com.evrerio.adon.android.utils.CaptchaLoader;
import com.evrerio.adon.android.utils.CryptoUtil;
import com.evrerio.adon.android.utils.HttpClientManager;
import com.evrerio.adon.android.utils.LocationTracker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.crypto.SealedObject;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * The Vpon banner: requests a web view ad of its size, shows it, reports its impression and its
 * clicks, and tells its listener c whether an ad came.
 */
public final class k extends WebView implements LocationListener {
	static final String SDK_VERSION = "3.2.5";
	/** Clicks not yet sent, sealed, in the app's files. */
	static final String CLICK_FILE = "adon_clicks";

	final Activity activity;
	final int reqWidth;
	final int reqHeight;
	String licenseKey;
	j platform;
	c listener;
	AdRecord ad;
	float locationAccuracy;

	public k(Activity activity, int width, int height, byte unused) {
		super(activity);
		this.activity = activity;
		this.reqWidth = width;
		this.reqHeight = height;
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new AdClickClient(this));
		LocationTracker.getInstance(activity).addListener(this);
		LocationTracker.getInstance(activity).startUpdates();
	}

	/** Sets the licence key and the platform, and requests an ad. */
	public final void a(String licenseKey, j platform) {
		this.licenseKey = licenseKey;
		this.platform = platform;
		AdUrlUtil.setPlatform(platform);
		new AdTask(this, AdTask.REQUEST).execute();
	}

	public final void a(c listener) {
		this.listener = listener;
	}

	/** Posts the ad request; the reply is a JSON ad. Runs off the main thread. */
	final JSONObject requestAd() throws AdException {
		try {
			JSONObject json = AdRequestJsonBuilder.buildWebviewAdReq(activity, AdRequestJsonBuilder.cachedLatitude,
					AdRequestJsonBuilder.cachedLongitude, locationAccuracy, licenseKey, reqWidth, reqHeight,
					getSettings().getUserAgentString());
			HttpResponse response = HttpClientManager.getInstance().postData(json.toString(),
					AdUrlUtil.getAdReqUrl(platform), SDK_VERSION);
			return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
		} catch (Throwable t) {
			Log.e("SDK", "ad request failed", t);
			throw new AdException(String.valueOf(t));
		}
	}

	/** Shows the received ad (main thread). */
	final void show(JSONObject reply) throws Exception {
		AdRecord record = new AdRecord();
		record.setAdId(reply.getString("adId"));
		record.setPoiId(reply.optString("poiId"));
		record.setLatitude(AdRequestJsonBuilder.cachedLatitude);
		record.setLongitude(AdRequestJsonBuilder.cachedLongitude);
		ad = record;
		loadDataWithBaseURL(null, reply.getString("html"), "text/html", "UTF-8", null);
		record.setReady(true);
		new AdTask(this, AdTask.IMPRESSION).execute();
	}

	final void reportImpression() throws Exception {
		if (ad == null || ad.isReported()) {
			return;
		}
		JSONObject json = AdRequestJsonBuilder.buildWebviewAdImp(activity, ad.getLatitude(), ad.getLongitude(),
				locationAccuracy, licenseKey, ad.getAdId(), ad.getPoiId());
		String url = "".equals(ad.getPoiId()) ? AdUrlUtil.getAdImpUrl(platform) : AdUrlUtil.getPoiAdImpUrl(platform);
		HttpClientManager.getInstance().postData(json.toString(), url, SDK_VERSION);
		ad.markReported();
	}

	/** Records a click on the shown ad and adds it to the sealed batch of unsent clicks. */
	final void recordClick() {
		if (ad == null) {
			return;
		}
		ad.markClicked();
		CaptchaLoader cell = CaptchaLoader.getInstance(activity);
		ClickRecord click = new ClickRecord();
		click.setLicenseKey(licenseKey);
		click.setAdId(ad.getAdId());
		click.setPoiId(ad.getPoiId());
		click.setLatitude(ad.getLatitude());
		click.setLongitude(ad.getLongitude());
		click.setLocationAccuracy(locationAccuracy);
		click.setCellId(cell.getCellId());
		click.setLac(cell.getLac());
		click.setMcc(cell.getMcc());
		click.setMnc(cell.getMnc());
		click.setClickAt(String.valueOf(System.currentTimeMillis()));
		synchronized (k.class) {
			ClickBatch batch = readClicks();
			batch.getItems().add(click);
			writeClicks(batch);
		}
		new AdTask(this, AdTask.CLICKS).execute();
	}

	/** Posts the unsent clicks, poi ad clicks to their own URL; the sent ones leave the batch. */
	final void sendClicks() throws Exception {
		synchronized (k.class) {
			List items = readClicks().getItems();
			if (items.isEmpty()) {
				return;
			}
			boolean poi = !"".equals(((ClickRecord) items.get(0)).getPoiId());
			JSONObject json = AdRequestJsonBuilder.buildAdClickJson(activity, AdRequestJsonBuilder.cachedLatitude,
					AdRequestJsonBuilder.cachedLongitude, licenseKey, items);
			HttpClientManager.getInstance().postData(json.toString(),
					poi ? AdUrlUtil.getPoiAdClickUrl(platform) : AdUrlUtil.getAdClickUrl(platform), SDK_VERSION);
			new File(activity.getFilesDir(), CLICK_FILE).delete();
		}
	}

	final ClickBatch readClicks() {
		File file = new File(activity.getFilesDir(), CLICK_FILE);
		if (file.exists()) {
			try {
				ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
				SealedObject sealed = (SealedObject) in.readObject();
				in.close();
				return CryptoUtil.unsealObject(licenseKey, sealed);
			} catch (Exception e) {
				Log.e("SDK", "unsent clicks unreadable", e);
			}
		}
		return new ClickBatch(new java.util.LinkedList());
	}

	final void writeClicks(ClickBatch batch) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(activity.getFilesDir(), CLICK_FILE)));
			out.writeObject(CryptoUtil.sealObject(licenseKey, batch));
			out.close();
		} catch (Exception e) {
			Log.e("SDK", "unsent clicks not stored", e);
		}
	}

	/** The tracker outlives the screen: the view leaves its listeners with the window. */
	@Override
	protected final void onDetachedFromWindow() {
		LocationTracker.getInstance(activity).removeListener(this);
		super.onDetachedFromWindow();
	}

	@Override
	public final void onLocationChanged(Location location) {
		AdRequestJsonBuilder.cachedLatitude = location.getLatitude();
		AdRequestJsonBuilder.cachedLongitude = location.getLongitude();
		locationAccuracy = location.getAccuracy();
	}

	@Override
	public final void onProviderDisabled(String provider) {
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
