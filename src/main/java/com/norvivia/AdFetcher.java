package com.norvivia;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Fetches the ad of a view's space from the ad host, parses it and caches its creative,
 * reporting each step to the view's listener. Also the HTTP client of the SDK's trackers and
 * gateway.
 */
final class AdFetcher {

	static final String AD_URL = "http://ad.norvivia.example/ad";

	private final NorviViaAdView view;

	AdFetcher(NorviViaAdView view) {
		this.view = view;
	}

	/**
	 * The ad, now cached and kept in NorviViaAdView.adCache, or null after an error event.
	 */
	final AdData load() {
		NorviViaAdView.onEvent(view, NorviViaEventCode.startDownloadAd);
		String url = AD_URL + "?sid=" + encode(view.spaceId) + "&type=" + encode(view.adType.getValue())
				+ "&app=" + encode(view.appId) + "&mode=" + (view.testMode ? view.serviceId : AdView.FORM_MODE);
		AdData ad;
		try {
			byte[] xml = fetch(ResourceHelper.appendParams(url, ResourceHelper.getCommonParams()), null);
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			AdXmlHandler handler = new AdXmlHandler(view.getContext());
			factory.newSAXParser().parse(new InputSource(new ByteArrayInputStream(xml)), handler);
			ad = handler.ad;
		} catch (IOException e) {
			NorviViaAdView.onEvent(view, NorviViaEventCode.downloadError3);
			return null;
		} catch (Exception e) {
			NorviViaAdView.onEvent(view, NorviViaEventCode.downloadError4);
			return null;
		}
		if (ad.getUrl() == null) {
			NorviViaAdView.onEvent(view, NorviViaEventCode.downloadError1);
			return null;
		}
		if (ad.isCached(view)) {
			NorviViaAdView.onEvent(view, NorviViaEventCode.HasRes);
		} else {
			NorviViaAdView.onEvent(view, NorviViaEventCode.noHasRes);
			NorviViaAdView.onEvent(view, NorviViaEventCode.downloadRes);
			byte[] data;
			try {
				data = fetch(ad.getUrl(), null);
			} catch (IOException e) {
				NorviViaAdView.onEvent(view, NorviViaEventCode.downloadError2);
				return null;
			}
			if (!AdCache.fitsInCache(data.length)) {
				NorviViaAdView.onEvent(view, NorviViaEventCode.downloadError8);
				return null;
			}
			ad.setData(data);
			if (!ad.saveToCache(view)) {
				NorviViaAdView.onEvent(view, NorviViaEventCode.downloadError9);
				return null;
			}
		}
		NorviViaAdView.adCache.put(view.spaceId, ad);
		NorviViaAdView.onEvent(view, NorviViaEventCode.adDownloadFinish);
		return ad;
	}

	/**
	 * GET, or POST of the form when one is given; the reply body.
	 */
	static byte[] fetch(String url, String form) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		try {
			if (form != null) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			return ResourceHelper.readBytes(connection.getInputStream());
		} finally {
			connection.disconnect();
		}
	}

	static String encode(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}
}
