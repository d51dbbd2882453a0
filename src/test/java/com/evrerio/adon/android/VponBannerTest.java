package com.evrerio.adon.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evrerio.adon.android.model.ClickRecord;
import com.evrerio.adon.android.utils.AdRequestJsonBuilder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The request, impression and click JSON that the Vpon banner sends. */
@RunWith(RobolectricTestRunner.class)
public class VponBannerTest {
	static final String KEY = "8a808182-vpon-license-key-0001";

	@Test
	public void adRequestImpressionAndClickJson() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		JSONObject req = AdRequestJsonBuilder.buildWebviewAdReq(activity, 25.0, 121.5, 10f, KEY, 320, 48, "UA");
		assertEquals("webviewAdReq", req.getString("method"));
		assertEquals(KEY, req.getString("licensekey"));
		assertEquals(320, req.getInt("reqAdWidth"));
		assertEquals(48, req.getInt("reqAdHeight"));
		assertEquals("25.0", req.getString("lat"));
		assertEquals("3.2.5", req.getString("sdkVersion"));

		JSONObject imp = AdRequestJsonBuilder.buildWebviewAdImp(activity, 25.0, 121.5, 10f, KEY, "ad-1", "");
		assertEquals("webviewAdReqImp", imp.getString("method"));
		assertTrue(imp.has("lat") && imp.has("locationAccuracy"));
		JSONObject poiImp = AdRequestJsonBuilder.buildWebviewAdImp(activity, 25.0, 121.5, 10f, KEY, "ad-1", "poi-9");
		assertFalse(poiImp.has("lat") || poiImp.has("lon") || poiImp.has("locationAccuracy"));

		List<ClickRecord> clicks = new ArrayList<ClickRecord>();
		clicks.add(click("ad-1", ""));
		clicks.add(click("ad-2", "poi-9"));
		JSONObject json = AdRequestJsonBuilder.buildAdClickJson(activity, 25.0, 121.5, KEY, clicks);
		assertEquals("adClick", json.getString("method"));
		JSONArray items = json.getJSONArray("adClickItemList");
		assertEquals("ad-1", items.getJSONObject(0).getString("adId"));
		assertEquals("25.0", items.getJSONObject(0).getString("lat"));
		assertFalse(items.getJSONObject(1).has("lat"));
		assertEquals("poi-9", items.getJSONObject(1).getString("poiId"));
	}

	static ClickRecord click(String adId, String poiId) {
		ClickRecord click = new ClickRecord();
		click.setAdId(adId);
		click.setPoiId(poiId);
		click.setLicenseKey(KEY);
		click.setLatitude(25.0);
		click.setLongitude(121.5);
		click.setClickAt("1");
		return click;
	}
}
